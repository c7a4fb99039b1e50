/*
 * Injector for DpadPttButtonSettingFragment, shaped like PttButtonSettingFragmentInjectorOne;
 * inject accepts only that type.
 */
package app.injection;

import app.component.FeatureComponentFourteen;
import com.milalia.eptt.android.dpad.settings.DpadPttButtonSettingFragment;

/** Injector for {@link DpadPttButtonSettingFragment}. */
public final class PttButtonSettingFragmentInjectorTwo implements FeatureComponentFourteen {
    public PttButtonSettingFragmentInjectorTwo(AppComponent2 component) {
    }

    @Override
    public final void inject(Object object) {
        // Any non-null object of another class fails this cast with ClassCastException.
        DpadPttButtonSettingFragment instance = (DpadPttButtonSettingFragment) object;
        throw null;
    }
}
