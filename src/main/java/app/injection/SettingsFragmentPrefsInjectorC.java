/*
 * Takes the same steps as SettingsFragmentPrefsInjector. a() casts its argument to
 * SettingsFragment, which throws ClassCastException otherwise, and assigns configurationManager
 * from the app component's configManager provider on each call.
 */
package app.injection;

import app.di.factory.ContextualBinding1;
import com.milalia.eptt.android.settings.SettingsFragment;

public final class SettingsFragmentPrefsInjectorC implements ContextualBinding1 {
    public final AppComponent2 component;

    public SettingsFragmentPrefsInjectorC(AppComponent2 appComponent2) {
        this.component = appComponent2;
    }

    @Override
    public final void a(Object obj) {
        SettingsFragment settingsFragment = (SettingsFragment) obj;
        settingsFragment.configurationManager = this.component.configManager.get();
        throw null;
    }
}
