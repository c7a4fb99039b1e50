/*
 * Member injector bound to ExpandedCallWidgetFragment; the parent component passed in is not kept.
 */
package app.injection;

import app.di.factory.ContextualBinding18;

import com.milalia.eptt.android.eschatwidget.ExpandedCallWidgetFragment;

public final class ExpandedCallWidgetInjector implements ContextualBinding18 {

    public ExpandedCallWidgetInjector(AppComponent2 daggerParentComponent) {
    }

    @Override
    public final void injectMembers(Object instance) {
        // Instances of any other type throw ClassCastException on this cast.
        ExpandedCallWidgetFragment fragment = (ExpandedCallWidgetFragment) instance;
        throw null;
    }
}
