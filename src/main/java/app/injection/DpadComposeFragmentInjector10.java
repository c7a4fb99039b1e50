/*
 * Built by DpadComposeFactory for id 8; ignores its AppComponent2, and inject casts to
 * DpadComposeFragment, so a mismatched argument throws ClassCastException, without setting any
 * field.
 */
package app.injection;

import app.component.FeatureComponentFive;
import com.milalia.eptt.android.dpad.messaging.DpadComposeFragment;

public final class DpadComposeFragmentInjector10 implements FeatureComponentFive {
    public DpadComposeFragmentInjector10(AppComponent2 component) {
    }

    @Override
    public final void inject(Object o) {
        DpadComposeFragment instance = (DpadComposeFragment) o;
        // Always throws NullPointerException.
        throw null;
    }
}
