/*
 * A second ContextualBinding18 implementation for ExpandedCallWidgetFragment, built from an
 * AppComponent2 alone; its injectMembers first casts the argument.
 */
package app.injection;

import app.di.factory.ContextualBinding18;
import com.milalia.eptt.android.eschatwidget.ExpandedCallWidgetFragment;

public final class ExpandedCallWidgetFragmentInjectorB implements ContextualBinding18 {
    public ExpandedCallWidgetFragmentInjectorB(AppComponent2 appComponent) {
    }

    @Override
    public final void injectMembers(Object instance) {
        // The cast rejects other runtime types with ClassCastException.
        ExpandedCallWidgetFragment target = (ExpandedCallWidgetFragment) instance;
        throw null;
    }
}
