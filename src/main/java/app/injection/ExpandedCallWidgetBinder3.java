/*
 * ContextualBinding18 for ExpandedCallWidgetFragment, built from an AppComponent2. inject casts
 * its argument to ExpandedCallWidgetFragment and fails for other types.
 */
package app.injection;

import com.milalia.eptt.android.eschatwidget.ExpandedCallWidgetFragment;

import app.di.factory.ContextualBinding18;

public final class ExpandedCallWidgetBinder3 implements ContextualBinding18 {

    public ExpandedCallWidgetBinder3(AppComponent2 appComponent) {
    }

    @Override
    public final void inject(Object w) {
        ExpandedCallWidgetFragment f = (ExpandedCallWidgetFragment) w;
        throw null;
    }
}
