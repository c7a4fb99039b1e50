/*
 * A third ContextualBinding1 for SettingsFragment: the constructor keeps the AppComponent2, and
 * a(Object) casts its argument and assigns component.configManager.get() to configurationManager.
 */
package app.injection;

import app.config.ConfigManager;
import app.di.factory.ContextualBinding1;
import com.milalia.eptt.android.settings.SettingsFragment;

public final class SettingsFragmentInjectorC2 implements ContextualBinding1 {
    /**
     * This field is the source of configManager, read again on each a(Object) call.
     */
    public final AppComponent2 component;

    public SettingsFragmentInjectorC2(AppComponent2 appComponent)
    {
        component = appComponent;
    }

    @Override
    public final void a(Object injectedInstance)
    {
        SettingsFragment settingsfragment = (SettingsFragment) injectedInstance;
        // The cast fails with ClassCastException if get() yields a non-ConfigManager value, before
        // the field changes.
        settingsfragment.configurationManager = (ConfigManager)component.configManager.get();
        throw null;
    }

}
