/*
 * Fills a PTTButtonSettingFragment's injected fields. The injector map comes from a
 * PttActivityInjector, and every service comes from the shared component. The first thirteen
 * assignments follow the same provider order as ActFragmentInjectorAlt and
 * ViewImageFragmentInjector2, so a provider renamed on the component must be changed in all three.
 * The fragment additionally gets a config manager and an idle state holder.
 */
package app.injection;

import androidx.lifecycle.ViewModelProvider;

import app.config.ConfigManager;
import app.di.factory.ContextualBinding26;
import app.state.CallManager;
import app.state.CoreStateAccessor;
import app.state.FlagStates;
import app.state.IdleStateHolder;
import app.ui.tunable.PlatformFlags;
import com.milalia.eptt.android.dialog.DialogFactory;
import com.milalia.eptt.android.domain.PttViewModelUseCase;
import com.milalia.eptt.android.domain.RefreshPresenceUseCase;
import com.milalia.eptt.android.domain.PermissionQueueUseCase;
import com.milalia.eptt.android.fragment.PTTButtonSettingFragment;
import com.milalia.eptt.android.viewState.AppViewStateManager;
import ui.tab.OrientationManager;

public final class PTTButtonSettingFragmentInjector2 implements ContextualBinding26 {
  public final AppComponent2 component;

  /**
   * Used only for createInjectorMap; none of the service fields come from it.
   */
  public final PttActivityInjector viewModelHolder;

  public PTTButtonSettingFragmentInjector2(AppComponent2 component,
      PttActivityInjector viewModelHolder) {
    this.component = component;
    this.viewModelHolder = viewModelHolder;
  }

  /**
   * A non-PTTButtonSettingFragment argument fails the cast with ClassCastException before any
   * field is written.
   */
  @Override public void a(Object fragment) {
    PTTButtonSettingFragment pTTButtonSettingFragment = (PTTButtonSettingFragment) fragment;
    pTTButtonSettingFragment.androidInjector = viewModelHolder.createInjectorMap();
    pTTButtonSettingFragment.uiTunables = (PlatformFlags) component.networkClientG0.get();
    pTTButtonSettingFragment.dialogFactory = (DialogFactory) component.pttRouterK1.get();
    pTTButtonSettingFragment.viewModelFactory = (ViewModelProvider.Factory) component.viewModelMapW2.get();
    pTTButtonSettingFragment.orientationManager = (OrientationManager) component.pttRecordF1.get();
    pTTButtonSettingFragment.appViewState = (AppViewStateManager) component.pttChannelD1.get();
    pTTButtonSettingFragment.permissionQueueUseCase = (PermissionQueueUseCase) component.pttQueueN1.get();
    // pttChannelD1 is read a second time, so viewStateManager and appViewState both get that
    // provider's result.
    pTTButtonSettingFragment.viewStateManager = (AppViewStateManager) component.pttChannelD1.get();
    pTTButtonSettingFragment.commonUseCase = (CoreStateAccessor) component.userStoreK0.get();
    pTTButtonSettingFragment.callManagerUseCase = (CallManager) component.audioZ0.get();
    pTTButtonSettingFragment.flagStates = (FlagStates) component.flagStates.get();
    pTTButtonSettingFragment.pttViewModelUseCase = (PttViewModelUseCase) component.pttViewModelUseCase.get();
    pTTButtonSettingFragment.refreshPresenceUseCase = (RefreshPresenceUseCase) component.refreshPresenceUseCase.get();
    // Here configManager is cast to ConfigManager; the settings injectors read the same provider
    // without a cast.
    pTTButtonSettingFragment.configManager = (ConfigManager) component.configManager.get();
    // settingsProvider is typed as IdleStateHolder, so idleStateHolder must yield that type.
    pTTButtonSettingFragment.settingsProvider = (IdleStateHolder) component.idleStateHolder.get();
  }
}
