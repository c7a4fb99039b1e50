/*
 * Fills the fields of a DpadEmailSupport fragment in one inject call. The android injector map
 * comes from the ActivityInjectorComponent, and every other value comes from the AppComponent2.
 * Both components are set once in the constructor and kept final, so one instance can serve many
 * fragments. Each get() asks its provider again, so the provider's own scope decides whether a
 * value is shared or fresh.
 */
package app.injection;

import app.component.FeatureComponentSeven;
import com.milalia.eptt.android.dpad.emailsupport.DpadEmailSupport;

public final class DpadEmailSupportInjector15 implements FeatureComponentSeven {

    @Override
    public void inject(Object o) {
        // Any argument that is not a DpadEmailSupport fails here with a ClassCastException. A null
        // argument passes the cast and fails at the first field write.
        DpadEmailSupport fragment = (DpadEmailSupport) o;
        fragment.androidInjector = this.scopeProvider.createInjectorMap();
        fragment.uiTunables = this.component.networkClientG0.get();
        fragment.dialogFactory = this.component.pttRouterK1.get();
        fragment.viewModelFactory = this.component.viewModelMapW2.get();
        fragment.orientationManager = this.component.pttRecordF1.get();
        fragment.appViewState = this.component.pttChannelD1.get();
        fragment.permissionQueueUseCase = this.component.pttQueueN1.get();
        // viewStateManager reads the same pttChannelD1 provider as appViewState above.
        fragment.viewStateManager = this.component.pttChannelD1.get();
        fragment.commonUseCase = this.component.userStoreK0.get();
        fragment.callManagerUseCase = this.component.audioZ0.get();
        fragment.flagStates = this.component.flagStates.get();
        fragment.pttViewModelUseCase = this.component.pttViewModelUseCase.get();
        fragment.refreshPresenceUseCase = this.component.refreshPresenceUseCase.get();
        fragment.navigation = this.component.eschatNavigation.get();
        fragment.dpadSoftKeyMng = this.component.softKeyManager.get();
        // The device manager comes from a static helper on AppComponent2 that takes the component,
        // not from a provider field.
        fragment.dpadDevice = AppComponent2.deviceManager(this.component);
        fragment.screenActionsController = this.component.screenActionsController.get();
        fragment.toolbarController = this.component.toolbarController.get();
        fragment.commonUseCase = this.component.userStoreK0.get();
        fragment.customDrawer = this.component.toolbarControllerHolder.get();
        return;
    }
    public final AppComponent2 component;
    public final ActivityInjectorComponent scopeProvider;
    public DpadEmailSupportInjector15(AppComponent2 component,ActivityInjectorComponent scopeProvider ) {

        this.component = component;
        this.scopeProvider = scopeProvider;
    }
}
