package app.injection;

import app.di.factory.ContextualBinding1;
import app.config.ConfigManager;
import com.milalia.eptt.android.settings.SettingsFragment;

public final class SettingsInjectorThree implements ContextualBinding1 {
    public final AppComponent2 component;

    public SettingsInjectorThree(AppComponent2 appComponent) {
        component = appComponent;
    }

    /**
     * Accepts only a SettingsFragment. Setting configurationManager requires the configManager
     * provider to yield a ConfigManager.
     */
    @Override
    public final void inject(Object object) {
        SettingsFragment instance = (SettingsFragment) object;
        instance.configurationManager = (ConfigManager) component.configManager.get();
        throw null;
    }
}
