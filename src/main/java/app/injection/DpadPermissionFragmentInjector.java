/*
 * Fills a DpadPermissionFragment's dependencies, taking the Android injector map from the
 * activity-level component and everything else from the app component. inject casts the instance
 * before writing any field, so a wrong type leaves nothing assigned.
 */
package app.injection;

import app.component.FeatureComponentEleven;
import com.milalia.eptt.android.dpad.settings.DpadPermissionFragment;

public final class DpadPermissionFragmentInjector implements FeatureComponentEleven {
  public final AppComponent2 component;

  /**
   * Supplies only the injector map; every other field comes from component.
   */
  public final ActivityInjectorComponent provider;

  public DpadPermissionFragmentInjector(AppComponent2 component,
      ActivityInjectorComponent provider) {
    this.component = component;
    this.provider = provider;
  }

  @Override
  public void inject(Object instance) {
    DpadPermissionFragment fragment = (DpadPermissionFragment) instance;
    fragment.androidInjector = this.provider.createInjectorMap();
    fragment.uiTunables = this.component.networkClientG0.get();
    fragment.dialogFactory = this.component.pttRouterK1.get();
    fragment.viewModelFactory = this.component.viewModelMapW2.get();
    fragment.orientationManager = this.component.pttRecordF1.get();
    // appViewState here and viewStateManager below both read pttChannelD1, with one get() call
    // each.
    fragment.appViewState = this.component.pttChannelD1.get();
    fragment.navigator = this.component.eschatNavigation.get();
    fragment.permissionQueueUseCase = this.component.pttQueueN1.get();
    fragment.permissionFactory = this.component.permissionController.get();
    fragment.viewStateManager = this.component.pttChannelD1.get();
    // The device comes from the static AppComponent2.deviceManager call, not from a provider
    // field.
    fragment.dpadDevice = AppComponent2.deviceManager(this.component);
    fragment.dpadSoftKeyMng = this.component.softKeyManager.get();
    fragment.toolBarCtrl = this.component.toolbarController.get();
    fragment.screenActions = this.component.screenActionsController.get();
  }
}
