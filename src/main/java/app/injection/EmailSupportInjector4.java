/*
 * Field-injects a DpadEmailSupport screen from one AppComponent2 with no parent component. inject
 * casts its argument and takes androidInjector from module.injectorMap(). It fills the remaining
 * fields from module providers plus the static AppComponent2.deviceManager helper. The component
 * is the only state held, so the instance can be reused.
 */
package app.injection;

import app.component.FeatureComponentSeven;
import com.milalia.eptt.android.dpad.emailsupport.DpadEmailSupport;

public final class EmailSupportInjector4 implements FeatureComponentSeven {

    public final AppComponent2 module;

    public EmailSupportInjector4(AppComponent2 module) {
        this.module = module;
    }

    @Override
    public void inject(Object instance) {
        DpadEmailSupport frag = (DpadEmailSupport) instance;
        frag.androidInjector = module.injectorMap();

        frag.uiTunables = module.networkClientG0.get();
        frag.dialogFactory = module.pttRouterK1.get();
        frag.viewModelFactory = module.viewModelMapW2.get();
        frag.orientationManager = module.pttRecordF1.get();
        frag.appViewState = module.pttChannelD1.get();
        frag.permissionQueueUseCase = module.pttQueueN1.get();
        // appViewState and viewStateManager both come from pttChannelD1, each through its own
        // get() call. Whether they hold the same object depends on how that provider is scoped.
        frag.viewStateManager = module.pttChannelD1.get();

        frag.commonUseCase = module.userStoreK0.get();
        frag.callManagerUseCase = module.audioZ0.get();
        frag.flagStates = module.flagStates.get();
        frag.pttViewModelUseCase = module.pttViewModelUseCase.get();
        frag.refreshPresenceUseCase = module.refreshPresenceUseCase.get();
        frag.navigation = module.eschatNavigation.get();

        frag.dpadSoftKeyMng = module.softKeyManager.get();
        // The only field not read from a provider: deviceManager is a static method that takes the
        // component as its argument.
        frag.dpadDevice = AppComponent2.deviceManager(module);
        frag.screenActionsController = module.screenActionsController.get();
        frag.toolbarController = module.toolbarController.get();
        frag.commonUseCase = module.userStoreK0.get();
        frag.customDrawer = module.toolbarControllerHolder.get();
    }
}
