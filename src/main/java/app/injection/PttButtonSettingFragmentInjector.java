/*
 * Populates a PTTButtonSettingFragment, taking the injector map from an AppSubcomponent and every
 * remaining dependency from app-component providers, each cast to the field's declared type.
 * Assignments happen in source order, so a provider that returns an unexpected type stops
 * injection midway with the earlier fields already written.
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
import ui.tab.OrientationManager;
import com.milalia.eptt.android.dialog.DialogFactory;
import com.milalia.eptt.android.domain.PermissionQueueUseCase;
import com.milalia.eptt.android.domain.PttViewModelUseCase;
import com.milalia.eptt.android.domain.RefreshPresenceUseCase;
import com.milalia.eptt.android.fragment.PTTButtonSettingFragment;
import com.milalia.eptt.android.viewState.AppViewStateManager;

public final class PttButtonSettingFragmentInjector implements ContextualBinding26 {
  public final AppComponent2 component;

  /**
   * The same AppSubcomponent type TabFragmentInjectorFactory passes along for index 21; here it
   * only builds the fragment injector map.
   */
  public final AppSubcomponent provider;

  public PttButtonSettingFragmentInjector(AppComponent2 component, AppSubcomponent provider) {
    this.component = component;
    this.provider = provider;
  }

  @Override
  public void inject(Object instance) {
    PTTButtonSettingFragment fragment = (PTTButtonSettingFragment) instance;
    // buildFragmentInjectorMap belongs to AppSubcomponent; the injectors that hold an
    // ActivityInjectorComponent call createInjectorMap instead.
    fragment.androidInjector = this.provider.buildFragmentInjectorMap();
    fragment.uiTunables = (PlatformFlags) this.component.networkClientG0.get();
    fragment.dialogFactory = (DialogFactory) this.component.pttRouterK1.get();
    fragment.viewModelFactory = (ViewModelProvider.Factory) this.component.viewModelMapW2.get();
    fragment.orientationManager = (OrientationManager) this.component.pttRecordF1.get();
    // appViewState and viewStateManager both come from pttChannelD1, each through its own get()
    // call.
    fragment.appViewState = (AppViewStateManager) this.component.pttChannelD1.get();
    fragment.permissionQueueUseCase = (PermissionQueueUseCase) this.component.pttQueueN1.get();
    fragment.viewStateManager = (AppViewStateManager) this.component.pttChannelD1.get();
    // userStoreK0 must yield a CoreStateAccessor and audioZ0 a CallManager, or the respective cast
    // throws.
    fragment.commonUseCase = (CoreStateAccessor) this.component.userStoreK0.get();
    fragment.callManagerUseCase = (CallManager) this.component.audioZ0.get();
    fragment.flagStates = (FlagStates) this.component.flagStates.get();
    fragment.pttViewModelUseCase = (PttViewModelUseCase) this.component.pttViewModelUseCase.get();
    fragment.refreshPresenceUseCase = (RefreshPresenceUseCase) this.component.refreshPresenceUseCase.get();
    // configManager is the same provider the settings injectors read for configurationManager.
    fragment.configManager = (ConfigManager) this.component.configManager.get();
    // idleStateHolder must supply an IdleStateHolder. Otherwise the cast fails at inject time, after
    // all earlier fields are already set.
    fragment.settingsProvider = (IdleStateHolder) this.component.idleStateHolder.get();
  }
}
