/*
 * Implements FeatureComponentTwo for DpadActivationFragment: a() casts its argument to that type
 * and sets no field, and any other type throws ClassCastException at the cast.
 */
package app.injection;

import app.component.FeatureComponentTwo;
import com.milalia.eptt.android.dpad.activation.DpadActivationFragment;

public final class DpadActivationFragmentInjector6 implements FeatureComponentTwo {
    public DpadActivationFragmentInjector6(AppComponent2 component) {
    }

    @Override
    public final void a(Object o) {
        final DpadActivationFragment instance = (DpadActivationFragment) o;
        // Always fails with a NullPointerException.
        throw null;
    }
}
