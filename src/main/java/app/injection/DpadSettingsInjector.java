/*
 * Field-injects a DpadSettingsFragment. The cast in inject rejects any other non-null type,
 * androidInjector comes from the AppSubcomponent parent, and the remaining fields come from
 * providers on AppComponent2.
 */
package app.injection;

import app.component.FeatureComponentSixteen;
import com.milalia.eptt.android.dpad.settings.DpadSettingsFragment;
import com.milalia.eptt.android.viewState.AppViewStateManager;

public final class DpadSettingsInjector implements FeatureComponentSixteen {

    public final AppComponent2 module;
    public final AppSubcomponent parentInjector;

    public DpadSettingsInjector(AppComponent2 module, AppSubcomponent parentInjector) {
        this.module = module;
        this.parentInjector = parentInjector;
    }

    @Override
    public void inject(Object instance) {
        DpadSettingsFragment frag = (DpadSettingsFragment) instance;

        frag.configurationManager = module.configManager.get();
        // Here the map is built by AppSubcomponent.buildFragmentInjectorMap, whereas
        // ChannelsInjector asks an ActivityInjectorComponent through createInjectorMap.
        frag.androidInjector = parentInjector.buildFragmentInjectorMap();
        frag.uiTunables = module.networkClientG0.get();
        frag.viewModelFactory = module.viewModelMapW2.get();
        // Fetched but not assigned to the fragment
        AppViewStateManager appViewState = module.pttChannelD1.get();
        frag.navigation = module.eschatNavigation.get();
        frag.settingsFragmentEvents = module.contactSource.get();
        frag.ninjaCounter = module.ninjaCounter.get();
        frag.toolbarController = module.toolbarController.get();
    }
}
