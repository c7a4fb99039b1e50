/*
 * Injector for DpadActivationFragment exposed as FeatureComponentTwo; it discards the
 * AppComponent2 passed in, and inject casts the instance to DpadActivationFragment.
 */
package app.injection;

import app.component.FeatureComponentTwo;
import com.milalia.eptt.android.dpad.activation.DpadActivationFragment;

public final class DpadActivationInjector2 implements FeatureComponentTwo {
    public DpadActivationInjector2(AppComponent2 component) {
    }

    @Override
    public final void inject(Object instance) {
        DpadActivationFragment fragment = (DpadActivationFragment) instance;
        throw null;
    }
}
