/*
 * Builds ChannelListUseCase instances from twenty-one providers, twenty of them taken from the
 * constructor. The constructor only stores the providers; none is called until get(). Each get()
 * asks every provider for a value in field order and passes the results positionally into a fresh
 * ChannelListUseCase. Whether two use cases share a dependency therefore depends only on what each
 * provider hands out.
 */
package app.channelevents;

import android.content.Context;
import app.config.ConfigManager;
import app.dispatch.Dispatcher;
import app.inject.Provider;
import app.listing.ListingProviders;
import app.state.CallManager;
import app.state.CallRepository;
import app.state.CoreStateAccessor;
import app.state.GroupActions;
import app.state.ListManagementUseCase;
import app.ui.tunable.PlatformFlags;
import com.milalia.eptt.android.BackgroundUseCase;
import com.milalia.eptt.android.domain.ContactListUseCase;
import com.milalia.eptt.android.domain.DefaultCalleeUseCase;
import com.milalia.eptt.android.domain.RefreshPresenceUseCase;
import com.milalia.eptt.android.domain.channels.ChannelListUseCase;
import com.milalia.eptt.android.domain.channels.ChannelSelection;
import com.milalia.eptt.android.sdklisteners.CallEventListener;
import com.milalia.eptt.android.sdklisteners.CallManagerEventListener;
import com.milalia.eptt.android.sdklisteners.ESChatEventListener;
import com.milalia.eptt.android.viewState.AppViewStateManager;

/**
 * Itself a Provider of ChannelListUseCase, so other code can ask for one in the same way it asks
 * for any of the dependencies consumed here.
 */
public final class PttCoreFactory implements Provider<ChannelListUseCase> {
    /**
     * Field names do not always match the types they supply, e.g. settingsProvider yields a
     * CallRepository and coroutineScopeProvider a CallDisplayNameResolver; the type argument
     * decides what get() passes on.
     */
    public final Provider<Context> contextProvider;
    public final Provider<ChannelSelection> channelsProvider;
    public final Provider<CoreStateAccessor> callsProvider;
    public final Provider<ContactListUseCase> contactsProvider;
    public final Provider<GroupActions> dialProvider;
    public final Provider<CallManager> callManagerProvider;
    public final Provider<CallRepository> settingsProvider;
    public final Provider<ConfigManager> pttUseCaseProvider;
    public final Provider<PlatformFlags> channelModeProvider;
    public final Provider<ListManagementUseCase> channelStoreProvider;
    public final Provider<ESChatEventListener> eventListenerProvider;
    public final Provider<CallManagerEventListener> callEventsProvider;
    public final Provider<CallEventListener> callEventListenerProvider;
    public final Provider<AppViewStateManager> viewStateManagerProvider;
    public final Provider<DefaultCalleeUseCase> appStateProvider;
    public final Provider<BackgroundUseCase> backgroundUseCaseProvider;
    /**
     * Supplies the ChannelContext bundle of call event listener, call manager and app scope.
     */
    public final Provider<ChannelContext> channelContextProvider;
    public final Provider<ChannelUpdateSubscription> notificationProvider;
    public final Provider<RefreshPresenceUseCase> alertProvider;
    public final Provider<CallDisplayNameResolver> coroutineScopeProvider;
    public final Provider<Dispatcher> dispatcherProvider;

    /**
     * No argument feeds channelStoreProvider. That slot is always filled from
     * ListingProviders.DEFAULTS, read once here rather than on each get().
     */
    public PttCoreFactory(
            Provider<Context> contextProvider,
            Provider<ChannelSelection> channelsProvider,
            Provider<CoreStateAccessor> callsProvider,
            Provider<ContactListUseCase> contactsProvider,
            Provider<GroupActions> dialProvider,
            Provider<CallManager> callManagerProvider,
            Provider<CallRepository> settingsProvider,
            Provider<ConfigManager> pttUseCaseProvider,
            Provider<PlatformFlags> channelModeProvider,
            Provider<ESChatEventListener> eventListenerProvider,
            Provider<CallManagerEventListener> callEventsProvider,
            Provider<CallEventListener> callEventListenerProvider,
            Provider<AppViewStateManager> viewStateManagerProvider,
            Provider<DefaultCalleeUseCase> appStateProvider,
            Provider<BackgroundUseCase> backgroundUseCaseProvider,
            Provider<ChannelContext> channelContextProvider,
            Provider<ChannelUpdateSubscription> notificationProvider,
            Provider<RefreshPresenceUseCase> alertProvider,
            Provider<CallDisplayNameResolver> coroutineScopeProvider,
            Provider<Dispatcher> dispatcherProvider
    ) {
        Provider<ListManagementUseCase> serviceHolderFactory = ListingProviders.DEFAULTS;
        // Each parameter goes to the field of the same name; the order of these assignments has no
        // effect since none reads another field.
        this.contextProvider = contextProvider;
        this.channelsProvider = channelsProvider;
        this.callsProvider = callsProvider;
        this.contactsProvider = contactsProvider;
        this.dialProvider = dialProvider;
        this.callManagerProvider = callManagerProvider;
        this.settingsProvider = settingsProvider;
        this.pttUseCaseProvider = pttUseCaseProvider;
        this.channelModeProvider = channelModeProvider;
        this.channelStoreProvider = serviceHolderFactory;
        this.eventListenerProvider = eventListenerProvider;
        this.callEventsProvider = callEventsProvider;
        this.callEventListenerProvider = callEventListenerProvider;
        this.viewStateManagerProvider = viewStateManagerProvider;
        this.appStateProvider = appStateProvider;
        this.backgroundUseCaseProvider = backgroundUseCaseProvider;
        this.channelContextProvider = channelContextProvider;
        this.notificationProvider = notificationProvider;
        this.alertProvider = alertProvider;
        this.coroutineScopeProvider = coroutineScopeProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    /**
     * Calls each provider's get() once per invocation, left to right, so a provider that throws
     * aborts construction after the earlier ones were already asked; nothing is cached between
     * calls.
     */
    @Override
    public ChannelListUseCase get() {
        // Arguments are positional: their order must line up with ChannelListUseCase's parameters,
        // and moving one changes which dependency each parameter receives wherever the types allow
        // it.
        return new ChannelListUseCase(
                this.contextProvider.get(),
                this.channelsProvider.get(),
                this.callsProvider.get(),
                this.contactsProvider.get(),
                this.dialProvider.get(),
                this.callManagerProvider.get(),
                this.settingsProvider.get(),
                this.pttUseCaseProvider.get(),
                this.channelModeProvider.get(),
                this.channelStoreProvider.get(),
                this.eventListenerProvider.get(),
                this.callEventsProvider.get(),
                this.callEventListenerProvider.get(),
                this.viewStateManagerProvider.get(),
                this.appStateProvider.get(),
                this.backgroundUseCaseProvider.get(),
                this.channelContextProvider.get(),
                this.notificationProvider.get(),
                this.alertProvider.get(),
                this.coroutineScopeProvider.get(),
                this.dispatcherProvider.get()
        );
    }
}
