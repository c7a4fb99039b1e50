/*
 * Fills a DpadEmailSupport's injected fields when a() is called with it. The child injector comes
 * from the AppSubcomponent given to the constructor; every other field is read from a provider
 * field on AppComponent2 through get(), except dpadDevice, which comes from the static
 * AppComponent2.deviceManager. The casts require each provider to yield its field's type;
 * otherwise ClassCastException stops the method with the earlier fields already set and the later
 * ones untouched.
 */
package app.injection;

import androidx.lifecycle.ViewModelProvider;

import app.component.FeatureComponentSeven;
import app.state.CallManager;
import app.state.CoreStateAccessor;
import app.state.FlagStates;
import app.ui.tunable.PlatformFlags;
import com.milalia.eptt.android.dialog.DialogFactory;
import com.milalia.eptt.android.domain.PermissionQueueUseCase;
import com.milalia.eptt.android.domain.PttViewModelUseCase;
import com.milalia.eptt.android.domain.RefreshPresenceUseCase;
import com.milalia.eptt.android.dpad.actions.ScreenActionsController;
import com.milalia.eptt.android.dpad.emailsupport.DpadEmailSupport;
import com.milalia.eptt.android.dpad.navigation.toolbar.ESChatToolbarController;
import com.milalia.eptt.android.navigation.ESChatNavigation;
import com.milalia.eptt.android.viewState.AppViewStateManager;
import app.dpad.ToolbarControllerHolder;
import dpad.events.SoftKeyManager;
import ui.tab.OrientationManager;

public final class DpadEmailSupportInjector7 implements FeatureComponentSeven {
    public final AppComponent2 component;
    /**
     * Used only for buildFragmentInjectorMap, whose result becomes androidInjector.
     */
    public final AppSubcomponent provider;

    public DpadEmailSupportInjector7(AppComponent2 component, AppSubcomponent m) {
        this.component = component;
        this.provider = m;
    }

    @Override
    public void a(Object instance) {
        // A null instance passes this cast, then fails with NullPointerException at the first
        // field write, after buildFragmentInjectorMap has already been called.
        DpadEmailSupport dpadEmailSupport = (DpadEmailSupport) instance;

        dpadEmailSupport.androidInjector = this.provider.buildFragmentInjectorMap();

        AppComponent2 com2 = this.component;

        dpadEmailSupport.uiTunables = (PlatformFlags) com2.networkClientG0.get();
        dpadEmailSupport.dialogFactory = (DialogFactory) com2.pttRouterK1.get();
        dpadEmailSupport.viewModelFactory = (ViewModelProvider.Factory) com2.viewModelMapW2.get();
        dpadEmailSupport.orientationManager = (OrientationManager) com2.pttRecordF1.get();
        dpadEmailSupport.appViewState = (AppViewStateManager) com2.pttChannelD1.get();
        dpadEmailSupport.permissionQueueUseCase = (PermissionQueueUseCase) com2.pttQueueN1.get();
        // appViewState and viewStateManager each come from a separate pttChannelD1.get() call;
        // whether both end up holding the same object depends on that provider.
        dpadEmailSupport.viewStateManager = (AppViewStateManager) com2.pttChannelD1.get();

        // This first value is replaced by the later assignment, so the field ends up holding the
        // result of the second get() call.
        dpadEmailSupport.commonUseCase = (CoreStateAccessor) com2.userStoreK0.get();
        dpadEmailSupport.callManagerUseCase = (CallManager) com2.audioZ0.get();
        dpadEmailSupport.flagStates = (FlagStates) com2.flagStates.get();
        dpadEmailSupport.pttViewModelUseCase = (PttViewModelUseCase) com2.pttViewModelUseCase.get();
        dpadEmailSupport.refreshPresenceUseCase = (RefreshPresenceUseCase) com2.refreshPresenceUseCase.get();
        dpadEmailSupport.navigation = (ESChatNavigation) com2.eschatNavigation.get();

        dpadEmailSupport.dpadSoftKeyMng = (SoftKeyManager) com2.softKeyManager.get();
        // Unlike its neighbours, dpadDevice comes from a static AppComponent2 method that takes
        // the component, not from a provider field.
        dpadEmailSupport.dpadDevice = AppComponent2.deviceManager(com2);
        dpadEmailSupport.screenActionsController = (ScreenActionsController) com2.screenActionsController.get();
        dpadEmailSupport.toolbarController = (ESChatToolbarController) com2.toolbarController.get();
        // commonUseCase is written again with its own userStoreK0.get() call.
        dpadEmailSupport.commonUseCase = (CoreStateAccessor) com2.userStoreK0.get();
        dpadEmailSupport.customDrawer = (ToolbarControllerHolder) com2.toolbarControllerHolder.get();
    }
}
