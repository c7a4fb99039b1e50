/*
 * Injector for DpadInCallScreenFragment under FeatureComponentNine; the constructor stores
 * nothing, and a casts its argument to that fragment type.
 */
package app.injection;

import app.component.FeatureComponentNine;
import com.milalia.eptt.android.dpad.incallscreen.DpadInCallScreenFragment;

public final class DpadInCallScreenFragmentInjector6 implements FeatureComponentNine {

    public DpadInCallScreenFragmentInjector6(AppComponent2 appComponent) {
    }

    @Override
    public final void a(Object instance) {
        DpadInCallScreenFragment f = (DpadInCallScreenFragment) instance;
        throw null;
    }
}
