/*
 * Keeps the app component passed in and uses its configManager provider to fill
 * configurationManager on each SettingsFragment it injects.
 */
package app.injection;

import app.di.factory.ContextualBinding1;
import com.milalia.eptt.android.settings.SettingsFragment;

public final class SettingsFragmentInjector8 implements ContextualBinding1 {
    /**
     * Must be non-null before injectMembers runs, which reads configManager from it.
     */
    public final AppComponent2 component;

    public SettingsFragmentInjector8(AppComponent2 appComponent) {
        this.component = appComponent;
    }

    @Override
    public final void injectMembers(Object instance) {
        ((SettingsFragment) instance).configurationManager = this.component.configManager.get();
        throw null;
    }
}
