/*
 * Injector for the widget fragment ExpandedCallWidgetFragment under ContextualBinding18; the
 * constructor keeps nothing from AppComponent2, and inject casts its argument first.
 */
package app.injection;

import app.di.factory.ContextualBinding18;
import com.milalia.eptt.android.eschatwidget.ExpandedCallWidgetFragment;

public final class ExpandedCallWidgetInjector3 implements ContextualBinding18 {
    public ExpandedCallWidgetInjector3(AppComponent2 component) {
    }

    @Override
    public final void inject(Object instance) {
        ExpandedCallWidgetFragment fragment = (ExpandedCallWidgetFragment) instance;
        throw null;
    }
}
