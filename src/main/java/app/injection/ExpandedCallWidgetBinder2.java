/*
 * Injector for ExpandedCallWidgetFragment under ContextualBinding18; the constructor keeps no
 * state, and a casts its argument to that fragment type.
 */
package app.injection;

import app.di.factory.ContextualBinding18;
import com.milalia.eptt.android.eschatwidget.ExpandedCallWidgetFragment;

public final class ExpandedCallWidgetBinder2 implements ContextualBinding18 {

    public ExpandedCallWidgetBinder2(AppComponent2 appComponent) {
    }

    @Override
    public final void a(Object instance) {
        ExpandedCallWidgetFragment f = (ExpandedCallWidgetFragment) instance;
        throw null;
    }
}
