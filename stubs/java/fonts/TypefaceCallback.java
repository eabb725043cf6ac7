// Stand-in for a font callback that receives the loaded typeface.
package fonts;

import android.graphics.Typeface;

public class TypefaceCallback {
    public volatile Typeface typeface;

    public void onTypefaceRetrieved(Typeface typeface) {
        this.typeface = typeface;
    }
}
