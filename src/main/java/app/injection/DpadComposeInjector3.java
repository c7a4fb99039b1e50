/*
 * FeatureComponentFive injector for DpadComposeFragment; its AppComponent2 parameter is not
 * stored, and inject casts the instance before doing anything else.
 */
package app.injection;

import app.component.FeatureComponentFive;
import com.milalia.eptt.android.dpad.messaging.DpadComposeFragment;

public final class DpadComposeInjector3 implements FeatureComponentFive {
    public DpadComposeInjector3(AppComponent2 component) {
    }

    @Override
    public final void inject(Object instance) {
        DpadComposeFragment fragment = (DpadComposeFragment) instance;
        throw null;
    }
}
