/*
 * Implements FeatureComponentFive for DpadComposeFragment: inject casts its argument to that type,
 * so any other non-null object fails with ClassCastException.
 */
package app.injection;

import app.component.FeatureComponentFive;
import com.milalia.eptt.android.dpad.messaging.DpadComposeFragment;

public final class DpadComposeStubInjector implements FeatureComponentFive {
    public DpadComposeStubInjector(AppComponent2 value) {
    }

    @Override
    public void inject(Object value) {
        DpadComposeFragment dpadComposeFragment = (DpadComposeFragment) value;
        throw null;
    }
}
