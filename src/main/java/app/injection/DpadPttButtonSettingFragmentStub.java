/*
 * Binds DpadPttButtonSettingFragment to FeatureComponentFourteen. The constructor ignores its
 * AppComponent2, and a() only casts its argument, unlike DpadPttButtonSettingInjector2, which
 * fills the fields.
 */
package app.injection;

import app.component.FeatureComponentFourteen;
import com.milalia.eptt.android.dpad.settings.DpadPttButtonSettingFragment;

public final class DpadPttButtonSettingFragmentStub implements FeatureComponentFourteen {
    public DpadPttButtonSettingFragmentStub(AppComponent2 appComponent2) {
    }

    @Override
    public void a(Object obj) {
        DpadPttButtonSettingFragment dpadPttButtonSettingFragment = (DpadPttButtonSettingFragment) obj;
        throw new NullPointerException();
    }
}
