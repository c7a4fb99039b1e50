/*
 * Fills every dependency field of a MessagesListFragment. The Android injector comes from the
 * TabFragmentComponent helper, and a block of UI and use-case fields comes from AppComponent2
 * providers. It then builds a MessageListAdapter, a context menu handler and the messaging fields.
 * The adapter is assembled here from several providers rather than fetched whole, so any change to
 * its constructor must be mirrored in this method.
 */
package app.injection;

import app.channellist.MessageListAdapter;
import app.di.factory.ContextualBinding12;
import datetime.DateTimeFormatHelper;
import app.state.CoreStateAccessor;
import app.state.GroupActions;
import app.ui.tunable.PlatformFlags;
import com.milalia.eptt.android.contextmenus.handler.ContextMenuHandler;
import com.milalia.eptt.android.fragment.MessagesListFragment;

public final class MessagesListFragmentFullInjector implements ContextualBinding12 {

    public final AppComponent2 component;
    public final TabFragmentComponent helper;

    public MessagesListFragmentFullInjector(
            AppComponent2 component,
            TabFragmentComponent helper) {
        this.component = component;
        this.helper = helper;
    }

    private MessagesListFragment injectMessagesListFragment(MessagesListFragment instance) {
        instance.androidInjector = helper.createViewModelFactory();
        AppComponent2 appComponent = component;
        // This block assigns the same fields from the same providers as ActFragmentInjector12, and
        // appViewState and viewStateManager again both read pttChannelD1.
        instance.uiTunables = appComponent.networkClientG0.get();
        instance.dialogFactory = appComponent.pttRouterK1.get();
        instance.viewModelFactory = appComponent.viewModelMapW2.get();
        instance.orientationManager = appComponent.pttRecordF1.get();
        instance.appViewState = appComponent.pttChannelD1.get();
        instance.permissionQueueUseCase = appComponent.pttQueueN1.get();
        instance.viewStateManager = appComponent.pttChannelD1.get();
        instance.commonUseCase = appComponent.userStoreK0.get();
        instance.callManagerUseCase = appComponent.audioZ0.get();
        instance.flagStates = appComponent.flagStates.get();
        instance.pttViewModelUseCase = appComponent.pttViewModelUseCase.get();
        instance.refreshPresenceUseCase = appComponent.refreshPresenceUseCase.get();
        // The user store and date-time providers are cast to the adapter's parameter types. If
        // either provider yields another type, injection stops with ClassCastException before the
        // adapter exists.
        Object coreStateAccessor = appComponent.userStoreK0.get();
        Object pttButtonStore = appComponent.dateTimeFormatHelper.get();
        PlatformFlags platformFlags = appComponent.networkClientG0.get();
        // The adapter gets its own ContextMenuHandler. The handler assigned to
        // instance.menuHandler is a separate object, built from a fresh networkClientG0 read.
        ContextMenuHandler menuHandler1 = new ContextMenuHandler(platformFlags);
        instance.messageListAdapter = new MessageListAdapter((CoreStateAccessor) coreStateAccessor,
                (DateTimeFormatHelper) pttButtonStore,
                menuHandler1,
                AppComponent2.applicationContext(appComponent),
                appComponent.clock.get(),
                appComponent.pushX0.get(),
                appComponent.contactListUseCase.get());
        app.state.ListenerRegistry listenerRegistry = appComponent.listenerRegistry.get();
        ContextMenuHandler menuHandler = new ContextMenuHandler(appComponent.networkClientG0.get());
        instance.menuHandler = menuHandler;
        instance.dispatcher = appComponent.appDispatcher.get();
        // This casts to the concrete NewMessageIconManager type the field expects, so a provider
        // yielding another type fails here.
        instance.messagingManager = (com.milalia.eptt.android.managers.NewMessageIconManager) appComponent.newMessageIconManager.get();
        instance.messRepo = appComponent.accountSync.get();
        return instance;
    }

    @Override
    public void injectMembers(Object instance) {
        injectMessagesListFragment((MessagesListFragment) instance);
    }
}
