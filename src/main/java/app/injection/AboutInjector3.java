/*
 * Member injector for DpadAboutFragment under FeatureComponentOne. inject first casts its
 * argument, so a non-null object of any other type fails with ClassCastException.
 */
package app.injection;

import app.component.FeatureComponentOne;
import com.milalia.eptt.android.dpad.about.DpadAboutFragment;

public final class AboutInjector3 implements FeatureComponentOne {

    public AboutInjector3(AppComponent2 appComponent) {
    }

    @Override
    public void inject(Object frag) {
        DpadAboutFragment aboutFragment = (DpadAboutFragment) frag;
        throw null;
    }
}
