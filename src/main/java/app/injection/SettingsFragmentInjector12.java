/*
 * Fills the configurationManager field of a SettingsFragment: the constructor stores the
 * AppComponent2, and a(Object) casts its argument and assigns component.configManager.get() to
 * that field.
 */
package app.injection;

import app.config.ConfigManager;
import app.di.factory.ContextualBinding1;
import com.milalia.eptt.android.settings.SettingsFragment;

public final class SettingsFragmentInjector12 implements ContextualBinding1 {
    /**
     * Kept so that configManager is read at each a(Object) call rather than at construction.
     */
    public final AppComponent2 component;

    public SettingsFragmentInjector12(AppComponent2 appComponent)
    {
        component = appComponent;
    }

    @Override
    public final void a(Object injectedInstance) {
        SettingsFragment settingsfragment = (SettingsFragment) injectedInstance;
        // The get() result is cast to ConfigManager, so a value of another type throws
        // ClassCastException before the assignment.
        settingsfragment.configurationManager = (ConfigManager)component.configManager.get();
        throw null;
    }

}
