/*
 * One of the FeatureComponentTwo injectors DpadActivationBindingFactory builds (index 8);
 * injectFragment casts its argument to DpadActivationFragment and then throws null.
 */
package app.injection;

import com.milalia.eptt.android.dpad.activation.DpadActivationFragment;
import app.component.FeatureComponentTwo;

public final class DpadActivationInjector3 implements FeatureComponentTwo {
    @Override
    public final void injectFragment(Object instance) {
        DpadActivationFragment fragment = (DpadActivationFragment) instance;
        throw null;
    }

    public DpadActivationInjector3(AppComponent2 component) { }
}
