/*
 * Another FeatureComponentFourteen for DpadPttButtonSettingFragment with no fields, shaped like
 * DpadPttButtonSettingFragmentInjector4: a(Object) casts its argument to the fragment type.
 */
package app.injection;

import app.component.FeatureComponentFourteen;
import com.milalia.eptt.android.dpad.settings.DpadPttButtonSettingFragment;

public final class DpadPttButtonSettingFragmentInjectorB2 implements FeatureComponentFourteen {

    public DpadPttButtonSettingFragmentInjectorB2(AppComponent2 appComponent)
    {
    }

    @Override
    public final void a(Object injectedInstance) {
        // Null passes this cast, and any other type throws ClassCastException.
        DpadPttButtonSettingFragment dpadpttbuttonsettingfragment = (DpadPttButtonSettingFragment) injectedInstance;
        throw null;
    }

}
