/*
 * Injector for ExpandedCallWidgetFragment under ContextualBinding18; nothing is stored at
 * construction, and a casts its argument to that fragment type.
 */
package app.injection;

import app.di.factory.ContextualBinding18;
import com.milalia.eptt.android.eschatwidget.ExpandedCallWidgetFragment;

public final class ExpandedCallWidgetInjector6 implements ContextualBinding18 {

    public ExpandedCallWidgetInjector6(AppComponent2 appComponent) {
    }

    @Override
    public final void a(Object instance) {
        ExpandedCallWidgetFragment f = (ExpandedCallWidgetFragment) instance;
        throw null;
    }
}
