package callbacks;

import android.os.Handler;
import android.os.Message;

import app.snackbar.BaseSnackbar;
import app.snackbar.SnackbarManager;
import app.snackbar.SnackbarRecord;

/**
 * Handler callback whose behaviour is selected by kind. Kind 0 shows (what 0) or hides (what 1,
 * arg1 the dismiss event) the snackbar in obj. Kind 1 ends the timed-out SnackbarRecord in obj for
 * the SnackbarManager in target.
 */
public final class HandlerCallback implements Handler.Callback {
    public final int kind;
    public final Object target;

    public HandlerCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean handleMessage(Message message) {
        switch (kind) {
            case 0:
                if (message.what == 0) {
                    ((BaseSnackbar) message.obj).showView();
                    return true;
                }
                if (message.what == 1) {
                    ((BaseSnackbar) message.obj).hideView(message.arg1);
                    return true;
                }
                return false;
            case 1: {
                if (message.what != 0) {
                    return false;
                }
                SnackbarManager manager = (SnackbarManager) target;
                SnackbarRecord record = (SnackbarRecord) message.obj;
                // A record that is neither shown nor waiting was already dismissed; its late
                // timeout does nothing. Event 2 is a timeout.
                synchronized (manager.lock) {
                    if (manager.currentRecord == record || manager.pendingRecord == record) {
                        manager.cancelSnackbar(record, 2);
                    }
                }
                return true;
            }
            default:
                return false;
        }
    }
}
