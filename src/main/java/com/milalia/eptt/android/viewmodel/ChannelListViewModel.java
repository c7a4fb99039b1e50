/*
 * Connects the channel-list use cases and listeners to the UI. Listener callbacks from the channel
 * use case, the selector observer and the filter model each start work on this view model's
 * IO-backed scope, mostly through emitList, and the results reach the UI through LiveData fields
 * and shared flows. Setup depends on the configuration's feature keys. onStarted, run from the
 * constructor, reads the keys from the bound service, and setupFeatures registers this object as a
 * listener and starts collector jobs for key 23 and key 7, tracked in fkCollectors. cleanup
 * unregisters the listeners, and onCleared also disposes every tracked collector and cancels the
 * scope's context. isSetUp and fkCollectors are the shared state that stops registration and
 * collectors from being duplicated.
 */
package com.milalia.eptt.android.viewmodel;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import callback.ActionCallback;
import builders.AlertUtils;
import app.call.ChannelItem2;
import app.channelevents.ChannelIdCallback;
import app.channelevents.ChannelListListener;
import app.channelevents.ChannelListModel;
import app.channelevents.ChannelSelectionListener;
import app.channelevents.ChannelStateListener;
import app.channelevents.ChannelUpdatedEvent;
import app.coroutine.CoroutineScope;
import app.coroutine.DisposableHandle;
import app.coroutine.Dispatchers;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import app.coroutines.debug.IoDispatcher;
import app.dispatch.Dispatcher;
import com.milalia.eptt.android.sdklisteners.MessageManagerEventListener;
import app.groupchat.ChannelFocused;
import app.groupchat.InvalidSelection2;
import app.groupchat.SelectorAttachedState;
import app.groupchat.UiEvent;
import app.injection.ChatServiceConnection;
import app.kotlin.UnitValue;
import com.milalia.eptt.android.messaging.MessageEventHandler;
import app.permissions.PlaybackViewModelBase;
import app.state.CallManager;
import app.state.CoreStateAccessor;
import app.state.GroupActions;
import app.util.ListMapUtil;

import com.milalia.eptt.android.domain.channels.ChannelListUseCase;
import com.milalia.eptt.android.domain.channels.ChannelListUseCase.Error;
import com.milalia.eptt.android.domain.channels.ChannelListUseCase.TxSelectionType;
import com.milalia.eptt.android.domain.channels.ChannelSelectorObserver;
import com.milalia.eptt.android.sdklisteners.CallManagerEventListener;
import com.milalia.eptt.android.sdklisteners.ESChatEventListener;
import com.milalia.eptt.android.service.PttService;
import com.milalia.eptt.android.service.LocalBinder;
import com.milalia.eptt.core.common.Configuration;
import com.milalia.eptt.core.common.GroupList;
import com.milalia.eptt.jcommon.Debugger;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import util.GoogleMapUtils;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.JobKt;
import kotlin.collections.SetsKt;

/**
 * Holds the channel list and channel events for the UI.
 */
