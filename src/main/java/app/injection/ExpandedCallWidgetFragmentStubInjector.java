/*
 * Implements ContextualBinding18 for ExpandedCallWidgetFragment without storing the container. a
 * casts the bean and then throws, so a bean of another type fails with ClassCastException first.
 */
package app.injection;

import app.di.factory.ContextualBinding18;
import com.milalia.eptt.android.eschatwidget.ExpandedCallWidgetFragment;

public final class ExpandedCallWidgetFragmentStubInjector implements ContextualBinding18 {
    public ExpandedCallWidgetFragmentStubInjector(AppComponent2 container) {
    }

    @Override
    public final void a(final Object bean) {
        final ExpandedCallWidgetFragment target = (ExpandedCallWidgetFragment) bean;
        // Injection through this binding always fails.
        throw null;
    }
}
