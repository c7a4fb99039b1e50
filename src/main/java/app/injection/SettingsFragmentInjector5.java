/*
 * Fills a SettingsFragment's dependencies. The configuration manager, UI tunables, view model
 * factory, navigation, event source and counter come from AppComponent2 providers, and the Android
 * injector comes from the AppSubcomponent's fragment injector map.
 */
package app.injection;

import app.di.factory.ContextualBinding1;
import com.milalia.eptt.android.settings.SettingsFragment;
import com.milalia.eptt.android.viewState.AppViewStateManager;

public final class SettingsFragmentInjector5 implements ContextualBinding1 {

    public final AppComponent2 component;
    public final AppSubcomponent builder;

    public SettingsFragmentInjector5(AppComponent2 component, AppSubcomponent builder) {
        this.component = component;
        this.builder = builder;
    }

    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
        instance.configurationManager = component.configManager.get();
        instance.androidInjector = builder.buildFragmentInjectorMap();
        instance.uiTunables = component.networkClientG0.get();
        instance.viewModelFactory = component.viewModelMapW2.get();
        AppViewStateManager appViewStateManager = component.pttChannelD1.get();
        instance.navigation = component.eschatNavigation.get();
        // settingsFragmentEvents is taken from the contactSource provider; the pairing is set only
        // by this assignment, not by any matching name.
        instance.settingsFragmentEvents = component.contactSource.get();
        instance.ninjaCounter = component.ninjaCounter.get();
        return instance;
    }

    /**
     * Any argument that is not a SettingsFragment fails the cast with ClassCastException before a
     * field is set.
     */
    @Override
    public void injectMembers(Object instance) {
        injectSettingsFragment((SettingsFragment) instance);
    }
}
