/*
 * Implements FeatureComponentSix for DpadContactFragment; a casts the instance, raising
 * ClassCastException on a mismatch, and nothing from the constructor argument is kept.
 */
package app.injection;

import app.component.FeatureComponentSix;

import com.milalia.eptt.android.dpad.contacts.DpadContactFragment;

public final class DpadContactFragmentInjector11 implements FeatureComponentSix {
    public DpadContactFragmentInjector11(AppComponent2 appComponent) {
    }

    @Override
    public final void a(Object instance) {
        DpadContactFragment dpadContactFragment = (DpadContactFragment) instance;
        // Always fails with a NullPointerException.
        throw null;
    }
}
