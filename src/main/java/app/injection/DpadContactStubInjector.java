/*
 * Implements FeatureComponentSix for DpadContactFragment: inject casts its argument to that type,
 * so any other non-null object fails with ClassCastException.
 */
package app.injection;

import app.component.FeatureComponentSix;
import com.milalia.eptt.android.dpad.contacts.DpadContactFragment;

public final class DpadContactStubInjector implements FeatureComponentSix {
    public DpadContactStubInjector(AppComponent2 value) {
    }

    @Override
    public void inject(Object value) {
        DpadContactFragment dpadContactFragment = (DpadContactFragment) value;
        throw null;
    }
}
