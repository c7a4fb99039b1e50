/*
 * Call-widget title backed by the trying string resource, exposed through a shared stateless
 * INSTANCE.
 */
package app.groupchat;

import com.renvetro.eptt.android.R;
import com.milalia.eptt.android.viewmodel.CallWidgetViewModel;

public final class TryingTitle extends CallWidgetViewModel.Title {
    public static final TryingTitle INSTANCE = new TryingTitle();

    public TryingTitle() {
        super(R.string.trying, null);
    }
}
