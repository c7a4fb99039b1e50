package app.injection;

import app.component.FeatureComponentSixteen;
import com.milalia.eptt.android.dpad.settings.DpadSettingsFragment;

/**
 * Holds only the component, and configManager is the only provider read before the throw.
 */
public final class DpadSettingsFragmentMembersInjector implements FeatureComponentSixteen {
    public final AppComponent2 component;

    public DpadSettingsFragmentMembersInjector(AppComponent2 appComponent) {
        this.component = appComponent;
    }

    @Override
    public final void inject(Object target) {
        DpadSettingsFragment fragment = (DpadSettingsFragment) target;
        fragment.configurationManager = this.component.configManager.get();
        // Always throws a NullPointerException after the first field is set.
        throw null;
    }
}
