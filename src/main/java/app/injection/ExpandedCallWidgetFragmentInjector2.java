/*
 * Injector bound as ContextualBinding18 for ExpandedCallWidgetFragment; it keeps nothing from its
 * AppComponent2 argument, and inject casts its argument to that fragment type.
 */
package app.injection;

import com.milalia.eptt.android.eschatwidget.ExpandedCallWidgetFragment;

import app.di.factory.ContextualBinding18;

public final class ExpandedCallWidgetFragmentInjector2 implements ContextualBinding18 {

    public ExpandedCallWidgetFragmentInjector2(AppComponent2 component) {
    }

    @Override
    public final void inject(Object o) {
        ExpandedCallWidgetFragment fragment = (ExpandedCallWidgetFragment) o;
        // Always throws a NullPointerException.
        throw null;
    }
}
