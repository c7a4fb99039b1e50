/*
 * Populates a ViewImageFragment's injected fields. The injector map comes from a
 * PttActivityInjector, and every other value comes from the shared component. Its first thirteen
 * assignments mirror ActFragmentInjectorAlt. The fragment additionally receives a second view
 * model factory and an image utility.
 */
package app.injection;

import androidx.lifecycle.ViewModelProvider;

import app.di.factory.ContextualBinding6;
import app.state.CallManager;
import app.state.CoreStateAccessor;
import app.state.FlagStates;
import app.ui.tunable.PlatformFlags;
import com.milalia.eptt.android.dialog.DialogFactory;
import com.milalia.eptt.android.domain.PttViewModelUseCase;
import com.milalia.eptt.android.domain.PermissionQueueUseCase;
import com.milalia.eptt.android.domain.RefreshPresenceUseCase;
import com.milalia.eptt.android.fragment.ViewImageFragment;
import com.milalia.eptt.android.messaging.ImageUtil;
import com.milalia.eptt.android.viewState.AppViewStateManager;
import ui.tab.OrientationManager;

public final class ViewImageFragmentInjector2 implements ContextualBinding6 {
  public final AppComponent2 component;

  /**
   * Read only to build the fragment's injector map through createInjectorMap.
   */
  public final PttActivityInjector viewModelHolder;

  public ViewImageFragmentInjector2(AppComponent2 component,
      PttActivityInjector viewModelHolder) {
    this.component = component;
    this.viewModelHolder = viewModelHolder;
  }

  /**
   * The argument must be a ViewImageFragment, otherwise ClassCastException is thrown before any
   * field is set.
   */
  @Override public void a(Object fragment) {
    ViewImageFragment viewImageFragment = (ViewImageFragment) fragment;
    viewImageFragment.androidInjector = viewModelHolder.createInjectorMap();
    viewImageFragment.uiTunables = (PlatformFlags) component.networkClientG0.get();
    viewImageFragment.dialogFactory = (DialogFactory) component.pttRouterK1.get();
    viewImageFragment.viewModelFactory = (ViewModelProvider.Factory) component.viewModelMapW2.get();
    viewImageFragment.orientationManager = (OrientationManager) component.pttRecordF1.get();
    viewImageFragment.appViewState = (AppViewStateManager) component.pttChannelD1.get();
    viewImageFragment.permissionQueueUseCase = (PermissionQueueUseCase) component.pttQueueN1.get();
    // pttChannelD1 is read again here, so viewStateManager and appViewState both take that
    // provider's result.
    viewImageFragment.viewStateManager = (AppViewStateManager) component.pttChannelD1.get();
    viewImageFragment.commonUseCase = (CoreStateAccessor) component.userStoreK0.get();
    viewImageFragment.callManagerUseCase = (CallManager) component.audioZ0.get();
    viewImageFragment.flagStates = (FlagStates) component.flagStates.get();
    viewImageFragment.pttViewModelUseCase = (PttViewModelUseCase) component.pttViewModelUseCase.get();
    viewImageFragment.refreshPresenceUseCase = (RefreshPresenceUseCase) component.refreshPresenceUseCase.get();
    // eschatFactory is filled from viewModelMapW2, the same provider as viewModelFactory above.
    viewImageFragment.eschatFactory = (ViewModelProvider.Factory) component.viewModelMapW2.get();
    viewImageFragment.imageUtil = (ImageUtil) component.imageUtil.get();
  }
}
