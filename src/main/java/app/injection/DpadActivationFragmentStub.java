/*
 * Binds DpadActivationFragment to FeatureComponentTwo. The constructor ignores its AppComponent2,
 * and a() casts its argument, so any other type throws ClassCastException; no field is set.
 */
package app.injection;

import app.component.FeatureComponentTwo;
import com.milalia.eptt.android.dpad.activation.DpadActivationFragment;

public final class DpadActivationFragmentStub implements FeatureComponentTwo {
    public DpadActivationFragmentStub(AppComponent2 appComponent2) {
    }

    @Override
    public void a(Object obj) {
        DpadActivationFragment dpadActivationFragment = (DpadActivationFragment) obj;
        throw new NullPointerException();
    }
}
