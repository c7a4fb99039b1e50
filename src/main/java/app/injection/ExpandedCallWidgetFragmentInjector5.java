/*
 * Member injector for ExpandedCallWidgetFragment that keeps nothing from its app component; its a
 * method casts the argument and then throws a NullPointerException.
 */
package app.injection;

import com.milalia.eptt.android.eschatwidget.ExpandedCallWidgetFragment;

public final class ExpandedCallWidgetFragmentInjector5 implements app.di.factory.ContextualBinding18 {

    public ExpandedCallWidgetFragmentInjector5(
            AppComponent2 appComponent) {
    }

    @Override
    public final void a(Object arg) {
        ExpandedCallWidgetFragment fragment = (ExpandedCallWidgetFragment) arg;
        throw null;
    }
}
