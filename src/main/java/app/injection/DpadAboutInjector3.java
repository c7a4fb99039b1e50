/*
 * Binds DpadAboutFragment under FeatureComponentOne; inject takes any Object and casts it, so a
 * target of another type fails with ClassCastException.
 */
package app.injection;

import app.component.FeatureComponentOne;
import com.milalia.eptt.android.dpad.about.DpadAboutFragment;

public final class DpadAboutInjector3 implements FeatureComponentOne {
    public DpadAboutInjector3(AppComponent2 component) {
    }

    @Override
    public void inject(Object target) {
        DpadAboutFragment fragment = (DpadAboutFragment) target;
        throw null;
    }
}
