/*
 * Member injector for SettingsFragment whose single binding is the config manager, looked up at
 * each injection through the AppComponent2 given to its constructor.
 */
package app.injection;

import app.di.factory.ContextualBinding1;
import com.milalia.eptt.android.settings.SettingsFragment;
import app.config.ConfigManager;

public final class SettingsFragmentStubInjector2 implements ContextualBinding1 {
    public final AppComponent2 component;

    public SettingsFragmentStubInjector2(AppComponent2 component) {
        this.component = component;
    }

    @Override
    public void injectMembers(Object instance) {
        // A null instance passes this cast, but the next line dereferences it and throws
        // NullPointerException.
        SettingsFragment fragment = (SettingsFragment) instance;
        fragment.configurationManager = (ConfigManager) component.configManager.get();
        // Injection always ends in a NullPointerException.
        throw null;
    }
}
