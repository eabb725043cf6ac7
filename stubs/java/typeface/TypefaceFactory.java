// Stand-in for the compat library's typeface builder.
package typeface;

import android.content.Context;
import android.graphics.Typeface;
import android.os.ParcelFileDescriptor;
import fonts.FontResult;
import java.io.IOException;

public final class TypefaceFactory {
    public static final TypefaceFactory impl = new TypefaceFactory();

    // The first font's file in the given style; null if it cannot be built.
    public Typeface createFromFonts(Context context, FontResult[] fonts, int style) throws IOException {
        try (ParcelFileDescriptor file = context.getContentResolver().openFileDescriptor(fonts[0].source, "r")) {
            Typeface typeface = new Typeface.Builder(file.getFileDescriptor()).build();
            return typeface == null ? null : Typeface.create(typeface, style);
        }
    }
}
