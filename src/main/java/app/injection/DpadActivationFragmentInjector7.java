/*
 * Injector for DpadActivationFragment under FeatureComponentTwo; the constructor stores nothing,
 * and a casts its argument to that fragment type.
 */
package app.injection;

import app.component.FeatureComponentTwo;
import com.milalia.eptt.android.dpad.activation.DpadActivationFragment;

public final class DpadActivationFragmentInjector7 implements FeatureComponentTwo {

    public DpadActivationFragmentInjector7(AppComponent2 appComponent) {
    }

    @Override
    public final void a(Object instance) {
        DpadActivationFragment f = (DpadActivationFragment) instance;
        throw null;
    }
}
