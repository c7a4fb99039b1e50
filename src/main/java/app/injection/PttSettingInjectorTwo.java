/*
 * Second FeatureComponentFourteen injector for DpadPttButtonSettingFragment. Its inject casts the
 * incoming object to that fragment type before anything else.
 */
package app.injection;

import app.component.FeatureComponentFourteen;
import com.milalia.eptt.android.dpad.settings.DpadPttButtonSettingFragment;

public final class PttSettingInjectorTwo implements FeatureComponentFourteen {


    public PttSettingInjectorTwo(AppComponent2 appComponent) {
    }

    @Override
    public void inject(Object arg0) {
        DpadPttButtonSettingFragment fragment = (DpadPttButtonSettingFragment) arg0;
        throw null;
    }
}
