/*
 * Injects a PermissionListFragment. The AppSubcomponent supplies its injector map. The shared
 * component supplies the base fields plus navigation, the permission queue, a PermissionController
 * and an event listener, each cast to its field type.
 */
package app.injection;

import androidx.lifecycle.ViewModelProvider;

import app.di.factory.ContextualBinding28;
import app.permission.PermissionController;
import app.ui.tunable.PlatformFlags;
import com.milalia.eptt.android.dialog.DialogFactory;
import com.milalia.eptt.android.domain.PermissionQueueUseCase;
import com.milalia.eptt.android.fragment.PermissionListFragment;
import com.milalia.eptt.android.navigation.ESChatNavigation;
import com.milalia.eptt.android.sdklisteners.ESChatEventListener;
import com.milalia.eptt.android.viewState.AppViewStateManager;
import ui.tab.OrientationManager;

public final class PermissionListFragmentInjector8 implements ContextualBinding28 {
  /**
   * Queried through buildFragmentInjectorMap each time a(Object) runs.
   */
  public final AppSubcomponent sessionProvider;

  public final AppComponent2 component;

  public PermissionListFragmentInjector8(AppComponent2 component,
      AppSubcomponent sessionProvider) {
    this.component = component;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public void a(Object instance) {
    // An argument that is not a PermissionListFragment throws ClassCastException. A null passes
    // the cast and then throws NullPointerException at the first field write, after
    // buildFragmentInjectorMap has run.
    PermissionListFragment injectee = (PermissionListFragment) instance;
    injectee.androidInjector = sessionProvider.buildFragmentInjectorMap();
    injectee.uiTunables = (PlatformFlags) component.networkClientG0.get();
    injectee.dialogFactory = (DialogFactory) component.pttRouterK1.get();
    injectee.viewModelFactory = (ViewModelProvider.Factory) component.viewModelMapW2.get();
    injectee.orientationManager = (OrientationManager) component.pttRecordF1.get();
    injectee.appViewState = (AppViewStateManager) component.pttChannelD1.get();
    injectee.navigationController = (ESChatNavigation) component.eschatNavigation.get();
    injectee.permissionQueueUseCase = (PermissionQueueUseCase) component.pttQueueN1.get();
    // The PermissionController provider fills the field named permissionFactory; a mismatched
    // provider type throws ClassCastException here.
    injectee.permissionFactory = (PermissionController) component.permissionController.get();
    injectee.eschatEventListener = (ESChatEventListener) component.eschatEventListener.get();
  }
}
