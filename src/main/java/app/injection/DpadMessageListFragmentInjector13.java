/*
 * Fills the injected fields of a DpadMessageListFragment from the providers held by the
 * AppComponent2 given at construction. a casts its argument, then assigns each field by calling
 * get on a provider, so what each field receives depends on that provider's scope. Some providers
 * feed more than one field, and the message list adapter and the menu handler are built here
 * rather than fetched. Fields are set one by one in order, so an exception part way through leaves
 * every later field unset.
 */
package app.injection;

import app.channellist.MessageListAdapter;
import app.component.FeatureComponentTen;
import app.state.ListenerRegistry;
import com.milalia.eptt.android.contextmenus.handler.ContextMenuHandler;
import com.milalia.eptt.android.dpad.messaging.DpadMessageListActions;
import com.milalia.eptt.android.dpad.messaging.DpadMessageListFragment;
import com.milalia.eptt.android.managers.NewMessageIconManager;

public final class DpadMessageListFragmentInjector13 implements FeatureComponentTen {
    /**
     * Source of every provider read in a; set once by the constructor and never replaced.
     */
    public final AppComponent2 appComponent;

    public DpadMessageListFragmentInjector13(AppComponent2 appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final void a(Object o) {
        DpadMessageListFragment fragment = (DpadMessageListFragment) o;
        // The android injector map comes straight from the app component, unlike the group members
        // and settings injectors, which take it from a tab or activity component.
        fragment.androidInjector = this.appComponent.injectorMap();
        fragment.uiTunables = this.appComponent.networkClientG0.get();
        fragment.dialogFactory = this.appComponent.pttRouterK1.get();
        fragment.viewModelFactory = this.appComponent.viewModelMapW2.get();
        fragment.orientationManager = this.appComponent.pttRecordF1.get();
        // pttChannelD1 supplies both appViewState here and viewStateManager below; whether they
        // share one object depends on that provider's scope.
        fragment.appViewState = this.appComponent.pttChannelD1.get();
        fragment.permissionQueueUseCase = this.appComponent.pttQueueN1.get();
        fragment.viewStateManager = this.appComponent.pttChannelD1.get();
        fragment.commonUseCase = this.appComponent.userStoreK0.get();
        fragment.callManagerUseCase = this.appComponent.audioZ0.get();
        fragment.flagStates = this.appComponent.flagStates.get();
        fragment.pttViewModelUseCase = this.appComponent.pttViewModelUseCase.get();
        fragment.refreshPresenceUseCase = this.appComponent.refreshPresenceUseCase.get();
        // The adapter gets its own ContextMenuHandler, a separate instance from the menuHandler
        // assigned below, though both are built from the networkClientG0 provider.
        fragment.messageListAdapter = new MessageListAdapter(this.appComponent.userStoreK0.get(), this.appComponent.dateTimeFormatHelper.get(),
                new ContextMenuHandler(this.appComponent.networkClientG0.get()), AppComponent2.applicationContext(this.appComponent),
                this.appComponent.clock.get(), this.appComponent.pushX0.get(), this.appComponent.contactListUseCase.get());
        // Fetched but not injected.
        ListenerRegistry listenerRegistry = this.appComponent.listenerRegistry.get();
        fragment.menuHandler = new ContextMenuHandler(this.appComponent.networkClientG0.get());
        fragment.dispatcher = this.appComponent.appDispatcher.get();
        // The cast assumes newMessageIconManager yields a NewMessageIconManager; any other object
        // throws ClassCastException here, leaving the remaining fields unset.
        fragment.messagingManager = (NewMessageIconManager) this.appComponent.newMessageIconManager.get();
        fragment.messRepo = this.appComponent.accountSync.get();
        fragment.dpadSoftKeyMng = this.appComponent.softKeyManager.get();
        fragment.dpadDevice = AppComponent2.deviceManager(this.appComponent);
        // Same kind of cast: dpadMessageListActions must yield a DpadMessageListActions, or
        // toolbarController and navigation are never assigned.
        fragment.threadAdapter = (DpadMessageListActions) this.appComponent.dpadMessageListActions.get();
        fragment.toolbarController = this.appComponent.toolbarController.get();
        fragment.navigation = this.appComponent.eschatNavigation.get();
    }
}
