/*
 * Member injector bound to DpadInCallScreenFragment; the parent component passed in is not kept.
 */
package app.injection;

import app.component.FeatureComponentNine;

import com.milalia.eptt.android.dpad.incallscreen.DpadInCallScreenFragment;

public final class DpadInCallScreenInjector implements FeatureComponentNine {
    public DpadInCallScreenInjector(AppComponent2 daggerParentComponent) {
    }

    @Override
    public final void injectMembers(Object instance) {
        // Instances of any other type throw ClassCastException on this cast.
        DpadInCallScreenFragment fragment = (DpadInCallScreenFragment) instance;
        throw null;
    }
}
