/*
 * Injector whose inject method accepts DpadActivationFragment as its only valid argument type.
 */
package app.injection;

import app.component.FeatureComponentTwo;
import com.milalia.eptt.android.dpad.activation.DpadActivationFragment;

/** Injector for {@link DpadActivationFragment}. */
public final class ActivationFragmentInjector7 implements FeatureComponentTwo {
    public ActivationFragmentInjector7(AppComponent2 component) {
    }

    @Override
    public final void inject(Object object) {
        // A null argument passes this cast; any other non-DpadActivationFragment object throws
        // ClassCastException.
        DpadActivationFragment instance = (DpadActivationFragment) object;
        throw null;
    }
}
