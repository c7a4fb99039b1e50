/*
 * Injects only the configuration manager of a SettingsFragment, reading it from the AppComponent2
 * configManager provider.
 */
package app.injection;

import app.config.ConfigManager;
import app.di.factory.ContextualBinding1;
import com.milalia.eptt.android.settings.SettingsFragment;

public final class SettingsFragmentInjectorLite implements ContextualBinding1 {

    public final AppComponent2 component;

    public SettingsFragmentInjectorLite(
            AppComponent2 component) {
        this.component = component;
    }

    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
        // The provider result is held as Object and cast to ConfigManager, so a provider yielding
        // another type fails with ClassCastException.
        Object o = component.configManager.get();
        instance.configurationManager = (ConfigManager) o;
        throw null;
    }

    @Override
    public void injectMembers(Object instance) {
        injectSettingsFragment((SettingsFragment) instance);
    }
}
