/*
 * Implements ContextualBinding18 for ExpandedCallWidgetFragment: a() casts its argument to that
 * widget fragment type, so an object of any other type fails with ClassCastException.
 */
package app.injection;

import app.di.factory.ContextualBinding18;
import com.milalia.eptt.android.eschatwidget.ExpandedCallWidgetFragment;

public final class ExpandedCallInjector2 implements ContextualBinding18 {
    public ExpandedCallInjector2(AppComponent2 appComponent2) {
    }

    @Override // app.di.factory.ContextualBinding18
    public final void a(Object obj) {
        ExpandedCallWidgetFragment expandedCallWidgetFragment = (ExpandedCallWidgetFragment) obj;
        throw null;
    }
}
