package app.injection;

import app.di.factory.ContextualBinding1;
import com.milalia.eptt.android.settings.SettingsFragment;

/**
 * SettingsFragment's injector under PttActivity2's AppComponent (SettingsFactory's default kind):
 * the injector map is the activity's registry, every other field comes from the app component's
 * providers that SettingsFragmentInjector10 reads for the same fields.
 */
public final class SettingsFragmentFullInjector implements ContextualBinding1 {
    public final AppComponent2 appComponent;
    public final AppComponent activityComponent;

    public SettingsFragmentFullInjector(AppComponent2 appComponent, AppComponent activityComponent) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public final void inject(Object target) {
        SettingsFragment fragment = (SettingsFragment) target;
        fragment.configurationManager = appComponent.configManager.get();
        fragment.androidInjector = activityComponent.createRegistry();
        fragment.uiTunables = appComponent.networkClientG0.get();
        fragment.viewModelFactory = appComponent.viewModelMapW2.get();
        fragment.ninjaCounter = appComponent.ninjaCounter.get();
        fragment.settingsFragmentEvents = appComponent.contactSource.get();
    }
}
