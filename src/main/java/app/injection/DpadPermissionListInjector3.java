/*
 * Fills the fields of a DpadPermissionListFragment in one inject call. The android injector map
 * comes from the ActivityInjectorComponent, and the tunables, dialogs, view models, navigation,
 * permission controller, soft keys, toolbar and screen actions come from the AppComponent2. Both
 * components are fixed in the constructor, so the same instance can inject repeatedly. Each
 * provider get() runs on every call.
 */
package app.injection;

import app.component.FeatureComponentTwelve;
import com.milalia.eptt.android.dpad.settings.DpadPermissionListFragment;

public final class DpadPermissionListInjector3 implements FeatureComponentTwelve {

    @Override
    public void inject(Object o) {
        // A non-DpadPermissionListFragment argument fails here with a ClassCastException.
        DpadPermissionListFragment fragment = (DpadPermissionListFragment) o;
        fragment.androidInjector = this.scopeProvider.createInjectorMap();
        fragment.uiTunables = this.component.networkClientG0.get();
        fragment.dialogFactory = this.component.pttRouterK1.get();
        fragment.viewModelFactory = this.component.viewModelMapW2.get();
        fragment.orientationManager = this.component.pttRecordF1.get();
        fragment.appViewState = this.component.pttChannelD1.get();
        fragment.navigationController = this.component.eschatNavigation.get();
        fragment.permissionQueueUseCase = this.component.pttQueueN1.get();
        fragment.permissionFactory = this.component.permissionController.get();
        fragment.eschatEventListener = this.component.eschatEventListener.get();
        // The device manager is obtained through a static AppComponent2 helper given the
        // component, unlike the provider-based fields.
        fragment.dpadDevice = AppComponent2.deviceManager(this.component);
        fragment.dpadSoftKeyMng = this.component.softKeyManager.get();
        fragment.toolBarCtrl = this.component.toolbarController.get();
        fragment.screenActions = this.component.screenActionsController.get();
        return;
    }
    public final AppComponent2 component;
    public final ActivityInjectorComponent scopeProvider;
    public DpadPermissionListInjector3(AppComponent2 component,ActivityInjectorComponent scopeProvider ) {

        this.component = component;
        this.scopeProvider = scopeProvider;
    }
}
