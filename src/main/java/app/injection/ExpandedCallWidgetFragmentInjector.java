/*
 * Member injector for ExpandedCallWidgetFragment, bound as ContextualBinding18; inject casts the
 * given object to that fragment, so any other type fails with ClassCastException.
 */
package app.injection;

import app.di.factory.ContextualBinding18;

import com.milalia.eptt.android.eschatwidget.ExpandedCallWidgetFragment;

public final class ExpandedCallWidgetFragmentInjector implements ContextualBinding18 {
    public ExpandedCallWidgetFragmentInjector(AppComponent2 appComponent2) {
    }

    @Override
    public final void inject(Object obj) {
        ExpandedCallWidgetFragment expandedCallWidgetFragment = (ExpandedCallWidgetFragment) obj;
        throw null;
    }
}
