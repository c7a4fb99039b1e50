/*
 * Fills a SettingsFragment's injected fields from two parents: the androidInjector map comes from
 * the ActivityInjectorComponent and every other field from AppComponent2 providers. a casts its
 * argument first, then assigns configurationManager, the injector map and the remaining fields in
 * order, so an exception from any provider leaves the later fields unset.
 */
package app.injection;

import app.di.factory.ContextualBinding1;
import com.milalia.eptt.android.settings.SettingsFragment;
import com.milalia.eptt.android.viewState.AppViewStateManager;

public final class SettingsFragmentInjector10 implements ContextualBinding1 {
    public final AppComponent2 appComponent;
    /**
     * Held only to build the fragment's androidInjector map in a.
     */
    public final ActivityInjectorComponent activityComponent;

    public SettingsFragmentInjector10(AppComponent2 appComponent, ActivityInjectorComponent activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public final void a(Object o) {
        SettingsFragment fragment = (SettingsFragment) o;
        fragment.configurationManager = this.appComponent.configManager.get();
        fragment.androidInjector = this.activityComponent.createInjectorMap();
        fragment.uiTunables = this.appComponent.networkClientG0.get();
        fragment.viewModelFactory = this.appComponent.viewModelMapW2.get();
        // Fetched but not injected.
        AppViewStateManager appViewStateManager = this.appComponent.pttChannelD1.get();
        fragment.navigation = this.appComponent.eschatNavigation.get();
        fragment.settingsFragmentEvents = this.appComponent.contactSource.get();
        fragment.ninjaCounter = this.appComponent.ninjaCounter.get();
    }
}
