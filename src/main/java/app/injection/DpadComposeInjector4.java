/*
 * FeatureComponentFive for DpadComposeFragment; injectFragment casts its argument and throws null,
 * so no call completes normally, and component is ignored.
 */
package app.injection;

import com.milalia.eptt.android.dpad.messaging.DpadComposeFragment;
import app.component.FeatureComponentFive;

public final class DpadComposeInjector4 implements FeatureComponentFive {
    @Override
    public final void injectFragment(Object instance) {
        DpadComposeFragment fragment = (DpadComposeFragment) instance;
        throw null;
    }

    public DpadComposeInjector4(AppComponent2 component) { }
}
