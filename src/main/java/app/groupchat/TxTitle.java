/*
 * Call-widget title backed by the call_widget_tx string resource, exposed through a shared
 * stateless INSTANCE.
 */
package app.groupchat;

import com.renvetro.eptt.android.R;
import com.milalia.eptt.android.viewmodel.CallWidgetViewModel;

public final class TxTitle extends CallWidgetViewModel.Title {
    public static final TxTitle INSTANCE = new TxTitle();

    public TxTitle() {
        super(R.string.call_widget_tx, null);
    }
}
