/*
 * Copies the config manager from the stored app component's configManager provider into a
 * DpadSettingsFragment's configurationManager field.
 */
package app.injection;

import app.component.FeatureComponentSixteen;
import com.milalia.eptt.android.dpad.settings.DpadSettingsFragment;

public final class DpadSettingsFragmentInjector12 implements FeatureComponentSixteen {
    /**
     * injectMembers reads this on every call, so it must be non-null.
     */
    public final AppComponent2 component;

    public DpadSettingsFragmentInjector12(AppComponent2 appComponent) {
        this.component = appComponent;
    }

    @Override
    public final void injectMembers(Object instance) {
        ((DpadSettingsFragment) instance).configurationManager = this.component.configManager.get();
        throw null;
    }
}
