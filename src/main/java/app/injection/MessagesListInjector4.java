/*
 * Fills a MessagesListFragment's fields when a() is called. The androidInjector comes from the
 * MainFragmentComponent and the rest from provider fields on the AppComponent2; a
 * MessageListAdapter and a ContextMenuHandler are built here. Each field takes its own get() call
 * in the order written.
 */
package app.injection;

import app.di.factory.ContextualBinding12;
import app.channellist.MessageListAdapter;
import app.state.ListenerRegistry;
import com.milalia.eptt.android.contextmenus.handler.ContextMenuHandler;
import com.milalia.eptt.android.fragment.MessagesListFragment;
import com.milalia.eptt.android.managers.NewMessageIconManager;

public final class MessagesListInjector4 implements ContextualBinding12 {
    public final AppComponent2 component;
    /**
     * Supplies the fragment's androidInjector through createInjectorMap on each injection.
     */
    public final MainFragmentComponent source;

    public MessagesListInjector4(AppComponent2 appComponent2, MainFragmentComponent mainFragmentComponent) {
        this.component = appComponent2;
        this.source = mainFragmentComponent;
    }

    @Override // app.di.factory.ContextualBinding12
    public final void a(Object messagesListFragment) {
        // If the object is not a MessagesListFragment, this throws ClassCastException before any
        // field is set.
        MessagesListFragment messagesListFragment2 = (MessagesListFragment) messagesListFragment;
        messagesListFragment2.androidInjector = this.source.createInjectorMap();
        messagesListFragment2.uiTunables = this.component.networkClientG0.get();
        messagesListFragment2.dialogFactory = this.component.pttRouterK1.get();
        messagesListFragment2.viewModelFactory = this.component.viewModelMapW2.get();
        messagesListFragment2.orientationManager = this.component.pttRecordF1.get();
        messagesListFragment2.appViewState = this.component.pttChannelD1.get();
        messagesListFragment2.permissionQueueUseCase = this.component.pttQueueN1.get();
        // Filled from pttChannelD1, like appViewState above, by a separate get() call.
        messagesListFragment2.viewStateManager = this.component.pttChannelD1.get();
        messagesListFragment2.commonUseCase = this.component.userStoreK0.get();
        messagesListFragment2.callManagerUseCase = this.component.audioZ0.get();
        messagesListFragment2.flagStates = this.component.flagStates.get();
        messagesListFragment2.pttViewModelUseCase = this.component.pttViewModelUseCase.get();
        messagesListFragment2.refreshPresenceUseCase = this.component.refreshPresenceUseCase.get();
        // The adapter gets its own ContextMenuHandler, and the menuHandler field below receives a
        // second, separate ContextMenuHandler instance; both are made from networkClientG0
        // results. The application context comes from the static AppComponent2.applicationContext
        // helper rather than from a provider.
        messagesListFragment2.messageListAdapter = new MessageListAdapter(this.component.userStoreK0.get(), this.component.dateTimeFormatHelper.get(), new ContextMenuHandler(this.component.networkClientG0.get()), AppComponent2.applicationContext(this.component), this.component.clock.get(), this.component.pushX0.get(), this.component.contactListUseCase.get());
        ListenerRegistry listenerRegistry = this.component.listenerRegistry.get();
        messagesListFragment2.menuHandler = new ContextMenuHandler(this.component.networkClientG0.get());
        messagesListFragment2.dispatcher = this.component.appDispatcher.get();
        // The only result cast explicitly in this method; a provider returning another type throws
        // ClassCastException here, after the earlier fields are already set.
        messagesListFragment2.messagingManager = (NewMessageIconManager) this.component.newMessageIconManager.get();
        messagesListFragment2.messRepo = this.component.accountSync.get();
    }
}
