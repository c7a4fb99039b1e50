/*
 * Fills seven fields of a SettingsFragment on each inject: the injector map from the
 * PttActivityInjector module, and six values read from providers on the AppComponent2, each cast
 * to its field's type. A provider returning another type throws ClassCastException at that step,
 * leaving earlier assignments in place and later fields unset.
 */
package app.injection;

import androidx.lifecycle.ViewModelProvider;

import app.config.ConfigManager;
import app.di.factory.ContextualBinding1;
import com.milalia.eptt.android.settings.SettingsFragmentEvents;
import app.state.NinjaCounter;
import app.ui.tunable.PlatformFlags;
import com.milalia.eptt.android.navigation.ESChatNavigation;
import com.milalia.eptt.android.settings.SettingsFragment;
import com.milalia.eptt.android.viewState.AppViewStateManager;

public final class SettingsFragmentInjector11 implements ContextualBinding1 {
    public final AppComponent2 application;
    public final PttActivityInjector module;

    public SettingsFragmentInjector11(AppComponent2 application,
                               PttActivityInjector module) {
        this.application = application;
        this.module = module;
    }

    @Override
    public final void inject(Object o) {
        // A non-SettingsFragment argument fails here with ClassCastException before any provider
        // is read; null passes the cast and then throws NullPointerException at the first field
        // assignment.
        SettingsFragment instance = (SettingsFragment) o;
        instance.configurationManager = (ConfigManager)application.configManager.get();
        instance.androidInjector = module.createInjectorMap();
        instance.uiTunables = (PlatformFlags)application.networkClientG0.get();
        instance.viewModelFactory = (ViewModelProvider.Factory)application.viewModelMapW2.get();
        AppViewStateManager viewStateManager = (AppViewStateManager)application.pttChannelD1.get();
        instance.navigation = (ESChatNavigation)application.eschatNavigation.get();
        instance.settingsFragmentEvents = (SettingsFragmentEvents)application.contactSource.get();
        instance.ninjaCounter = (NinjaCounter)application.ninjaCounter.get();
    }
}
