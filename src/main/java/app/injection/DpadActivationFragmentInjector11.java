/*
 * Implements FeatureComponentTwo for DpadActivationFragment; the constructor stores nothing, and a
 * casts its argument, so a non-matching type raises ClassCastException.
 */
package app.injection;

import app.component.FeatureComponentTwo;

import com.milalia.eptt.android.dpad.activation.DpadActivationFragment;

public final class DpadActivationFragmentInjector11 implements FeatureComponentTwo {
    public DpadActivationFragmentInjector11(AppComponent2 appComponent) {
    }

    @Override
    public final void a(Object instance) {
        DpadActivationFragment dpadActivationFragment = (DpadActivationFragment) instance;
        // Always fails with a NullPointerException.
        throw null;
    }
}
