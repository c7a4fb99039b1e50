/*
 * Injector for ExpandedCallWidgetFragment: inject casts its argument to that fragment type and
 * then throws NullPointerException through throw null, so it never returns normally.
 */
package app.injection;

import app.di.factory.ContextualBinding18;
import com.milalia.eptt.android.eschatwidget.ExpandedCallWidgetFragment;

public final class ExpandedCallInjector implements ContextualBinding18 {
    public ExpandedCallInjector(AppComponent2 featureModule) {
    }

    @Override
    public final void inject(Object fragment) {
        ExpandedCallWidgetFragment frag = (ExpandedCallWidgetFragment) fragment;
        throw null;
    }

}
