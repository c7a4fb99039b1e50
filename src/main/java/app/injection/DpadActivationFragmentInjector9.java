/*
 * The constructor discards its AppComponent2; inject only checks the argument by casting it to
 * DpadActivationFragment, so another type throws ClassCastException while null gets past the cast.
 */
package app.injection;

import app.component.FeatureComponentTwo;
import com.milalia.eptt.android.dpad.activation.DpadActivationFragment;

public final class DpadActivationFragmentInjector9 implements FeatureComponentTwo {
    public DpadActivationFragmentInjector9(AppComponent2 component) {
    }

    @Override
    public final void inject(Object o) {
        DpadActivationFragment instance = (DpadActivationFragment) o;
        // Always throws NullPointerException.
        throw null;
    }
}
