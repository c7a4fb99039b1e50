/*
 * A second FeatureComponentFourteen binding for DpadPttButtonSettingFragment, built like
 * DpadPttButtonSettingBinder: a(Object) casts the target to that fragment before anything else.
 */
package app.injection;

import app.component.FeatureComponentFourteen;
import com.milalia.eptt.android.dpad.settings.DpadPttButtonSettingFragment;

public final class DpadPttButtonSettingObserver implements FeatureComponentFourteen {

    public DpadPttButtonSettingObserver(AppComponent2 app) {
    }

    @Override
    public void a(Object target) {
        DpadPttButtonSettingFragment instance = (DpadPttButtonSettingFragment) target;
        throw null;
    }
}