public final class ChannelListViewModel extends PlaybackViewModelBase implements CoroutineScope, ChannelListListener, ChannelStateListener,
        ChannelSelectionListener, ChannelIdCallback {
    /**
     * Source of the channel list and of the TX and RX actions. setupFeatures makes this object its
     * channelsChanged listener and its channelListListener, and cleanup clears both.
     */
    public final ChannelListUseCase channelUseCase;
    public final CoreStateAccessor commonUseCase;
    public final GroupActions groupUseCase;
    public final CallManager callManagerUseCase;
    /**
     * Its tracker field points at this object only between setupFeatures and cleanup; cleanup sets
     * it back to null.
     */
    public final ChannelListModel filterUseCase;
    /**
     * setupFeatures adds this object to its uiEvents listeners, which is how onChannelSelected,
     * onSelectionChanged and onTxEnabledChanged get called.
     */
    public final ChannelSelectorObserver channelSelectorObserver;
    public final ESChatEventListener eschatEventListener;
    public final CallManagerEventListener callManagerEventListener;
    public final MessageManagerEventListener messageManagerEventListener;
    public final Dispatcher dispatcher;
    public final MessageEventHandler inCallMessaging;

    /**
     * Raw channel list. releaseResources posts an empty list to it, and activeChannels() and
     * channelMap() derive their maps from it through switchMap.
     */
    public final MutableLiveData channelList = new MutableLiveData<>();

    public final kotlinx.coroutines.flow.f_2<ChannelUpdatedEvent> listFlow = com.bumptech.glide.f_2.mutableSharedFlow(0, null, 7);

    /**
     * Published as channelSelectorEvents.
     */
    public final kotlinx.coroutines.flow.f_2 txFlow = com.bumptech.glide.f_2.mutableSharedFlow(0, null, 7);

    /**
     * Published both as navigateToChannelItemEvents and through getNavigateToChannel.
     * setFocusedChannel writes to it directly: tryEmit for a channel, resetReplayCache for null.
     */
    public final kotlinx.coroutines.flow.f_2 stateFlow = com.bumptech.glide.f_2.mutableSharedFlow(0, null, 7);

    /**
     * Shares its name with the activeChannels() method, which returns a separate LiveData derived
     * from channelList rather than this field.
     */
    public final MutableLiveData<String> activeChannels = new MutableLiveData<>();
    /** The channel filter string; the expiring search task and the config collector post it. */
    public final MutableLiveData<String> searchString = new MutableLiveData<>();

    /**
     * Backing store for channelListErrors.
     */
    public final MutableLiveData unknownChannel = new MutableLiveData<>();

    /**
     * onStarted posts the common use case's configuration here when it is non-null; otherwise the
     * value is left as it was.
     */
    public final MutableLiveData<Configuration> configuration = new MutableLiveData<>();
    /** The channel list errors reportError holds, for the tab screen to show. */
    public final LiveData<ChannelListUseCase.Error> channelListErrors = unknownChannel;
    /** The channel selector's UI events (emitEvent), after which the tab screen opens the channels tab. */
    public final kotlinx.coroutines.flow.f_2 channelSelectorEvents = txFlow;
    /** The channels to navigate to (navigate, navigateToChannel). */
    public final kotlinx.coroutines.flow.f_2 navigateToChannelItemEvents = stateFlow;

    public final MutableLiveData<ArrayList<Integer>> userSortList = new MutableLiveData<>();
    /** The latest group list the collector saw, for screens that look a group up by gid. */
    public final MutableLiveData<GroupList> groupLists = new MutableLiveData<>();

    /** The channels the list scrolls to, as navigate and navigateToChannel emit them. */
    public final kotlinx.coroutines.flow.f_2<ChannelItem2> getNavigateToChannel() {
        // Same flow object as navigateToChannelItemEvents, typed for channel items.
        return stateFlow;
    }

    /**
     * The channel the list is to scroll to; null, once the list has scrolled, drops any that is
     * still held.
     */
    public final void setFocusedChannel(ChannelItem2 channel) {
        if (channel == null) {
            stateFlow.resetReplayCache();
        } else {
            stateFlow.tryEmit(channel);
        }
    }

    @Override
    public final void onChannelChanged(ChannelItem2 channel) {
        com.google.gson.internal.bind.a_2.k("channel", channel);
        // Handling is handed to a coroutine on this view model's IO scope, so the caller returns
        // without waiting for it.
        AlertUtils.launch(this, null, null, new ChannelListViewModel$onUnknownChannelActive$1(this, channel, null), 3);
    }

    /**
     * setUserSortEnabled writes it with postValue, so that method may be called off the main
     * thread.
     */
    public final MutableLiveData<Boolean> userSortEnabled = new MutableLiveData<>();
    // Launched collector jobs, keyed by feature key index.
    public final ConcurrentHashMap fkCollectors = new ConcurrentHashMap<>();
    /**
     * True between setupFeatures registering the listeners and cleanup removing them. It stops
     * setupFeatures from adding this object to the same listeners twice, and stops cleanup from
     * removing listeners that were never added.
     */
    public boolean isSetUp;
    /** Marks the channels' unread state from the messaging screens' read events. */
    public final MessageReadHandler messageReadHandler;

    public ChannelListViewModel(ChannelListUseCase channels, CoreStateAccessor common, GroupActions groups,
                                CallManager callManagerUseCase, ChannelListModel filterUseCase, ChannelSelectorObserver uiChannelSelectorObserver,
                                ESChatEventListener eschatEventListener, CallManagerEventListener callManagerEventListener,
                                MessageManagerEventListener messageManagerEventListener, Dispatcher dispatcher,
        MessageEventHandler messagee) {
        super();
        com.google.gson.internal.bind.a_2.k("channels", channels);
        com.google.gson.internal.bind.a_2.k("common", common);
        com.google.gson.internal.bind.a_2.k("groups", groups);
        com.google.gson.internal.bind.a_2.k("callManagerUseCase", callManagerUseCase);
        com.google.gson.internal.bind.a_2.k("filterUseCase", filterUseCase);
        com.google.gson.internal.bind.a_2.k("uiChannelSelectorObserver", uiChannelSelectorObserver);
        com.google.gson.internal.bind.a_2.k("eschatEventListener", eschatEventListener);
        com.google.gson.internal.bind.a_2.k("callManagerEventListener", callManagerEventListener);
        com.google.gson.internal.bind.a_2.k("messageManagerEventListener", messageManagerEventListener);
        com.google.gson.internal.bind.a_2.k("dispatcher", dispatcher);
        com.google.gson.internal.bind.a_2.k("inCallMessaging", messagee);
        this.channelUseCase = channels;
        // Built from the same channel use case stored below, so read events and the list work on
        // one source.
        this.messageReadHandler = new MessageReadHandler(channels);
        this.commonUseCase = common;
        this.groupUseCase = groups;
        this.callManagerUseCase = callManagerUseCase;
        this.filterUseCase = filterUseCase;
        this.channelSelectorObserver = uiChannelSelectorObserver;
        this.eschatEventListener = eschatEventListener;
        this.callManagerEventListener = callManagerEventListener;
        this.messageManagerEventListener = messageManagerEventListener;
        this.dispatcher = dispatcher;
        this.inCallMessaging = messagee;
        com.google.gson.internal.a_2.q("CHLVM", "init " + this.hashCode());
        // onStarted runs inside the constructor. When the service is already bound, listeners and
        // feature collectors are therefore in place before the constructor returns.
        onStarted();
        // The view model's own initial coroutine starts after onStarted and runs on the IO scope,
        // separate from the feature collectors.
        AlertUtils.launch(this, null, null, new ChannelListViewModel$1(this, null), 3);
        // Gives readers an empty list instead of null; a value that is already set is left
        // untouched.
        if (userSortList.getValue() == null) {
            Debugger.i("CHLVM", "init _userSortList");
            userSortList.setValue(new ArrayList());
        }
    }

    /**
     * Starts the initial list setup on this scope and registers a completion handler that receives
     * actionCallback, so the callback runs once that job completes rather than when this method
     * returns.
     */
    public final void setupInitialChannelList(ActionCallback actionCallback) {
        AlertUtils.launch(this, null, null, new ChannelListViewModel$setupInitialChannelList$1(this, null), 3).invokeOnCompletion(new ChannelListViewModel$setupInitialChannelList$2(this, actionCallback));
    }

    @Override
    public final void onChannelListUpdated() {
        Debugger.i("CHLVM", "onActiveCallChange");
        Debugger.i("CHLVM", "emitActiveChannels");
        emitList();
        emitList();
    }

    @Override
    public final void onTxStateChanged(boolean isTalking) {
        Debugger.i("CHLVM", "onStructureChange");
        emitList();
    }

    @Override
    public final void onError(Error error) {
        com.google.gson.internal.bind.a_2.k("error", error);
        Debugger.v("CHLVM", "onError c=" + error.getCode());
        AlertUtils.launch(this, null, null, new ChannelListViewModel$onError$1(this, error, null), 3);
    }

    @Override
    public final void onChannelUpdate(ChannelUpdatedEvent event) {
        Debugger.i("CHLVM", "onChannelUpdate " + event);
        // emitList is started right after as a separate coroutine, without waiting for the event
        // handling to finish.
        AlertUtils.launch(this, null, null, new ChannelListViewModel$onChannelUpdate$1(this, event, null), 3);
        emitList();
    }

    /**
     * onCleared passes this same context to JobKt.cancel, so it is kept in one field rather than
     * rebuilt on each getCoroutineContext call.
     */
    private final CoroutineContext coroutineContext = GoogleMapUtils.plusContext(GoogleMapUtils.createEmptyHolder(), IoDispatcher.INSTANCE);

    @Override
    public final CoroutineContext getCoroutineContext() {
        // The context is built once, combined with the IO dispatcher, so launched
        // coroutines start off the main thread.
        return coroutineContext;
    }

    @Override
    public final void releaseResources() {
        // postValue means observers get the empty list later on the main thread, not during this
        // call.
        channelList.postValue(CollectionsKt.emptyList());
    }

    /**
     * Disposes every handle stored for one feature key, then drops the key. A later setupFeatures
     * call with that key enabled then passes its containsKey check and starts fresh collectors. A
     * key with no entry is a no-op.
     */
    public final void cancelFkCollectors(int i) {
        Debugger.i("CHLVM", "cancelFkCollectors");
        Integer key = i;
        ConcurrentHashMap concurrentHashMap = this.fkCollectors;
        HashSet hashSet = (HashSet) concurrentHashMap.get(key);
        if (hashSet != null) {
            Iterator it = hashSet.iterator();
            while (it.hasNext()) {
                ((DisposableHandle) it.next()).dispose(null);
            }
            hashSet.clear();
            HashSet removed = (HashSet) concurrentHashMap.remove(Integer.valueOf(i));
        }
    }

    @Override
    public final void onChannelSelected(ChannelItem2 channel) {
        com.google.gson.internal.bind.a_2.k("channel", channel);
        emitEvent(new ChannelFocused(channel));
    }

    @Override
    public final void onSelectionChanged(int index) {
        // The index is forwarded as it is, inside an InvalidSelection2 event.
        emitEvent(new InvalidSelection2(index));
    }

    /**
     * Undoes the four registrations setupFeatures makes. isSetUp guards it, so a second call, or a
     * call before setup, does nothing. It leaves fkCollectors alone; setupFeatures cancels key
     * 23's collectors itself, and onCleared cancels those of every key.
     */
    public final void cleanup() {
        if (isSetUp) {
            Debugger.i("CHLVM", "cleanup");
            channelSelectorObserver.uiEvents.removeListener(this);
            ChannelListUseCase useCase = channelUseCase;
            useCase.channelsChanged.removeListener(this);
            filterUseCase.tracker = null;
            useCase.channelListListener = null;
            isSetUp = false;
        }
    }

    /**
     * Every UI event goes out through a coroutine on this scope, so callers on any thread return
     * at once.
     */
    public final void emitEvent(UiEvent event) {
        AlertUtils.launch(this, null, null, new ChannelListViewModel$emitEvent$1(this, event, null), 3);
    }

    public final void emitList() {
        // The log records whether channelList has active observers; the emit is started either
        // way.
        Debugger.v("CHLVM", "emitList " + channelList.hasActiveObservers());
        AlertUtils.launch(this, null, null, new ChannelListViewModel$emitList$1(this, null), 3);
    }

    @Override
    public final void onCleared() {
        // Order matters here. The list is emptied first, then listeners are unregistered, then
        // every collector handle under every key is disposed, and the scope's context is cancelled
        // last.
        releaseResources();
        Debugger.i("CHLVM", "onCleared");
        cleanup();
        Debugger.i("CHLVM", "cancelAllFkCollectors");
        Iterator it = this.fkCollectors.values().iterator();
        while (it.hasNext()) {
            Iterator it2 = ((HashSet) it.next()).iterator();
            while (it2.hasNext()) {
                ((DisposableHandle) it2.next()).dispose(null);
            }
        }
        this.fkCollectors.clear();
        // Applies JobKt.cancel to the same context every launch in this class uses. This also
        // reaches coroutines that fkCollectors does not track, such as those started by emitList
        // and emitEvent.
        JobKt.cancel(getCoroutineContext(), null);
    }

    @Override
    public void onChannelId(int i) {
        // The id is handed unchanged to the navigate coroutine; no lookup happens in this
        // callback.
        AlertUtils.launch(this, null, null, new ChannelListViewModel$navigate$1(this, i, null), 3);
    }

    public final LiveData<java.util.Map<Integer, ChannelItem2>> activeChannels() {
        // Each call builds a new switchMap LiveData over channelList, so callers keep the returned
        // object rather than calling this again for each observation.
        return Transformations.switchMap(this.channelList, ChannelListViewModel$activeChannels$1.instance);
    }

    public final LiveData<java.util.Map<Integer, ChannelItem2>> channelMap() {
        // Unlike activeChannels(), the mapping function here is given this view model.
        return Transformations.switchMap(this.channelList, new ChannelListViewModel$channelMap$1(this));
    }

    /**
     * Must be called from a coroutine, because it takes the caller's Continuation. The work runs
     * on Dispatchers.IO through withContext. The method returns the suspension marker if the call
     * suspended, or Unit once it finished; the retrieved value itself is not returned here.
     */
    public final Object launchRetrieveUserSortMap(Context applicationContext, List list, String ip, Continuation continuation) {
        Debugger.i("CHLVM", "launchRetrieveUserSortMap");
        Object result = AlertUtils.withContext(Dispatchers.IO,
            new ChannelListViewModel$launchRetrieveUserSortList$2(applicationContext, list, ip, null), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Same suspend shape as launchRetrieveUserSortMap, but for storing; the list and ip reach the
     * IO block unchanged.
     */
    public final Object launchStoreUserSortList(Context applicationContext, List list, String ip, Continuation continuation) {
        Debugger.i("CHLVM", "launchStoreUserSortList");
        Object result = AlertUtils.withContext(Dispatchers.IO, new ChannelListViewModel$launchStoreUserSortList$2(
            applicationContext, list, ip, null), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return UnitValue.INSTANCE;
    }

    public final void navigateToChannel(GroupList.Entry groupEntry) {
        // The group entry is turned into a navigation inside a coroutine, not in this call.
        AlertUtils.launch(this, null, null, new ChannelListViewModel$navigateToChannel$1(groupEntry, this, null), 3);
    }

    /**
     * Two independent steps. First the common configuration is posted if present. Then the keys
     * are applied, but only when the chat service is bound and every link from binder to core to
     * configuration to featureKeys is non-null. Any null link skips feature setup and leaves
     * earlier registrations as they were.
     */
    public final void onStarted() {
        Debugger.i("CHLVM", "onStarted");
        Configuration config = commonUseCase.getConfiguration();
        if (config != null) configuration.postValue(config);

        if (ChatServiceConnection.bound) {
            LocalBinder binder = ChatServiceConnection.serviceCore;
            if (binder != null) {
                PttService core = binder.service.coreManager;
                if (core != null) {
                    Configuration config3 = core.getConfiguration();
                    if (config3 != null) {
                        boolean [] keys = config3.featureKeys;
                        if (keys != null) {
                            setupFeatures(keys);
                        }
                    }
                }
            }
        }
    }

    public final void onTxButtonClick(GroupList.Entry entry) {
        com.google.gson.internal.bind.a_2.k("entry", entry);
        Debugger.v("CHLVM", "onTxButtonClick " + entry.id);
        // Passes the entry's id, not the entry itself, with TxSelectionType.USER and a reason
        // string.
        channelUseCase.transitionTxState(entry.id, TxSelectionType.USER, "user pressed TX button");
        return;
    }

    @Override
    public final void onTxEnabledChanged(boolean isAttached) {
        ListMapUtil.logWithFlag("onChannelSelectorAttachStateChange isAttached=", isAttached, "CHLVM");
        ChannelListUseCase useCase = channelUseCase;
        useCase.getClass();
        // If the use case already has a TX group, it is selected again with USER_CSM as the type.
        // With none, this step is skipped and only the event and the refresh follow.
        GroupList.Entry entry = ChannelListUseCase.getTxGroupEntry();
        if (entry != null) {
            useCase.selectTxGroup(entry, TxSelectionType.USER_CSM, "onChannelSelectorAttachStateChange");
        }
        emitEvent(new SelectorAttachedState(isAttached));
        refreshChannels();
    }

    public final void refreshChannels() {
        Debugger.i("CHLVM", "refreshChannels");
        emitList();
    }

    public final void setRx(ChannelItem2 channel, boolean isAdded) {
        com.google.gson.internal.bind.a_2.k("channel", channel);
        com.milalia.eptt.core.common.List.Entry groupEntry = channel.entry;
        Debugger.i("CHLVM", "setRx id=" + groupEntry.id + ",rx=" + isAdded + ",active=" + channel.isBoundToCall());
        // The RX switch becomes an inverted block flag on the entry's id: isAdded true passes
        // false, which unblocks the channel, and isAdded false blocks it.
        channelUseCase.blockChannel(groupEntry.id, !isAdded);
    }

    public final void setUserSortEnabled(boolean isEnabled) {
        ListMapUtil.logWithFlag("userSortEnabled=", isEnabled, "CHLVM");
        userSortEnabled.postValue(isEnabled);
    }

    // Feature key 23 drives the channel collectors, feature key 7 the message collectors.
    public final void setupFeatures(boolean [] keys) {
        // keys must have at least 24 entries, or indexing 23 throws ArrayIndexOutOfBoundsException
        // before anything is set up. Each key is handled both ways on every call: enabled starts
        // whatever is missing, disabled tears down. Calling again with the same array therefore
        // only restarts the setup coroutine for key 23.
        boolean fk = keys[23];

        if (fk) {
            if (!this.isSetUp) {
                Debugger.i("CHLVM", "setup");

                this.channelSelectorObserver.uiEvents.addListener(this);

                this.channelUseCase.channelsChanged.addListener(this);
                this.filterUseCase.tracker = this;
                this.channelUseCase.channelListListener = this;
                this.isSetUp = true;
            }

            // containsKey stops a repeated call from launching duplicate collectors. The key is
            // cleared only by cancelFkCollectors or by onCleared.
            if (!this.fkCollectors.containsKey(23)) {
                Debugger.i("CHLVM", "setupChannelFkCollectors");
                this.fkCollectors.put(23,
                        SetsKt.hashSetOf(new DisposableHandle[]{
                                AlertUtils.launch(this, null, null, new ChannelListViewModel$setupChannelFkCollectors$1(this, null), 3),
                                AlertUtils.launch(this, null, null, new ChannelListViewModel$setupChannelFkCollectors$2(this, null), 3)
                        }));
            }
            // Unlike the collectors, this job is launched on every call that has key 23 set, and
            // it is not stored in fkCollectors.
            AlertUtils.launch(this, null, null, new ChannelListViewModel$setup$1(this, null), 3);
        }
        else {
            // Turning key 23 off both unregisters the listeners and disposes that key's
            // collectors; key 7 is evaluated next either way.
            cleanup();
            cancelFkCollectors(23);
        }

        boolean message = keys[7];

        if (message) {
            // Same guard as for key 23: at most one set of message collectors per view model until
            // key 7 is cancelled.
            if (!this.fkCollectors.containsKey(7)) {
                Debugger.i("CHLVM", "setupMessageFkCollectors");
                this.fkCollectors.put(7,
                        SetsKt.hashSetOf(new DisposableHandle[]{
                                AlertUtils.launch(this, null, null, new ChannelListViewModel$setupMessageFkCollectors$1(this, null), 3)
                        }));
            }
        } else {
            cancelFkCollectors(7);
        }
    }
}
