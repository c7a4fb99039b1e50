/*
 * Sets a DpadSettingsFragment's configurationManager from the component's configManager binding.
 * The component is kept so the binding is read at injection time. The target is cast first, so a
 * wrong target type fails before the component is read.
 */
package app.injection;

import app.component.FeatureComponentSixteen;
import app.config.ConfigManager;
import com.milalia.eptt.android.dpad.settings.DpadSettingsFragment;

public final class DpadSettingsFragmentInjector16 implements FeatureComponentSixteen
{
    public final AppComponent2 component;

    public DpadSettingsFragmentInjector16(final AppComponent2 component)
    {
        this.component = component;
    }

    @Override
    public void injectMembers(Object target)
    {
        DpadSettingsFragment fragment = (DpadSettingsFragment)target;
        // This throws ClassCastException unless configManager yields a ConfigManager.
        fragment.configurationManager = (ConfigManager)this.component.configManager.get();
        throw null;
    }
}
