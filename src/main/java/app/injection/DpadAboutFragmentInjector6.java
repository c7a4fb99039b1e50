/*
 * Implements FeatureComponentOne for DpadAboutFragment: a() casts its argument to that type and
 * assigns nothing, and any other type throws ClassCastException at the cast.
 */
package app.injection;

import app.component.FeatureComponentOne;
import com.milalia.eptt.android.dpad.about.DpadAboutFragment;

public final class DpadAboutFragmentInjector6 implements FeatureComponentOne {
    public DpadAboutFragmentInjector6(AppComponent2 component) {
    }

    @Override
    public final void a(Object o) {
        final DpadAboutFragment instance = (DpadAboutFragment) o;
        // Always fails with a NullPointerException.
        throw null;
    }
}
