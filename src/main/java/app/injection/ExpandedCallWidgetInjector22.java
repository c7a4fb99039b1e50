/*
 * Takes an AppComponent2 but stores nothing from it; a casts its argument to
 * ExpandedCallWidgetFragment, so only that type gets past the first line.
 */
package app.injection;

import app.di.factory.ContextualBinding18;
import com.milalia.eptt.android.eschatwidget.ExpandedCallWidgetFragment;

public final class ExpandedCallWidgetInjector22 implements ContextualBinding18 {
    public ExpandedCallWidgetInjector22(AppComponent2 appComponent) {
    }

    @Override
    public final void a(Object obj) {
        ExpandedCallWidgetFragment expandedCallWidgetFragment = (ExpandedCallWidgetFragment) obj;
        throw null;
    }
}
