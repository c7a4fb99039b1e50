/*
 * Implements ContextualBinding18's injectMembers for ExpandedCallWidgetFragment, starting with a
 * cast of its Object argument.
 */
package app.injection;

import app.di.factory.ContextualBinding18;
import com.milalia.eptt.android.eschatwidget.ExpandedCallWidgetFragment;

public final class ExpandedCallWidgetFragmentInjectorA implements ContextualBinding18 {
    public ExpandedCallWidgetFragmentInjectorA(AppComponent2 appComponent) {
    }

    @Override
    public final void injectMembers(Object instance) {
        // Passing an object of any other type throws ClassCastException here.
        ExpandedCallWidgetFragment target = (ExpandedCallWidgetFragment) instance;
        throw null;
    }
}
