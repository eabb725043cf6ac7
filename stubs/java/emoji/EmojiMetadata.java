// Stand-in for the emoji library's loaded metadata.
package emoji;

import android.graphics.Typeface;
import java.nio.ByteBuffer;

public final class EmojiMetadata {
    public final Typeface typeface;
    public final ByteBuffer table;

    public EmojiMetadata(Typeface typeface, ByteBuffer table) {
        this.typeface = typeface;
        this.table = table;
    }
}
