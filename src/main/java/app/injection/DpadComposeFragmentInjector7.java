/*
 * Injector for DpadComposeFragment under FeatureComponentFive; no state is kept from the
 * constructor, and a casts its argument to that type.
 */
package app.injection;

import app.component.FeatureComponentFive;
import com.milalia.eptt.android.dpad.messaging.DpadComposeFragment;

public final class DpadComposeFragmentInjector7 implements FeatureComponentFive {

    public DpadComposeFragmentInjector7(AppComponent2 appComponent) {
    }

    @Override
    public final void a(Object instance) {
        DpadComposeFragment f = (DpadComposeFragment) instance;
        throw null;
    }
}
