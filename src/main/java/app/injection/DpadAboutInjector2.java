/*
 * FeatureComponentOne for DpadAboutFragment: injectFragment casts its argument, then throws null
 * (a NullPointerException), and the constructor discards component.
 */
package app.injection;

import com.milalia.eptt.android.dpad.about.DpadAboutFragment;
import app.component.FeatureComponentOne;

public final class DpadAboutInjector2 implements FeatureComponentOne {
    @Override
    public final void injectFragment(Object instance) {
        DpadAboutFragment fragment = (DpadAboutFragment) instance;
        throw null;
    }

    public DpadAboutInjector2(AppComponent2 component) { }
}
