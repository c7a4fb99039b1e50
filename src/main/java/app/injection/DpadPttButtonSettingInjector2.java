/*
 * Fills a DpadPttButtonSettingFragment's injected fields from AppComponent2 alone, the component
 * being the constructor's only argument. androidInjector comes from the component's own
 * injectorMap(); every other field is read from a component provider through get() and cast to the
 * field's type, in the order written. A provider that yields the wrong type therefore throws
 * ClassCastException and leaves all later fields unset.
 */
package app.injection;

import androidx.lifecycle.ViewModelProvider;

import app.component.FeatureComponentFourteen;
import app.state.CallManager;
import app.state.CoreStateAccessor;
import app.state.FlagStates;
import app.state.IdleStateHolder;
import app.ui.tunable.PlatformFlags;
import com.milalia.eptt.android.dialog.DialogFactory;
import com.milalia.eptt.android.domain.PermissionQueueUseCase;
import com.milalia.eptt.android.domain.PttViewModelUseCase;
import com.milalia.eptt.android.domain.RefreshPresenceUseCase;
import com.milalia.eptt.android.dpad.navigation.toolbar.ESChatToolbarController;
import com.milalia.eptt.android.dpad.settings.DpadPttButtonSettingFragment;
import com.milalia.eptt.android.dpad.settings.PttButtonSettings;
import com.milalia.eptt.android.navigation.ESChatNavigation;
import com.milalia.eptt.android.viewState.AppViewStateManager;
import app.config.ConfigManager;
import ui.tab.OrientationManager;

public final class DpadPttButtonSettingInjector2 implements FeatureComponentFourteen {
    public final AppComponent2 component;

    public DpadPttButtonSettingInjector2(AppComponent2 component) {
        this.component = component;
    }

    @Override
    public void a(Object instance) {
        // A null instance passes this cast and fails with NullPointerException at the first field
        // write; any other type throws ClassCastException.
        DpadPttButtonSettingFragment dpadPttButtonSettingFragment = (DpadPttButtonSettingFragment) instance;

        AppComponent2 com2 = this.component;

        // With no subcomponent held, the child injector map is taken from the component's own
        // injectorMap() on every a() call.
        dpadPttButtonSettingFragment.androidInjector = com2.injectorMap();
        dpadPttButtonSettingFragment.uiTunables = (PlatformFlags) com2.networkClientG0.get();
        dpadPttButtonSettingFragment.dialogFactory = (DialogFactory) com2.pttRouterK1.get();
        dpadPttButtonSettingFragment.viewModelFactory = (ViewModelProvider.Factory) com2.viewModelMapW2.get();
        dpadPttButtonSettingFragment.orientationManager = (OrientationManager) com2.pttRecordF1.get();
        dpadPttButtonSettingFragment.appViewState = (AppViewStateManager) com2.pttChannelD1.get();
        dpadPttButtonSettingFragment.permissionQueueUseCase = (PermissionQueueUseCase) com2.pttQueueN1.get();
        // A second pttChannelD1.get() call, separate from the one made for appViewState.
        dpadPttButtonSettingFragment.viewStateManager = (AppViewStateManager) com2.pttChannelD1.get();

        dpadPttButtonSettingFragment.commonUseCase = (CoreStateAccessor) com2.userStoreK0.get();
        dpadPttButtonSettingFragment.callManagerUseCase = (CallManager) com2.audioZ0.get();
        dpadPttButtonSettingFragment.flagStates = (FlagStates) com2.flagStates.get();
        dpadPttButtonSettingFragment.pttViewModelUseCase = (PttViewModelUseCase) com2.pttViewModelUseCase.get();
        dpadPttButtonSettingFragment.refreshPresenceUseCase = (RefreshPresenceUseCase) com2.refreshPresenceUseCase.get();

        // The dpad-only fields start here. configManager must keep yielding a ConfigManager and
        // idleStateHolder an IdleStateHolder, or these casts fail.
        dpadPttButtonSettingFragment.configManager = (ConfigManager) com2.configManager.get();
        dpadPttButtonSettingFragment.idleStateHolder = (IdleStateHolder) com2.idleStateHolder.get();
        dpadPttButtonSettingFragment.toolbarController = (ESChatToolbarController) com2.toolbarController.get();
        // actions is read from the notifier provider and cast to PttButtonSettings, so notifier
        // must yield that type or the cast throws ClassCastException.
        dpadPttButtonSettingFragment.actions = (PttButtonSettings) com2.notifier.get();
        // Set last, so navigator keeps its previous value if any earlier get() call or cast
        // throws.
        dpadPttButtonSettingFragment.navigator = (ESChatNavigation) com2.eschatNavigation.get();
    }
}
