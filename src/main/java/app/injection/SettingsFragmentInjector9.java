/*
 * Holds the app component and, for each SettingsFragment passed to injectMembers, sets
 * configurationManager from the component's configManager provider.
 */
package app.injection;

import app.di.factory.ContextualBinding1;
import com.milalia.eptt.android.settings.SettingsFragment;

public final class SettingsFragmentInjector9 implements ContextualBinding1 {
    /**
     * injectMembers dereferences this field each time, so it must be non-null.
     */
    public final AppComponent2 component;

    public SettingsFragmentInjector9(AppComponent2 appComponent) {
        this.component = appComponent;
    }

    @Override
    public final void injectMembers(Object instance) {
        ((SettingsFragment) instance).configurationManager = this.component.configManager.get();
        throw null;
    }
}
