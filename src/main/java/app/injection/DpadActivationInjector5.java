/*
 * Binds DpadActivationFragment through FeatureComponentTwo. The constructor keeps nothing, and
 * injectMembers casts its argument, throwing ClassCastException for other types.
 */
package app.injection;

import app.component.FeatureComponentTwo;
import com.milalia.eptt.android.dpad.activation.DpadActivationFragment;

public final class DpadActivationInjector5 implements FeatureComponentTwo {
    public DpadActivationInjector5(AppComponent2 component) {}

    @Override
    public void injectMembers(Object activationFragment) {
        DpadActivationFragment dpadActivationFragment = (DpadActivationFragment) activationFragment;
        throw null;
    }
}
