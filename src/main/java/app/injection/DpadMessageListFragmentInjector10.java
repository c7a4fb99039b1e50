/*
 * Injector for DpadMessageListFragment under FeatureComponentTen; the constructor stores nothing,
 * and a casts its argument to that fragment type.
 */
package app.injection;

import app.component.FeatureComponentTen;
import com.milalia.eptt.android.dpad.messaging.DpadMessageListFragment;

public final class DpadMessageListFragmentInjector10 implements FeatureComponentTen {

    public DpadMessageListFragmentInjector10(AppComponent2 appComponent) {
    }

    @Override
    public final void a(Object instance) {
        DpadMessageListFragment f = (DpadMessageListFragment) instance;
        throw null;
    }
}
