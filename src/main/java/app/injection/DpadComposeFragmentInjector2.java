/*
 * Injector bound as FeatureComponentFive for DpadComposeFragment; it keeps nothing from its
 * AppComponent2 argument, and inject casts its argument to that fragment type.
 */
package app.injection;

import com.milalia.eptt.android.dpad.messaging.DpadComposeFragment;

import app.component.FeatureComponentFive;

public final class DpadComposeFragmentInjector2 implements FeatureComponentFive {

    public DpadComposeFragmentInjector2(AppComponent2 component) {
    }

    @Override
    public final void inject(Object o) {
        DpadComposeFragment dpadComposeFragment = (DpadComposeFragment) o;
        // Always throws a NullPointerException.
        throw null;
    }
}
