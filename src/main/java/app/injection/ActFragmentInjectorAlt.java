/*
 * Populates an ActFragment's injected fields by reading one provider per field from the shared
 * component. It is built with two sources: the component for every service field, and an
 * activity-level source that supplies only the fragment's own injector registry. A maintainer
 * changing a field type on ActFragment must change the matching cast here, because each cast is
 * checked only when a(...) runs.
 */
package app.injection;

import androidx.lifecycle.ViewModelProvider;

import app.di.factory.ContextualBinding17;
import app.state.CallManager;
import app.state.CoreStateAccessor;
import app.state.FlagStates;
import app.ui.tunable.PlatformFlags;
import com.milalia.eptt.android.dialog.DialogFactory;
import com.milalia.eptt.android.domain.PttViewModelUseCase;
import com.milalia.eptt.android.domain.PermissionQueueUseCase;
import com.milalia.eptt.android.domain.RefreshPresenceUseCase;
import com.milalia.eptt.android.fragment.ActFragment;
import com.milalia.eptt.android.viewState.AppViewStateManager;
import ui.tab.OrientationManager;

public final class ActFragmentInjectorAlt implements ContextualBinding17 {
  public final AppComponent2 component;

  /**
   * Holds the activity-level source, which is read only to build the fragment's injector registry.
   */
  public final AppComponent activitySource;

  public ActFragmentInjectorAlt(AppComponent2 component, AppComponent activitySource) {
    this.component = component;
    this.activitySource = activitySource;
  }

  /**
   * The argument must be an ActFragment, or the cast throws ClassCastException before any field is
   * set; fields are then filled in the fixed order below.
   */
  @Override public void a(Object fragment) {
    ActFragment actFragment = (ActFragment) fragment;
    // The registry comes from activitySource and not from the component, so the fragment's child
    // injections resolve against whatever activitySource.createRegistry() returns.
    actFragment.androidInjector = activitySource.createRegistry();
    actFragment.uiTunables = (PlatformFlags) component.networkClientG0.get();
    actFragment.dialogFactory = (DialogFactory) component.pttRouterK1.get();
    actFragment.viewModelFactory = (ViewModelProvider.Factory) component.viewModelMapW2.get();
    actFragment.orientationManager = (OrientationManager) component.pttRecordF1.get();
    actFragment.appViewState = (AppViewStateManager) component.pttChannelD1.get();
    actFragment.permissionQueueUseCase = (PermissionQueueUseCase) component.pttQueueN1.get();
    // Same provider as appViewState two lines up, so both fields hold whatever pttChannelD1
    // returns on each of its two calls.
    actFragment.viewStateManager = (AppViewStateManager) component.pttChannelD1.get();
    actFragment.commonUseCase = (CoreStateAccessor) component.userStoreK0.get();
    actFragment.callManagerUseCase = (CallManager) component.audioZ0.get();
    actFragment.flagStates = (FlagStates) component.flagStates.get();
    actFragment.pttViewModelUseCase = (PttViewModelUseCase) component.pttViewModelUseCase.get();
    actFragment.refreshPresenceUseCase = (RefreshPresenceUseCase) component.refreshPresenceUseCase.get();
  }
}
