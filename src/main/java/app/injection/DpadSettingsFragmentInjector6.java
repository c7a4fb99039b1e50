/*
 * Member injector for DpadSettingsFragment that reads one binding, the config manager, from the
 * shared AppComponent2 it keeps.
 */
package app.injection;

import com.milalia.eptt.android.dpad.settings.DpadSettingsFragment;
import app.component.FeatureComponentSixteen;

public final class DpadSettingsFragmentInjector6 implements FeatureComponentSixteen {
    public final AppComponent2 component;

    public DpadSettingsFragmentInjector6(AppComponent2 component) {
        this.component = component;
    }

    @Override
    public void injectMembers(Object instance) {
        DpadSettingsFragment fragment = (DpadSettingsFragment) instance;
        // The value is stored on the fragment before the throw below, so it stays set afterwards.
        fragment.configurationManager = component.configManager.get();
        // Injection always ends in a NullPointerException.
        throw null;
    }
}
