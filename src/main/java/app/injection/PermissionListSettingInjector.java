/*
 * Field-injects a DpadPermissionListFragment from one AppComponent2 with no parent component.
 * androidInjector comes from module.injectorMap() and dpadDevice from the static
 * AppComponent2.deviceManager. Every other field comes from a module provider. A wrong argument
 * type fails at the cast, before any field is set.
 */
package app.injection;

import app.component.FeatureComponentTwelve;
import com.milalia.eptt.android.dpad.settings.DpadPermissionListFragment;

public final class PermissionListSettingInjector implements FeatureComponentTwelve {

    public final AppComponent2 module;

    public PermissionListSettingInjector(AppComponent2 module) {
        this.module = module;
    }

    @Override
    public void inject(Object instance) {
        DpadPermissionListFragment frag = (DpadPermissionListFragment) instance;
        frag.androidInjector = module.injectorMap();

        frag.uiTunables = module.networkClientG0.get();
        frag.dialogFactory = module.pttRouterK1.get();
        frag.viewModelFactory = module.viewModelMapW2.get();
        frag.orientationManager = module.pttRecordF1.get();
        frag.appViewState = module.pttChannelD1.get();
        frag.navigationController = module.eschatNavigation.get();
        frag.permissionQueueUseCase = module.pttQueueN1.get();
        frag.permissionFactory = module.permissionController.get();
        frag.eschatEventListener = module.eschatEventListener.get();
        // This is the same static helper EmailSupportInjector4 uses for its dpadDevice. It takes
        // the component as an argument rather than being a provider.
        frag.dpadDevice = AppComponent2.deviceManager(module);
        frag.dpadSoftKeyMng = module.softKeyManager.get();
        frag.toolBarCtrl = module.toolbarController.get();
        frag.screenActions = module.screenActionsController.get();
    }
}
