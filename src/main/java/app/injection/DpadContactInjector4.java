/*
 * FeatureComponentSix for DpadContactFragment; injectFragment casts its argument to that type and
 * then throws null, and the constructor keeps nothing.
 */
package app.injection;

import com.milalia.eptt.android.dpad.contacts.DpadContactFragment;
import app.component.FeatureComponentSix;

public final class DpadContactInjector4 implements FeatureComponentSix {
    @Override
    public final void injectFragment(Object instance) {
        DpadContactFragment fragment = (DpadContactFragment) instance;
        throw null;
    }

    public DpadContactInjector4(AppComponent2 component) { }
}
