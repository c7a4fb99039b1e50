/*
 * Binds DpadComposeFragment to FeatureComponentFive. The constructor ignores its AppComponent2,
 * and a() casts its argument, so any other type throws ClassCastException; no field is set.
 */
package app.injection;

import app.component.FeatureComponentFive;
import com.milalia.eptt.android.dpad.messaging.DpadComposeFragment;

public final class DpadComposeFragmentStub implements FeatureComponentFive {
    public DpadComposeFragmentStub(AppComponent2 appComponent2) {
    }

    @Override
    public void a(Object obj) {
        DpadComposeFragment dpadComposeFragment = (DpadComposeFragment) obj;
        throw new NullPointerException();
    }
}
