/*
 * Injects a DpadAboutFragment. The a method casts the target and sets androidInjector from the
 * ActivityInjectorComponent's createInjectorMap. It then takes the five shared UI fields,
 * navigation, ninjaCounter and toolbarController from AppComponent2 providers.
 */
package app.injection;

import app.component.FeatureComponentOne;
import device.config.DeviceInfo;
import com.milalia.eptt.android.dpad.about.DpadAboutFragment;

public final class DpadAboutFragmentInjector7 implements FeatureComponentOne {

    public final AppComponent2 component;
    public final ActivityInjectorComponent provider;

    public DpadAboutFragmentInjector7(AppComponent2 component, ActivityInjectorComponent provider) {
        this.component = component;
        this.provider = provider;
    }


    @Override
    public final void a(Object target) {
        DpadAboutFragment instance = (DpadAboutFragment) target;

        instance.androidInjector = this.provider.createInjectorMap();
        instance.uiTunables = component.networkClientG0.get();
        instance.dialogFactory = component.pttRouterK1.get();
        instance.viewModelFactory = component.viewModelMapW2.get();
        instance.orientationManager = component.pttRecordF1.get();
        instance.appViewState = component.pttChannelD1.get();

        instance.navigation = component.eschatNavigation.get();

        // deviceInfo is the one field that does not come from the component: each injection
        // constructs a fresh DeviceInfo, so no two injected fragments share that object.
        instance.deviceInfo = new DeviceInfo();

        instance.ninjaCounter = component.ninjaCounter.get();
        instance.toolbarController = component.toolbarController.get();
    }


}
