package toast;

import android.content.Context;

/**
 * Shows the crash toast: DispatchTask kind 6 prepares a Looper on its own thread and shows the
 * warning as a long toast in this presenter's context.
 */
public final class ToastPresenter {
    public final Context context;

    public ToastPresenter(Context context) {
        this.context = context;
    }
}
