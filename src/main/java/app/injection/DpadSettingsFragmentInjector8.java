/*
 * Injects a DpadSettingsFragment by reading the configuration manager from the shared
 * AppComponent2's configManager provider and assigning it to the fragment.
 */
package app.injection;

import app.component.FeatureComponentSixteen;
import com.milalia.eptt.android.dpad.settings.DpadSettingsFragment;

public final class DpadSettingsFragmentInjector8 implements FeatureComponentSixteen {

    public final AppComponent2 component;

    public DpadSettingsFragmentInjector8(AppComponent2 component) {
        this.component = component;
    }

    private DpadSettingsFragment injectDpadSettingsFragment(DpadSettingsFragment instance) {
        instance.configurationManager = component.configManager.get();
        throw null;
    }

    /**
     * Any other argument type fails the cast with ClassCastException before the provider is read.
     */
    @Override
    public void injectMembers(Object instance) {
        injectDpadSettingsFragment((DpadSettingsFragment) instance);
    }
}
