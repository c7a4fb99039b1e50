/*
 * Fills every injectable field of a DpadComposeFragment. The android injector comes from the
 * ActivityInjectorComponent passed to the constructor. Every other field comes from a provider on
 * AppComponent2, and each provider is read with its own get() call in the order written.
 */
package app.injection;

import app.component.FeatureComponentFive;

import com.milalia.eptt.android.dpad.messaging.DpadComposeFragment;

public final class DpadComposeFragmentInjector3 implements FeatureComponentFive {

  public final ActivityInjectorComponent stateHolder;
  public final AppComponent2 component;

  public DpadComposeFragmentInjector3(AppComponent2 component, ActivityInjectorComponent stateHolder) {
    this.component = component;
    this.stateHolder = stateHolder;
  }

  @Override
  public final void injectMembers(Object o) {
    DpadComposeFragment instance = (DpadComposeFragment) o;
    // createInjectorMap is called once per injectMembers call. This class keeps no copy of the
    // result, so each fragment gets whatever that single call returns.
    instance.androidInjector = stateHolder.createInjectorMap();
    instance.uiTunables = component.networkClientG0.get();
    instance.dialogFactory = component.pttRouterK1.get();
    instance.viewModelFactory = component.viewModelMapW2.get();
    instance.orientationManager = component.pttRecordF1.get();
    instance.appViewState = component.pttChannelD1.get();
    instance.dateFormatter = component.dateTimeFormatHelper.get();
    instance.imageUtil = component.imageUtil.get();
    instance.messageUseCase = component.tokenStoreP0.get();
    instance.listenerUseCase = component.listenerRegistry.get();
    instance.commUseCase = component.userStoreK0.get();
    instance.conversationThreadUseCase = component.clock.get();
    // Unlike the other fields, this one reads the listener field of the object that accountState
    // yields. That provider must therefore return a non-null value here, or the assignment fails.
    instance.messagingServiceApi = component.accountState.get().listener;
    instance.remoteContactUseCase = component.remoteContactMessagingUseCase.get();
    instance.permissionQueueUseCase = component.pttQueueN1.get();
    // dpadDevice comes from a static AppComponent2 helper that is handed the component, not from
    // one of its provider fields.
    instance.dpadDevice = AppComponent2.deviceManager(component);
    instance.dpadSoftKeyMng = component.softKeyManager.get();
    instance.dpadMenuHandler = component.mediaCache.get();
    instance.dpadImageLoader = component.mediaSource.get();
    instance.screenActions = component.screenActionsController.get();
    instance.customDrawer = component.toolbarControllerHolder.get();
    instance.navigationController = component.eschatNavigation.get();
    instance.toolbarController = component.toolbarController.get();
  }
}
