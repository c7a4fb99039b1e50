/*
 * Casts the object given to a into a DpadPttButtonSettingFragment, so other types throw
 * ClassCastException; the constructor does not keep the appComponent it is given.
 */
package app.injection;

import app.component.FeatureComponentFourteen;
import com.milalia.eptt.android.dpad.settings.DpadPttButtonSettingFragment;

public final class DpadPttButtonSettingFragmentInjector3 implements FeatureComponentFourteen {

    public DpadPttButtonSettingFragmentInjector3(AppComponent2 appComponent) {
    }

    @Override
    public final void a(Object o) {
        DpadPttButtonSettingFragment fragment = (DpadPttButtonSettingFragment) o;
        throw null;
    }
}
