// Stand-in for the material dialog library's progress dialog, made from its builder.
package dialogs;

import android.app.ProgressDialog;

public final class LoadingDialog extends ProgressDialog {
    public LoadingDialog(DialogBuilder builder) {
        super(builder.context);
        setTitle(builder.title);
        setMessage(builder.content);
        setProgressStyle(STYLE_HORIZONTAL);
        setMax(builder.max);
        setIndeterminate(builder.indeterminate);
        setCancelable(builder.cancelable);
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
    }
}
