/*
 * Implements FeatureComponentSix for DpadContactFragment: a() casts its argument to that type and
 * assigns nothing, and any other type throws ClassCastException at the cast.
 */
package app.injection;

import app.component.FeatureComponentSix;
import com.milalia.eptt.android.dpad.contacts.DpadContactFragment;

public final class DpadContactFragmentInjector7 implements FeatureComponentSix {
    public DpadContactFragmentInjector7(AppComponent2 component) {
    }

    @Override
    public final void a(Object o) {
        final DpadContactFragment instance = (DpadContactFragment) o;
        // Always fails with a NullPointerException.
        throw null;
    }
}
