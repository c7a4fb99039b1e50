/*
 * Casts the object given to a into a DpadComposeFragment, so any other type throws
 * ClassCastException; the constructor does not keep the appComponent it receives.
 */
package app.injection;

import app.component.FeatureComponentFive;
import com.milalia.eptt.android.dpad.messaging.DpadComposeFragment;

public final class DpadComposeFragmentInjector9 implements FeatureComponentFive {

    public DpadComposeFragmentInjector9(AppComponent2 appComponent) {
    }

    @Override
    public final void a(Object o) {
        DpadComposeFragment fragment = (DpadComposeFragment) o;
        throw null;
    }
}
