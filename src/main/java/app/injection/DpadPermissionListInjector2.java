/*
 * Fills a DpadPermissionListFragment's injected fields: androidInjector from the AppSubcomponent's
 * buildFragmentInjectorMap, dpadDevice from the static AppComponent2.deviceManager, and the rest
 * from AppComponent2 providers via get(). No casts are written, so the code compiles only if each
 * provider's get() type is already assignable to its field.
 */
package app.injection;

import app.component.FeatureComponentTwelve;
import com.milalia.eptt.android.dpad.settings.DpadPermissionListFragment;

public final class DpadPermissionListInjector2 implements FeatureComponentTwelve {
    public final AppComponent2 component;
    /**
     * Its only use is producing the fragment's androidInjector.
     */
    public final AppSubcomponent provider;

    public DpadPermissionListInjector2(AppComponent2 component, AppSubcomponent m) {
        this.component = component;
        this.provider = m;
    }

    @Override
    public void a(Object instance) {
        // A null instance passes the cast and fails with NullPointerException at the first field
        // write; any other object that is not a DpadPermissionListFragment throws
        // ClassCastException.
        DpadPermissionListFragment dpadPermissionListFragment = (DpadPermissionListFragment) instance;

        dpadPermissionListFragment.androidInjector = this.provider.buildFragmentInjectorMap();

        AppComponent2 com2 = this.component;

        dpadPermissionListFragment.uiTunables = com2.networkClientG0.get();
        dpadPermissionListFragment.dialogFactory = com2.pttRouterK1.get();
        dpadPermissionListFragment.viewModelFactory = com2.viewModelMapW2.get();
        dpadPermissionListFragment.orientationManager = com2.pttRecordF1.get();
        dpadPermissionListFragment.appViewState = com2.pttChannelD1.get();
        dpadPermissionListFragment.navigationController = com2.eschatNavigation.get();

        dpadPermissionListFragment.permissionQueueUseCase = com2.pttQueueN1.get();
        dpadPermissionListFragment.permissionFactory = com2.permissionController.get();
        dpadPermissionListFragment.eschatEventListener = com2.eschatEventListener.get();
        dpadPermissionListFragment.dpadDevice = AppComponent2.deviceManager(com2);
        dpadPermissionListFragment.dpadSoftKeyMng = com2.softKeyManager.get();
        dpadPermissionListFragment.toolBarCtrl = com2.toolbarController.get();
        dpadPermissionListFragment.screenActions = com2.screenActionsController.get();
    }
}
