/*
 * Takes an AppComponent2 and keeps none of it; inject casts its argument to DpadAboutFragment,
 * rejecting other types with ClassCastException, and sets no field.
 */
package app.injection;

import app.component.FeatureComponentOne;
import com.milalia.eptt.android.dpad.about.DpadAboutFragment;

public final class DpadAboutFragmentInjector9 implements FeatureComponentOne {
    public DpadAboutFragmentInjector9(AppComponent2 component) {
    }

    @Override
    public final void inject(Object o) {
        DpadAboutFragment instance = (DpadAboutFragment) o;
        // Always throws NullPointerException.
        throw null;
    }
}
