/*
 * Implements FeatureComponentNine for DpadInCallScreenFragment: the constructor drops its app
 * component, and a casts the instance, so other types raise ClassCastException.
 */
package app.injection;

import app.component.FeatureComponentNine;

import com.milalia.eptt.android.dpad.incallscreen.DpadInCallScreenFragment;

public final class DpadInCallScreenFragmentInjector11 implements FeatureComponentNine {
    public DpadInCallScreenFragmentInjector11(AppComponent2 appComponent) {
    }

    @Override
    public final void a(Object instance) {
        DpadInCallScreenFragment dpadInCallScreenFragment = (DpadInCallScreenFragment) instance;
        // Always fails with a NullPointerException.
        throw null;
    }
}
