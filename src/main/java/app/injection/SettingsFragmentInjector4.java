package app.injection;

import app.config.ConfigManager;
import app.di.factory.ContextualBinding1;
import com.milalia.eptt.android.settings.SettingsFragment;

/**
 * Injects SettingsFragment from AppComponent2. configurationManager, taken from configManager, is
 * the only field this class assigns.
 */
public final class SettingsFragmentInjector4 implements ContextualBinding1 {
    public final AppComponent2 component;

    public SettingsFragmentInjector4(AppComponent2 component) {
        this.component = component;
    }

    /**
     * The configManager value must be a ConfigManager, or the cast throws ClassCastException before
     * the field is set.
     */
    @Override
    public void a(Object instance) {
        SettingsFragment settingsFragment = (SettingsFragment) instance;

        AppComponent2 com2 = this.component;

        settingsFragment.configurationManager = (ConfigManager) com2.configManager.get();
        throw new NullPointerException();
    }
}
