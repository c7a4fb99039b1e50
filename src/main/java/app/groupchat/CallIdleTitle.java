/*
 * Call-widget title for the idle state, backed by the call_widget_idle string resource and exposed
 * through the shared INSTANCE.
 */
package app.groupchat;

import com.renvetro.eptt.android.R;
import com.milalia.eptt.android.viewmodel.CallWidgetViewModel;

public final class CallIdleTitle extends CallWidgetViewModel.Title {
    public static final CallIdleTitle INSTANCE = new CallIdleTitle();

    public CallIdleTitle() {
        super(R.string.call_widget_idle, null);
    }
}
