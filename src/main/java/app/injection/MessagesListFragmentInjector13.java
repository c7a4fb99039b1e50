/*
 * Populates a MessagesListFragment from AppComponent2's providers and takes its injector map from
 * TabFragmentInjector3, while constructing the list adapter and the context-menu handler directly.
 * Each injectMembers call asks every provider again, so whether fragments share an object depends
 * on how that provider is scoped.
 */
package app.injection;

import app.channellist.MessageListAdapter;
import app.di.factory.ContextualBinding12;
import com.milalia.eptt.android.contextmenus.handler.ContextMenuHandler;
import com.milalia.eptt.android.fragment.MessagesListFragment;

public final class MessagesListFragmentInjector13 implements ContextualBinding12 {
  public final AppComponent2 component;

  public final TabFragmentInjector3 viewStateProvider;

  public MessagesListFragmentInjector13(
      AppComponent2 component, TabFragmentInjector3 viewStateProvider) {
    this.component = component;
    this.viewStateProvider = viewStateProvider;
  }

  @Override
  public void injectMembers(Object userInternalInstance) {
    MessagesListFragment instance = (MessagesListFragment) userInternalInstance;
    instance.androidInjector = viewStateProvider.buildFactoryMap();
    instance.uiTunables = component.networkClientG0.get();
    instance.dialogFactory = component.pttRouterK1.get();
    instance.viewModelFactory = component.viewModelMapW2.get();
    instance.orientationManager = component.pttRecordF1.get();
    instance.appViewState = component.pttChannelD1.get();
    instance.permissionQueueUseCase = component.pttQueueN1.get();
    // appViewState and viewStateManager both come from pttChannelD1, through two separate get()
    // calls.
    instance.viewStateManager = component.pttChannelD1.get();
    instance.commonUseCase = component.userStoreK0.get();
    instance.callManagerUseCase = component.audioZ0.get();
    instance.flagStates = component.flagStates.get();
    instance.pttViewModelUseCase = component.pttViewModelUseCase.get();
    instance.refreshPresenceUseCase = component.refreshPresenceUseCase.get();
    // The adapter gets its own new ContextMenuHandler, a different object from the one assigned to
    // menuHandler below, plus the application context from AppComponent2.applicationContext.
    instance.messageListAdapter = new MessageListAdapter(component.userStoreK0.get(), component.dateTimeFormatHelper.get(), new ContextMenuHandler(component.networkClientG0.get()), AppComponent2.applicationContext(component), component.clock.get(), component.pushX0.get(), component.contactListUseCase.get());
    component.listenerRegistry.get();
    instance.menuHandler = new ContextMenuHandler(component.networkClientG0.get());
    instance.dispatcher = component.appDispatcher.get();
    // The provider's value is cast to NewMessageIconManager, so any other type here raises
    // ClassCastException during injection.
    instance.messagingManager = (com.milalia.eptt.android.managers.NewMessageIconManager) component.newMessageIconManager.get();
    instance.messRepo = component.accountSync.get();
  }
}
