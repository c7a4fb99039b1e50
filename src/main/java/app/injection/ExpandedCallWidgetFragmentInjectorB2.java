/*
 * Further ExpandedCallWidgetFragment binding of ContextualBinding18 with no fields; a casts the
 * instance, so a different type raises ClassCastException before anything else.
 */
package app.injection;

import app.di.factory.ContextualBinding18;

import com.milalia.eptt.android.eschatwidget.ExpandedCallWidgetFragment;

public final class ExpandedCallWidgetFragmentInjectorB2 implements ContextualBinding18 {
    public ExpandedCallWidgetFragmentInjectorB2(AppComponent2 appComponent) {
    }

    @Override
    public final void a(Object instance) {
        ExpandedCallWidgetFragment expandedCallWidgetFragment = (ExpandedCallWidgetFragment) instance;
        // Always fails with a NullPointerException.
        throw null;
    }
}
