/*
 * Implements FeatureComponentFive for DpadComposeFragment: a casts its argument, with
 * ClassCastException for another type, and the app component is not retained.
 */
package app.injection;

import app.component.FeatureComponentFive;

import com.milalia.eptt.android.dpad.messaging.DpadComposeFragment;

public final class DpadComposeFragmentInjector12 implements FeatureComponentFive {
    public DpadComposeFragmentInjector12(AppComponent2 appComponent) {
    }

    @Override
    public final void a(Object instance) {
        DpadComposeFragment dpadComposeFragment = (DpadComposeFragment) instance;
        // Always fails with a NullPointerException.
        throw null;
    }
}
