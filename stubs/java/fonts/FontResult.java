// Stand-in for the font provider's answer.
package fonts;

import android.net.Uri;

public final class FontResult {
    public final int resultCode;
    public final Uri source;

    public FontResult(int resultCode, Uri source) {
        this.resultCode = resultCode;
        this.source = source;
    }
}
