package app.injection;

import app.injection.di.ExpandedCallWidgetMembersInjector;
import com.milalia.eptt.android.eschatwidget.ExpandedCallWidgetFragment;

public final class ExpandedCallWidgetInjector6 implements ExpandedCallWidgetMembersInjector {

    public ExpandedCallWidgetInjector6(AppComponent2 appComponent) {
    }

    @Override
    public final void a(Object instance) {
        // The cast throws ClassCastException for any instance that is not an
        // ExpandedCallWidgetFragment.
        ExpandedCallWidgetFragment f = (ExpandedCallWidgetFragment) instance;
        throw null;
    }
}
