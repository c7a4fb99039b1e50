/*
 * Members injector for the expanded call widget fragment under ContextualBinding18; inject casts
 * its Object argument, so any other non-null type fails with ClassCastException.
 */
package app.injection;

import com.milalia.eptt.android.eschatwidget.ExpandedCallWidgetFragment;

import app.di.factory.ContextualBinding18;

public final class ExpandedCallWidgetFragmentBinder implements ContextualBinding18 {
    public ExpandedCallWidgetFragmentBinder(AppComponent2 appComponent) {}

    @Override
    public final void inject(Object instance) {
        ExpandedCallWidgetFragment fragment = (ExpandedCallWidgetFragment) instance;
        throw null;
    }
}
