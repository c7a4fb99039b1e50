/*
 * Settings injection binding: a(Object) casts its target to SettingsFragment and assigns its
 * configurationManager from app.configManager.get(), using the app component kept from
 * construction.
 */
package app.injection;

import app.di.factory.ContextualBinding1;
import com.milalia.eptt.android.settings.SettingsFragment;

public final class SettingsInjector implements ContextualBinding1 {
    public final AppComponent2 app;

    public SettingsInjector(AppComponent2 app) {
        this.app = app;
    }

    @Override
    public void a(Object target) {
        SettingsFragment instance = (SettingsFragment) target;
        instance.configurationManager = app.configManager.get();
        throw null;
    }
}
