// Stand-in for the material dialog library's builder of a progress dialog.
package dialogs;

import android.content.Context;

/**
 * Only stores settings; progress() records max and indeterminate.
 */
public final class DialogBuilder {
    public final Context context;
    public CharSequence title;
    public CharSequence content;
    public int max;
    public boolean indeterminate;
    public boolean cancelable = true;
    public boolean canceledOnTouchOutside = true;

    public DialogBuilder(Context context) {
        this.context = context;
    }

    public void progress(int max, boolean indeterminate) {
        this.max = max;
        this.indeterminate = indeterminate;
    }
}
