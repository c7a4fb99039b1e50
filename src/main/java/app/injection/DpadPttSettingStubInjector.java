/*
 * Implements FeatureComponentFourteen for DpadPttButtonSettingFragment: inject first casts the
 * given object to that type, so any other non-null object fails with ClassCastException.
 */
package app.injection;

import app.component.FeatureComponentFourteen;
import com.milalia.eptt.android.dpad.settings.DpadPttButtonSettingFragment;

public final class DpadPttSettingStubInjector implements FeatureComponentFourteen {
    public DpadPttSettingStubInjector(AppComponent2 value) {
    }

    @Override
    public void inject(Object value) {
        DpadPttButtonSettingFragment dpadPttButtonSettingFragment = (DpadPttButtonSettingFragment) value;
        throw null;
    }
}
