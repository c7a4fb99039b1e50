/*
 * Fills a MessagesListFragment: an injector map from TabFragmentMembersInjector first, then the
 * base fields from the shared AppComponent2 providers, then list-specific objects. It constructs
 * the adapter and menu handler itself, so each injection gets new instances of those two.
 */
package app.injection;

import app.channellist.MessageListAdapter;
import app.di.factory.ContextualBinding12;
import app.state.ListenerRegistry;
import com.milalia.eptt.android.contextmenus.handler.ContextMenuHandler;
import com.milalia.eptt.android.fragment.MessagesListFragment;
import com.milalia.eptt.android.managers.NewMessageIconManager;

/**
 * Assigns MessagesListFragment dependencies including
 * messageListAdapter (MessageListAdapter), menuHandler,
 * messRepo, and messagingManager.
 */
public final class MessagesListFragmentInjector11
        implements ContextualBinding12 {
    public final AppComponent2 appComponent;
    public final TabFragmentMembersInjector bindingProvider;

    /**
     * Injects all dependencies: messageListAdapter,
     * dispatcher, messagingManager, messRepo, call manager,
     * flag states, and PTT view model.
     */
    @Override
    public final void injectMembers(Object instance) {
        MessagesListFragment fragment = (MessagesListFragment) instance;
        // Create and assign the AndroidInjector for field injection
        fragment.androidInjector = this.bindingProvider.buildAllBindingMap();

        // One local for all providers, so every field reads from the same component.
        AppComponent2 container = this.appComponent;
        fragment.uiTunables = container.networkClientG0.get();
        fragment.dialogFactory = container.pttRouterK1.get();
        fragment.viewModelFactory = container.viewModelMapW2.get();
        fragment.orientationManager = container.pttRecordF1.get();
        fragment.appViewState = container.pttChannelD1.get();
        fragment.permissionQueueUseCase = container.pttQueueN1.get();
        fragment.viewStateManager = container.pttChannelD1.get();
        fragment.commonUseCase = container.userStoreK0.get();
        fragment.callManagerUseCase = container.audioZ0.get();
        fragment.flagStates = container.flagStates.get();
        fragment.pttViewModelUseCase = container.pttViewModelUseCase.get();
        fragment.refreshPresenceUseCase = container.refreshPresenceUseCase.get();
        ListenerRegistry listenerRegistry;
        // Arguments are evaluated left to right, so the user store, date helper, a new
        // ContextMenuHandler, application context, clock, pushX0 and contact list run in that
        // order; this handler is not the menuHandler assigned below.
        fragment.messageListAdapter = new MessageListAdapter(container.userStoreK0.get(), container.dateTimeFormatHelper.get(), new ContextMenuHandler(container.networkClientG0.get()), AppComponent2.applicationContext(container), container.clock.get(), container.pushX0.get(), container.contactListUseCase.get());
        // The registry is fetched into a local only; whatever get() does still runs during
        // injection.
        listenerRegistry = container.listenerRegistry.get();
        fragment.menuHandler = new ContextMenuHandler(container.networkClientG0.get());
        fragment.dispatcher = container.appDispatcher.get();
        // The only field here with an explicit cast; a provider returning another type throws
        // ClassCastException after the earlier fields are set.
        fragment.messagingManager = (NewMessageIconManager) container.newMessageIconManager.get();
        fragment.messRepo = container.accountSync.get();
    }

    public MessagesListFragmentInjector11(AppComponent2 appComponent,
            TabFragmentMembersInjector bindingProvider) {
        this.appComponent = appComponent;
        this.bindingProvider = bindingProvider;
    }
}
