package app.injection;

import app.component.FeatureComponentSixteen;
import com.milalia.eptt.android.dpad.settings.DpadSettingsFragment;

/** Injector for {@link DpadSettingsFragment}. */
public final class DpadSettingsFragmentInjector4 implements FeatureComponentSixteen {
    public final AppComponent2 component;

    public DpadSettingsFragmentInjector4(AppComponent2 appComponent) {
        component = appComponent;
    }

    /**
     * Accepts only a DpadSettingsFragment. Setting configurationManager requires the configManager
     * provider to yield a ConfigManager, or the cast fails.
     */
    @Override
    public final void inject(Object object) {
        DpadSettingsFragment instance = (DpadSettingsFragment) object;
        instance.configurationManager = component.configManager.get();
        throw null;
    }
}
