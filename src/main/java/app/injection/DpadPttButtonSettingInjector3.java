/*
 * Injects a DpadPttButtonSettingFragment by assigning each of its fields from an AppComponent2
 * provider, except the Android injector map, which the ActivityInjectorComponent builds. Every
 * value is fetched with get and cast to its field's type, so a mismatched provider throws
 * ClassCastException at that assignment after the earlier fields are already set. Some providers
 * feed more than one field, and each field makes its own get call.
 */
package app.injection;

import androidx.lifecycle.ViewModelProvider;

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
import app.state.CallManager;
import app.state.CoreStateAccessor;
import app.state.FlagStates;
import app.state.IdleStateHolder;
import app.component.FeatureComponentFourteen;
import ui.tab.OrientationManager;
import app.ui.tunable.PlatformFlags;

public final class DpadPttButtonSettingInjector3 implements FeatureComponentFourteen {
  /**
   * Supplies every provider below except the injector map.
   */
  public final AppComponent2 component;

  /**
   * Activity-level source, read only for createInjectorMap.
   */
  public final ActivityInjectorComponent dataSource;

  public DpadPttButtonSettingInjector3(AppComponent2 component,
      ActivityInjectorComponent dataSource) {
    this.component = component;
    this.dataSource = dataSource;
  }

  @Override
  public final void a(Object o) {
    DpadPttButtonSettingFragment instance = (DpadPttButtonSettingFragment) o;
    instance.androidInjector=(dataSource.createInjectorMap());
    instance.uiTunables=((PlatformFlags) (component.networkClientG0.get()));
    instance.dialogFactory=((DialogFactory) (component.pttRouterK1.get()));
    instance.viewModelFactory=((ViewModelProvider.Factory) (component.viewModelMapW2.get()));
    instance.orientationManager=((OrientationManager) (component.pttRecordF1.get()));
    instance.appViewState=((AppViewStateManager) (component.pttChannelD1.get()));
    instance.permissionQueueUseCase=((PermissionQueueUseCase) (component.pttQueueN1.get()));
    // Second read of pttChannelD1, the same provider as appViewState; both fields hold one object
    // only if that provider returns the same instance on each get.
    instance.viewStateManager=((AppViewStateManager) (component.pttChannelD1.get()));
    // userStoreK0 has to return a CoreStateAccessor for this cast to succeed.
    instance.commonUseCase=((CoreStateAccessor) (component.userStoreK0.get()));
    instance.callManagerUseCase=((CallManager) (component.audioZ0.get()));
    instance.flagStates=((FlagStates) (component.flagStates.get()));
    instance.pttViewModelUseCase=((PttViewModelUseCase) (component.pttViewModelUseCase.get()));
    instance.refreshPresenceUseCase=((RefreshPresenceUseCase) (component.refreshPresenceUseCase.get()));
    instance.configManager=((ConfigManager) (component.configManager.get()));
    instance.idleStateHolder=((IdleStateHolder) (component.idleStateHolder.get()));
    instance.toolbarController=((ESChatToolbarController) (component.toolbarController.get()));
    // The notifier provider has to return a PttButtonSettings for this cast to succeed.
    instance.actions=((PttButtonSettings) (component.notifier.get()));
    instance.navigator=((ESChatNavigation) (component.eschatNavigation.get()));
  }
}
