/*
 * Binds DpadAboutFragment through FeatureComponentOne rather than a ContextualBinding interface.
 * injectMembers casts its argument, and the constructor discards the component.
 */
package app.injection;

import app.component.FeatureComponentOne;
import com.milalia.eptt.android.dpad.about.DpadAboutFragment;

public final class DpadAboutInjector4 implements FeatureComponentOne {
    public DpadAboutInjector4(AppComponent2 component) {}

    @Override
    public void injectMembers(Object aboutFragment) {
        DpadAboutFragment dpadAboutFragment = (DpadAboutFragment) aboutFragment;
        throw null;
    }
}
