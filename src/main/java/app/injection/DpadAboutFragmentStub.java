/*
 * Binds DpadAboutFragment to FeatureComponentOne. The constructor ignores its AppComponent2, and
 * a() casts its argument, so any other type throws ClassCastException; no field is set.
 */
package app.injection;

import app.component.FeatureComponentOne;
import com.milalia.eptt.android.dpad.about.DpadAboutFragment;

public final class DpadAboutFragmentStub implements FeatureComponentOne {
    public DpadAboutFragmentStub(AppComponent2 appComponent2) {
    }

    @Override
    public void a(Object obj) {
        DpadAboutFragment dpadAboutFragment = (DpadAboutFragment) obj;
        throw new NullPointerException();
    }
}
