/*
 * Member injector bound to DpadComposeFragment; the parent component passed in is not kept.
 */
package app.injection;

import app.component.FeatureComponentFive;

import com.milalia.eptt.android.dpad.messaging.DpadComposeFragment;

public final class DpadComposeInjector implements FeatureComponentFive {
    public DpadComposeInjector(AppComponent2 daggerParentComponent) {
    }

    @Override
    public final void injectMembers(Object instance) {
        // Instances of any other type throw ClassCastException on this cast.
        DpadComposeFragment fragment = (DpadComposeFragment) instance;
        throw null;
    }
}
