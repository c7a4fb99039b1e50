/*
 * Injects a SettingsFragment by casting its argument, which throws ClassCastException for other
 * types, and assigning configurationManager from the configManager provider;
 * SettingsFragmentFactory builds this class for id 25.
 */
package app.injection;

import app.di.factory.ContextualBinding1;
import com.milalia.eptt.android.settings.SettingsFragment;

public final class SettingsFragmentPrefsInjectorB implements ContextualBinding1 {
    public final AppComponent2 component;

    public SettingsFragmentPrefsInjectorB(AppComponent2 appComponent2) {
        this.component = appComponent2;
    }

    @Override
    public final void a(Object obj) {
        SettingsFragment settingsFragment = (SettingsFragment) obj;
        settingsFragment.configurationManager = this.component.configManager.get();
        throw null;
    }
}
