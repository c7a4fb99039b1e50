/*
 * Fills a PermissionListFragment much as DpadPermissionFragmentInjector fills its fragment: the
 * injector map comes from the activity-level component, and the rest comes from app-component
 * providers with explicit casts. It sets no view-state manager, device, soft-key, toolbar or
 * screen-action fields, and it adds an event listener from eschatEventListener.
 */
package app.injection;

import androidx.lifecycle.ViewModelProvider;

import app.di.factory.ContextualBinding28;
import app.ui.tunable.PlatformFlags;
import com.milalia.eptt.android.dialog.DialogFactory;
import com.milalia.eptt.android.domain.PermissionQueueUseCase;
import com.milalia.eptt.android.fragment.PermissionListFragment;
import com.milalia.eptt.android.navigation.ESChatNavigation;
import com.milalia.eptt.android.sdklisteners.ESChatEventListener;
import com.milalia.eptt.android.viewState.AppViewStateManager;
import app.permission.PermissionController;
import ui.tab.OrientationManager;

public final class PermissionListFragmentInjector implements ContextualBinding28 {
  public final AppComponent2 component;

  /**
   * Used once per inject, for createInjectorMap.
   */
  public final ActivityInjectorComponent provider;

  public PermissionListFragmentInjector(AppComponent2 component,
      ActivityInjectorComponent provider) {
    this.component = component;
    this.provider = provider;
  }

  @Override
  public void inject(Object instance) {
    // The cast runs before any assignment, so a wrong instance type throws while the object is
    // still untouched.
    PermissionListFragment fragment = (PermissionListFragment) instance;
    fragment.androidInjector = this.provider.createInjectorMap();
    fragment.uiTunables = (PlatformFlags) this.component.networkClientG0.get();
    fragment.dialogFactory = (DialogFactory) this.component.pttRouterK1.get();
    fragment.viewModelFactory = (ViewModelProvider.Factory) this.component.viewModelMapW2.get();
    fragment.orientationManager = (OrientationManager) this.component.pttRecordF1.get();
    fragment.appViewState = (AppViewStateManager) this.component.pttChannelD1.get();
    fragment.navigationController = (ESChatNavigation) this.component.eschatNavigation.get();
    fragment.permissionQueueUseCase = (PermissionQueueUseCase) this.component.pttQueueN1.get();
    // The permissionController provider must yield a PermissionController; any other type fails
    // here after the earlier fields are already set.
    fragment.permissionFactory = (PermissionController) this.component.permissionController.get();
    fragment.eschatEventListener = (ESChatEventListener) this.component.eschatEventListener.get();
  }
}
