/*
 * Member injector bound to DpadActivationFragment; the parent component passed in is not kept.
 */
package app.injection;

import app.component.FeatureComponentTwo;

import com.milalia.eptt.android.dpad.activation.DpadActivationFragment;

public final class DpadActivationInjector implements FeatureComponentTwo {
    public DpadActivationInjector(AppComponent2 daggerParentComponent) {
    }

    @Override
    public final void injectMembers(Object instance) {
        // Instances of any other type throw ClassCastException on this cast.
        DpadActivationFragment fragment = (DpadActivationFragment) instance;
        throw null;
    }
}
