package app.injection;

import app.injection.di.ExpandedCallWidgetMembersInjector;
import com.milalia.eptt.android.eschatwidget.ExpandedCallWidgetFragment;

public final class ExpandedCallWidgetBinder2 implements ExpandedCallWidgetMembersInjector {

    /**
     * Keeps no state; the app component passed to the constructor is not stored.
     */
    public ExpandedCallWidgetBinder2(AppComponent2 appComponent) {
    }

    @Override
    public final void a(Object instance) {
        ExpandedCallWidgetFragment f = (ExpandedCallWidgetFragment) instance;
        throw null;
    }
}
