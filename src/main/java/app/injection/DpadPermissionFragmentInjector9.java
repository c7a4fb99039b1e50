/*
 * Fills fourteen fields of a DpadPermissionFragment. The android injector comes from the
 * AppSubcomponent's fragment injector map, twelve fields come from get() on AppComponent2 members,
 * and dpadDevice comes from a static AppComponent2 helper.
 */
package app.injection;

import app.component.FeatureComponentEleven;
import com.milalia.eptt.android.dpad.settings.DpadPermissionFragment;

public final class DpadPermissionFragmentInjector9 implements FeatureComponentEleven {
    public final AppComponent2 component;
    public final AppSubcomponent helper;

    public DpadPermissionFragmentInjector9(AppComponent2 appComponent, AppSubcomponent holder) {
        this.component = appComponent;
        this.helper = holder;
    }

    @Override
    public final void injectMembers(Object instance) {
        DpadPermissionFragment target = (DpadPermissionFragment) instance;
        target.androidInjector = helper.buildFragmentInjectorMap();
        target.uiTunables = component.networkClientG0.get();
        target.dialogFactory = component.pttRouterK1.get();
        target.viewModelFactory = component.viewModelMapW2.get();
        target.orientationManager = component.pttRecordF1.get();
        target.appViewState = component.pttChannelD1.get();
        target.navigator = component.eschatNavigation.get();
        target.permissionQueueUseCase = component.pttQueueN1.get();
        target.permissionFactory = component.permissionController.get();
        // viewStateManager reuses pttChannelD1, the same member as appViewState, through a second
        // get() call.
        target.viewStateManager = component.pttChannelD1.get();
        // dpadDevice is the one field produced by the static
        // AppComponent2.deviceManager(component) rather than a get() call, so the component has to
        // be passed in explicitly.
        target.dpadDevice = AppComponent2.deviceManager(component);
        target.dpadSoftKeyMng = component.softKeyManager.get();
        target.toolBarCtrl = component.toolbarController.get();
        target.screenActions = component.screenActionsController.get();
    }
}
