/*
 * Binding for DpadInCallScreenFragment. The constructor ignores the AppComponent2, and a() casts
 * its argument before executing throw null, so it never completes normally.
 */
package app.injection;

import app.component.FeatureComponentNine;
import com.milalia.eptt.android.dpad.incallscreen.DpadInCallScreenFragment;

public final class DpadInCallScreenInjector2 implements FeatureComponentNine {

    public DpadInCallScreenInjector2(AppComponent2 appComponent) {
    }

    @Override
    public void a(Object instance) {
        DpadInCallScreenFragment fragment = (DpadInCallScreenFragment) instance;
        throw null;
    }
}
