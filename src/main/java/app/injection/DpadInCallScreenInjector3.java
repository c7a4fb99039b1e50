/*
 * Binds DpadInCallScreenFragment under FeatureComponentNine; inject casts its Object argument to
 * that fragment type, so a target of any other type fails with ClassCastException.
 */
package app.injection;

import app.component.FeatureComponentNine;
import com.milalia.eptt.android.dpad.incallscreen.DpadInCallScreenFragment;

public final class DpadInCallScreenInjector3 implements FeatureComponentNine {
    public DpadInCallScreenInjector3(AppComponent2 component) {
    }

    @Override
    public void inject(Object target) {
        DpadInCallScreenFragment fragment = (DpadInCallScreenFragment) target;
        throw null;
    }
}
