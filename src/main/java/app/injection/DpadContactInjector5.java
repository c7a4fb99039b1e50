/*
 * Binds DpadContactFragment under FeatureComponentSix; inject casts its Object argument to that
 * fragment type, so another type fails with ClassCastException.
 */
package app.injection;

import app.component.FeatureComponentSix;
import com.milalia.eptt.android.dpad.contacts.DpadContactFragment;

public final class DpadContactInjector5 implements FeatureComponentSix {
    public DpadContactInjector5(AppComponent2 component) {
    }

    @Override
    public void inject(Object target) {
        DpadContactFragment fragment = (DpadContactFragment) target;
        throw null;
    }
}
