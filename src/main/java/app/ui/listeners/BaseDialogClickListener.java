/*
 * Dialog button listener that runs one of a BaseDialog's yes, no or cancel callbacks, picked by
 * the action given at construction.
 */
package app.ui.listeners;

import android.content.DialogInterface;

import com.milalia.eptt.android.dialog.BaseDialog;

public final class BaseDialogClickListener implements DialogInterface.OnClickListener {
    // selects which of the dialog's callbacks a click invokes
    public final int action;
    public final BaseDialog dialog;

    public BaseDialogClickListener(final BaseDialog dialog, final int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, final int which) {
        // The button index passed as which is not read; action 0 runs yesListener, 1 noListener,
        // and any other value, e.g. 2, cancelListener.
        switch (action) {
            case 0:
                this.dialog.yesListener.invoke();
                break;

            case 1:
                this.dialog.noListener.invoke();
                break;

            default:
                this.dialog.cancelListener.invoke();
                break;
        }
    }
}
