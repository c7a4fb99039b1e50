/*
 * Fills the configurationManager field of a DpadSettingsFragment from the AppComponent2 the
 * injector was built with: a(Object) casts the object and then reads
 * component.configManager.get().
 */
package app.injection;

import app.component.FeatureComponentSixteen;
import app.config.ConfigManager;
import com.milalia.eptt.android.dpad.settings.DpadSettingsFragment;

public final class DpadSettingsFragmentInjector17 implements FeatureComponentSixteen {
    /**
     * Kept so that configManager is read on each a(Object) call rather than once at construction.
     */
    public final AppComponent2 component;

    public DpadSettingsFragmentInjector17(AppComponent2 appComponent)
    {
        component = appComponent;
    }

    @Override
    public final void a(Object injectedInstance) {
        DpadSettingsFragment dpadsettingsfragment = (DpadSettingsFragment) injectedInstance;
        // The get() result is cast to ConfigManager, so a value of another type throws
        // ClassCastException before the field is written.
        dpadsettingsfragment.configurationManager = (ConfigManager)component.configManager.get();
        throw null;
    }
}
