/*
 * Injects a SettingsFragment: a(Object) casts its target and stores app.configManager.get() into
 * the fragment's configurationManager field, reading it anew on each call.
 */
package app.injection;

import app.di.factory.ContextualBinding1;
import com.milalia.eptt.android.settings.SettingsFragment;

public final class SettingsBinder implements ContextualBinding1 {
    public final AppComponent2 app;

    public SettingsBinder(AppComponent2 app) {
        this.app = app;
    }

    @Override
    public void a(Object target) {
        SettingsFragment instance = (SettingsFragment) target;
        instance.configurationManager = app.configManager.get();
        throw null;
    }
}
