/*
 * Injector bound as FeatureComponentTen for DpadMessageListFragment; it keeps nothing from its
 * AppComponent2 argument, and inject casts its argument to that fragment type.
 */
package app.injection;

import com.milalia.eptt.android.dpad.messaging.DpadMessageListFragment;

import app.component.FeatureComponentTen;

public final class DpadMessageListFragmentInjector4 implements FeatureComponentTen {

    public DpadMessageListFragmentInjector4(AppComponent2 component) {
    }

    @Override
    public final void inject(Object o) {
        DpadMessageListFragment dpadMessageListFragment = (DpadMessageListFragment) o;
        // Always throws a NullPointerException.
        throw null;
    }
}
