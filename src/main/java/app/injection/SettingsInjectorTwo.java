/*
 * Second ContextualBinding1 binding for SettingsFragment. bind casts its argument, then sets
 * configurationManager from the stored component's configManager provider.
 */
package app.injection;

import app.di.factory.ContextualBinding1;
import com.milalia.eptt.android.settings.SettingsFragment;

public final class SettingsInjectorTwo implements ContextualBinding1 {

    public final AppComponent2 module;

    public SettingsInjectorTwo(AppComponent2 module) {
        this.module = module;
    }

    @Override
    public void bind(Object arg0) {
        SettingsFragment fragment = (SettingsFragment) arg0;
        fragment.configurationManager = module.configManager.get();
        throw null;
    }
}
