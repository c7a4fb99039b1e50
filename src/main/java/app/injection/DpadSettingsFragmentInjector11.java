/*
 * Implements FeatureComponentSixteen's injectMembers for DpadSettingsFragment, reading
 * dependencies from the AppComponent2 stored at construction.
 */
package app.injection;

import app.component.FeatureComponentSixteen;
import com.milalia.eptt.android.dpad.settings.DpadSettingsFragment;

public final class DpadSettingsFragmentInjector11 implements FeatureComponentSixteen {
    public final AppComponent2 component;

    public DpadSettingsFragmentInjector11(AppComponent2 appComponent) {
        this.component = appComponent;
    }

    @Override
    public final void injectMembers(Object instance) {
        DpadSettingsFragment target = (DpadSettingsFragment) instance;
        // configurationManager is taken from the component's configManager member through get(),
        // after the cast has checked the argument type.
        target.configurationManager = this.component.configManager.get();
        throw null;
    }
}
