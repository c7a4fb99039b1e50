/*
 * Casts the object given to a into a SettingsFragment, failing with ClassCastException otherwise,
 * and assigns its configurationManager from the configManager provider of the AppComponent2 kept
 * by the constructor.
 */
package app.injection;

import app.di.factory.ContextualBinding1;
import com.milalia.eptt.android.settings.SettingsFragment;

public final class SettingsFragmentInjectorAlt22 implements ContextualBinding1 {
    public final AppComponent2 appComponent;

    public SettingsFragmentInjectorAlt22(AppComponent2 appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final void a(Object o) {
        SettingsFragment fragment = (SettingsFragment) o;
        fragment.configurationManager = this.appComponent.configManager.get();
        throw null;
    }
}
