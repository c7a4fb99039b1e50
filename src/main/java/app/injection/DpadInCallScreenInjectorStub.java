/*
 * inject casts its argument to DpadInCallScreenFragment, so any other type fails with a
 * ClassCastException, and then throws a NullPointerException.
 */
package app.injection;

import app.component.FeatureComponentNine;
import com.milalia.eptt.android.dpad.incallscreen.DpadInCallScreenFragment;

public final class DpadInCallScreenInjectorStub implements FeatureComponentNine {

    @Override
    public void inject(Object o) {
        DpadInCallScreenFragment fragment = (DpadInCallScreenFragment) o;
        throw null;
    }

    public DpadInCallScreenInjectorStub(AppComponent2 component) {}
}
