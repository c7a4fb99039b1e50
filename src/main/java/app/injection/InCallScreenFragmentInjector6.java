/*
 * Injector whose inject method accepts DpadInCallScreenFragment as its only valid argument type.
 */
package app.injection;

import app.component.FeatureComponentNine;
import com.milalia.eptt.android.dpad.incallscreen.DpadInCallScreenFragment;

/** Injector for {@link DpadInCallScreenFragment}. */
public final class InCallScreenFragmentInjector6 implements FeatureComponentNine {
    public InCallScreenFragmentInjector6(AppComponent2 component) {
    }

    @Override
    public final void inject(Object object) {
        // Null passes this cast; any object of another class throws ClassCastException.
        DpadInCallScreenFragment instance = (DpadInCallScreenFragment) object;
        throw null;
    }
}
