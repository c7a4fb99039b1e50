package app.injection;

import app.component.FeatureComponentSixteen;
import app.config.ConfigManager;
import com.milalia.eptt.android.dpad.settings.DpadSettingsFragment;

/**
 * Injector for DpadSettingsFragment. It keeps the component so it can read the config provider at
 * injection time.
 */
public final class DpadSettingsFragmentInjector9
        implements FeatureComponentSixteen {

    public final AppComponent2 appComponent;

    public DpadSettingsFragmentInjector9(AppComponent2 builder){
        appComponent = builder;
    }

    @Override
    public final void injectMembers(Object o) {
        // The argument must be a DpadSettingsFragment, or this cast throws ClassCastException.
        DpadSettingsFragment instance = (DpadSettingsFragment) o;
        // The configManager provider must yield a ConfigManager. The field is assigned before
        // anything after it runs.
        instance.configurationManager = (ConfigManager)appComponent.configManager.get();
        throw null;
    }
}
