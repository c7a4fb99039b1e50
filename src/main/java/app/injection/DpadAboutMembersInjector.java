/*
 * Fills a DpadAboutFragment's fields from the AppComponent2 given at construction: inject casts
 * the target, then sets each field in turn, taking the injector map from the component and every
 * other value but one from a component provider's get().
 */
package app.injection;

import app.component.FeatureComponentOne;
import com.milalia.eptt.android.dpad.about.DpadAboutFragment;
import device.config.DeviceInfo;

public final class DpadAboutMembersInjector implements FeatureComponentOne {
    public final AppComponent2 component;

    public DpadAboutMembersInjector(AppComponent2 component) {
        this.component = component;
    }

    @Override
    public void inject(Object instance) {
        DpadAboutFragment target = (DpadAboutFragment) instance;
        target.androidInjector = this.component.injectorMap();
        target.uiTunables = this.component.networkClientG0.get();
        target.dialogFactory = this.component.pttRouterK1.get();
        target.viewModelFactory = this.component.viewModelMapW2.get();
        target.orientationManager = this.component.pttRecordF1.get();
        target.appViewState = this.component.pttChannelD1.get();
        target.navigation = this.component.eschatNavigation.get();
        // Only deviceInfo is built here rather than taken from the component, so each inject call
        // gives the fragment a new DeviceInfo.
        target.deviceInfo = new DeviceInfo();
        target.ninjaCounter = this.component.ninjaCounter.get();
        target.toolbarController = this.component.toolbarController.get();
    }
}
