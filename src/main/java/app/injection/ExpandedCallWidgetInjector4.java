/*
 * ContextualBinding18 injector for ExpandedCallWidgetFragment that InjectorFactory returns for
 * code 26; a() casts its argument and sets no field, and other types throw ClassCastException.
 */
package app.injection;

import app.di.factory.ContextualBinding18;
import com.milalia.eptt.android.eschatwidget.ExpandedCallWidgetFragment;

public final class ExpandedCallWidgetInjector4 implements ContextualBinding18 {
    public ExpandedCallWidgetInjector4(AppComponent2 component) {
    }

    @Override
    public final void a(Object o) {
        final ExpandedCallWidgetFragment instance = (ExpandedCallWidgetFragment) o;
        // Always fails with a NullPointerException.
        throw null;
    }
}
