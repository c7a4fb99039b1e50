/*
 * Binding for ExpandedCallWidgetFragment whose constructor drops its AppComponent2; a() casts the
 * argument and then throws null, so no call returns normally.
 */
package app.injection;

import app.di.factory.ContextualBinding18;
import com.milalia.eptt.android.eschatwidget.ExpandedCallWidgetFragment;

public final class ExpandedCallWidgetInjector2 implements ContextualBinding18 {

    public ExpandedCallWidgetInjector2(AppComponent2 appComponent) {
    }

    @Override
    public void a(Object instance) {
        ExpandedCallWidgetFragment fragment = (ExpandedCallWidgetFragment) instance;
        throw null;
    }
}
