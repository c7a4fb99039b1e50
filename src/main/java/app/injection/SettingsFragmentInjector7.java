/*
 * Stores the app component, and on injectMembers sets a SettingsFragment's configurationManager
 * from that component's configManager provider.
 */
package app.injection;

import app.di.factory.ContextualBinding1;
import com.milalia.eptt.android.settings.SettingsFragment;

public final class SettingsFragmentInjector7 implements ContextualBinding1 {
    /**
     * injectMembers dereferences this on every call, so it must not be null.
     */
    public final AppComponent2 component;

    public SettingsFragmentInjector7(AppComponent2 appComponent) {
        this.component = appComponent;
    }

    @Override
    public final void injectMembers(Object instance) {
        ((SettingsFragment) instance).configurationManager = this.component.configManager.get();
        throw null;
    }
}
