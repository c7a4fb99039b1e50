/*
 * Binding for ExpandedCallWidgetFragment under ContextualBinding18: a casts its argument, so a
 * non-matching type raises ClassCastException, and the app component is discarded.
 */
package app.injection;

import app.di.factory.ContextualBinding18;

import com.milalia.eptt.android.eschatwidget.ExpandedCallWidgetFragment;

public final class ExpandedCallWidgetFragmentInjector9 implements ContextualBinding18 {
    public ExpandedCallWidgetFragmentInjector9(AppComponent2 appComponent) {
    }

    @Override
    public final void a(Object instance) {
        ExpandedCallWidgetFragment expandedCallWidgetFragment = (ExpandedCallWidgetFragment) instance;
        // Always fails with a NullPointerException.
        throw null;
    }
}
