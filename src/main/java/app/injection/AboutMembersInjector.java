/*
 * Fills the dependency fields of an AboutFragment: androidInjector comes from
 * viewModelHolder.createRegistry(), deviceInfo is newly built, and every other field takes what
 * get() returns on a field of component.
 */
package app.injection;

import app.di.factory.ContextualBinding13;
import com.milalia.eptt.android.fragment.AboutFragment;
import device.config.DeviceInfo;

public final class AboutMembersInjector implements ContextualBinding13 {
    public final AppComponent2 component;

    /**
     * Used only for createRegistry, whose result becomes the fragment's androidInjector.
     */
    public final AppComponent viewModelHolder;

    public AboutMembersInjector(AppComponent2 component, AppComponent viewModelHolder) {
        this.component = component;
        this.viewModelHolder = viewModelHolder;
    }

    @Override
    public final void inject(Object instance) {
        AboutFragment fragment = (AboutFragment) instance;
        fragment.androidInjector = viewModelHolder.createRegistry();
        fragment.uiTunables = this.component.networkClientG0.get();
        fragment.dialogFactory = this.component.pttRouterK1.get();
        fragment.viewModelFactory = this.component.viewModelMapW2.get();
        fragment.orientationManager = this.component.pttRecordF1.get();
        fragment.appViewState = this.component.pttChannelD1.get();
        fragment.navigation = this.component.eschatNavigation.get();
        // The one field not read from component; each inject call builds a new DeviceInfo.
        fragment.deviceInfo = new DeviceInfo();
        fragment.ninjaCounter = this.component.ninjaCounter.get();
    }
}
