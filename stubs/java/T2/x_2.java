// Stand-in for a font callback that receives the loaded typeface.
package T2;

import android.graphics.Typeface;

public class x_2 {
    public volatile Typeface typeface;

    public void b(Typeface typeface) {
        this.typeface = typeface;
    }
}
