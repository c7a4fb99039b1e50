/*
 * Injector for DpadContactFragment under FeatureComponentSix; no state is kept from the
 * constructor, and a casts its argument to that type.
 */
package app.injection;

import app.component.FeatureComponentSix;
import com.milalia.eptt.android.dpad.contacts.DpadContactFragment;

public final class DpadContactFragmentInjector8 implements FeatureComponentSix {

    public DpadContactFragmentInjector8(AppComponent2 appComponent) {
    }

    @Override
    public final void a(Object instance) {
        DpadContactFragment f = (DpadContactFragment) instance;
        throw null;
    }
}
