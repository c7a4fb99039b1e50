/*
 * Injector for DpadContactFragment implementing FeatureComponentSix; stateless, since the
 * constructor stores nothing, and inject begins by casting to DpadContactFragment.
 */
package app.injection;

import app.component.FeatureComponentSix;
import com.milalia.eptt.android.dpad.contacts.DpadContactFragment;

public final class DpadContactInjector3 implements FeatureComponentSix {
    public DpadContactInjector3(AppComponent2 component) {
    }

    @Override
    public final void inject(Object instance) {
        DpadContactFragment fragment = (DpadContactFragment) instance;
        throw null;
    }
}
