/*
 * Populates a DpadPttButtonSettingFragment: method a casts the instance, takes its android
 * injector from the AppSubcomponent, and fills the remaining fields from AppComponent2 providers,
 * casting each value to the field's type. The component and subcomponent are fixed at construction
 * and reused for each call. Shared base fields are set first, then configManager, idleStateHolder,
 * toolbarController, actions and navigator.
 */
package app.injection;

import androidx.lifecycle.ViewModelProvider;

import app.component.FeatureComponentFourteen;
import app.config.ConfigManager;
import app.state.CallManager;
import app.state.CoreStateAccessor;
import app.state.FlagStates;
import app.state.IdleStateHolder;
import app.ui.tunable.PlatformFlags;

import com.milalia.eptt.android.dialog.DialogFactory;
import com.milalia.eptt.android.dpad.navigation.toolbar.ESChatToolbarController;
import com.milalia.eptt.android.dpad.settings.DpadPttButtonSettingFragment;
import com.milalia.eptt.android.dpad.settings.PttButtonSettings;
import com.milalia.eptt.android.domain.PermissionQueueUseCase;
import com.milalia.eptt.android.domain.PttViewModelUseCase;
import com.milalia.eptt.android.domain.RefreshPresenceUseCase;
import com.milalia.eptt.android.navigation.ESChatNavigation;
import com.milalia.eptt.android.viewState.AppViewStateManager;
import ui.tab.OrientationManager;

public final class DpadPttButtonSettingFragmentInjector5 implements FeatureComponentFourteen {
    public final AppComponent2 component;
    public final AppSubcomponent provider;

    public DpadPttButtonSettingFragmentInjector5(AppComponent2 appComponent, AppSubcomponent appSubcomponent) {
        this.component = appComponent;
        this.provider = appSubcomponent;
    }

    @Override
    public final void a(Object instance) {
        // A non-DpadPttButtonSettingFragment raises ClassCastException here, before any field
        // changes.
        DpadPttButtonSettingFragment dpadPttButtonSettingFragment = (DpadPttButtonSettingFragment) instance;
        // The android injector map comes from the subcomponent, not from the app component that
        // supplies everything else.
        dpadPttButtonSettingFragment.androidInjector = this.provider.buildFragmentInjectorMap();
        // Each cast below fails with ClassCastException if its provider returns another type, and
        // fields assigned before that point stay set, so the fragment can end up partly filled.
        dpadPttButtonSettingFragment.uiTunables = (PlatformFlags) this.component.networkClientG0.get();
        dpadPttButtonSettingFragment.dialogFactory = (DialogFactory) this.component.pttRouterK1.get();
        dpadPttButtonSettingFragment.viewModelFactory = (ViewModelProvider.Factory) this.component.viewModelMapW2.get();
        dpadPttButtonSettingFragment.orientationManager = (OrientationManager) this.component.pttRecordF1.get();
        dpadPttButtonSettingFragment.appViewState = (AppViewStateManager) this.component.pttChannelD1.get();
        dpadPttButtonSettingFragment.permissionQueueUseCase = (PermissionQueueUseCase) this.component.pttQueueN1.get();
        // Reads pttChannelD1 again, as appViewState did; one object or two depends on that
        // provider.
        dpadPttButtonSettingFragment.viewStateManager = (AppViewStateManager) this.component.pttChannelD1.get();
        dpadPttButtonSettingFragment.commonUseCase = (CoreStateAccessor) this.component.userStoreK0.get();
        dpadPttButtonSettingFragment.callManagerUseCase = (CallManager) this.component.audioZ0.get();
        dpadPttButtonSettingFragment.flagStates = (FlagStates) this.component.flagStates.get();
        dpadPttButtonSettingFragment.pttViewModelUseCase = (PttViewModelUseCase) this.component.pttViewModelUseCase.get();
        dpadPttButtonSettingFragment.refreshPresenceUseCase = (RefreshPresenceUseCase) this.component.refreshPresenceUseCase.get();
        dpadPttButtonSettingFragment.configManager = (ConfigManager) this.component.configManager.get();
        dpadPttButtonSettingFragment.idleStateHolder = (IdleStateHolder) this.component.idleStateHolder.get();
        dpadPttButtonSettingFragment.toolbarController = (ESChatToolbarController) this.component.toolbarController.get();
        // The actions field is filled from the notifier provider, whose value must be a
        // PttButtonSettings for the cast to pass.
        dpadPttButtonSettingFragment.actions = (PttButtonSettings) this.component.notifier.get();
        dpadPttButtonSettingFragment.navigator = (ESChatNavigation) this.component.eschatNavigation.get();
    }
}
