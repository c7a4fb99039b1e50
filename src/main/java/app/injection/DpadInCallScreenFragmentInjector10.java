/*
 * Implements FeatureComponentNine for DpadInCallScreenFragment with no fields: a(Object) casts its
 * argument to that fragment type and throws ClassCastException for any other type.
 */
package app.injection;

import app.component.FeatureComponentNine;
import com.milalia.eptt.android.dpad.incallscreen.DpadInCallScreenFragment;

public final class DpadInCallScreenFragmentInjector10 implements FeatureComponentNine {

    public DpadInCallScreenFragmentInjector10(AppComponent2 appComponent)
    {
    }

    @Override
    public final void a(Object injectedInstance) {
        DpadInCallScreenFragment dpadincallscreenfragment = (DpadInCallScreenFragment) injectedInstance;
        throw null;
    }

}
