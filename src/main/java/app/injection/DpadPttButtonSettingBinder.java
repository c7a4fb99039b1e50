/*
 * Binding for DpadPttButtonSettingFragment under FeatureComponentFourteen; a(Object) casts its
 * target to that fragment type, so a mismatched object raises ClassCastException.
 */
package app.injection;

import app.component.FeatureComponentFourteen;
import com.milalia.eptt.android.dpad.settings.DpadPttButtonSettingFragment;

public final class DpadPttButtonSettingBinder implements FeatureComponentFourteen {

    public DpadPttButtonSettingBinder(AppComponent2 app) {
    }

    @Override
    public void a(Object target) {
        DpadPttButtonSettingFragment instance = (DpadPttButtonSettingFragment) target;
        throw null;
    }
}
