/*
 * Dialog button listener that dismisses its dialog whichever button is pressed; every mode value
 * leads to the same dismissal.
 */
package app.ringtone.callbacks;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final int mode;

    public DismissClickListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
            dialog.dismiss();
            break;

            default:
                dialog.dismiss();
                break;

        }
    }
}
