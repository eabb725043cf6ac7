// Stand-in for the emoji library's holder of the context to load fonts for.
package consent;

import android.content.Context;

public class EmojiFontLoader {
    public final Context context;

    public EmojiFontLoader(Context context) {
        this.context = context;
    }
}
