package app.injection;

import app.component.FeatureComponentSixteen;
import app.config.ConfigManager;
import com.milalia.eptt.android.dpad.settings.DpadSettingsFragment;

public final class DpadSettingsFragmentInjector7 implements FeatureComponentSixteen {

    /**
     * The component is kept because a() reads the configManager provider from it.
     */
    public final AppComponent2 component;

    public DpadSettingsFragmentInjector7(AppComponent2 component) {
        this.component = component;
    }

    @Override
    public final void a(Object o) {
        final DpadSettingsFragment instance = (DpadSettingsFragment) o;
        // The cast comes first, so a wrong type leaves configManager unwritten. Once assigned, the
        // field stays set even though a() does not return normally.
        instance.configurationManager = (ConfigManager) component.configManager.get();
        // Always fails with a NullPointerException.
        throw null;
    }
}
