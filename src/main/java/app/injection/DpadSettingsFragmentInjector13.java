/*
 * Fills a DpadSettingsFragment's fields in a(Object). Most values come from providers held by the
 * app component, and the android injector comes from the activity-level component.
 */
package app.injection;

import app.component.FeatureComponentSixteen;
import com.milalia.eptt.android.dpad.settings.DpadSettingsFragment;
import com.milalia.eptt.android.viewState.AppViewStateManager;

public final class DpadSettingsFragmentInjector13 implements FeatureComponentSixteen {
    /**
     * Supplies the provider fields read by a(Object), and each .get() runs once per injection.
     */
    public final AppComponent2 appComponent;
    /**
     * Supplies createInjectorMap(), which is called once for each fragment injected.
     */
    public final ActivityInjectorComponent provider;

    public DpadSettingsFragmentInjector13(AppComponent2 appComponent, ActivityInjectorComponent activityInjectorComponent) {
        this.appComponent = appComponent;
        this.provider = activityInjectorComponent;
    }

    @Override
    public final void a(Object obj) {
        // A wrong argument type throws ClassCastException here, before any field is assigned.
        DpadSettingsFragment dpadSettingsFragment = (DpadSettingsFragment) obj;
        // Assignments run in order, so an exception from one provider leaves the later fields
        // unset.
        dpadSettingsFragment.configurationManager = this.appComponent.configManager.get();
        dpadSettingsFragment.androidInjector = this.provider.createInjectorMap();
        dpadSettingsFragment.uiTunables = this.appComponent.networkClientG0.get();
        dpadSettingsFragment.viewModelFactory = this.appComponent.viewModelMapW2.get();
        // Resolved but not stored on the fragment
        AppViewStateManager viewStateManager = this.appComponent.pttChannelD1.get();
        dpadSettingsFragment.navigation = this.appComponent.eschatNavigation.get();
        dpadSettingsFragment.settingsFragmentEvents = this.appComponent.contactSource.get();
        dpadSettingsFragment.ninjaCounter = this.appComponent.ninjaCounter.get();
        dpadSettingsFragment.toolbarController = this.appComponent.toolbarController.get();
    }
}
