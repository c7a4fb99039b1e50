/*
 * View model for the D-pad channel list. It receives channel-list and channel-selection callbacks,
 * and most of them end by calling refresh(), which launches a refresh coroutine on the UI
 * dispatcher. Event collection is switched on and off in pairs through setup and cleanup.
 * eschatJobs and dpadJobs each hold the two jobs of their group, so a repeated enable does nothing
 * and a disable cancels and empties the set. ChannelEventCollector routes ESChat, message-manager,
 * screen-action and key events back into members here such as refresh, handleSoftKeys and
 * inCallMessaging.
 */
package com.milalia.eptt.android.dpad.channels;

import app.channelevents.ChannelListListener;
import app.channelevents.ChannelSelectionListener;
import app.channelevents.ChannelUpdatedEvent;

import app.call.ChannelItem2;

import channelstate.SoftKeyStateMappings;

import com.milalia.eptt.android.domain.RefreshPresenceUseCase;
import com.milalia.eptt.android.domain.channels.ChannelListUseCase;
import com.milalia.eptt.android.domain.channels.ChannelSelectorObserver;
import com.milalia.eptt.android.dpad.SoftKeyStates;
import com.milalia.eptt.android.dpad.device.DpadDevice;
import com.milalia.eptt.android.dpad.navigation.toolbar.ESChatToolbarController;
import com.milalia.eptt.android.navigation.ESChatNavigation;
import com.milalia.eptt.android.navigation.ESChatScreen;
import com.milalia.eptt.android.sdklisteners.ESChatEventListener;
import com.milalia.eptt.core.common.GroupList;
import com.milalia.eptt.jcommon.Debugger;

import context.ExecutionContext;

import coroutine.CancellableJob;
import coroutine.CoroutineHost;
import coroutine.DispatcherRegistry;

import dispatch.UiDispatcherHolder;

import com.milalia.eptt.android.messaging.MessageEventHandler;

import java.util.HashSet;

import kotlinx.coroutines.flow.MutableSharedFlow;

import builders.AlertUtils;

import com.milalia.eptt.android.sdklisteners.MessageManagerEventListener;

import scheduler.BackgroundScheduler;

import dpad.events.SoftKeyManager;

import app.state.CallManager;
import app.state.GroupActions;

import util.GoogleMapUtils;

import app.permissions.PlaybackViewModelBase;

public final class DpadChannelListViewModel extends PlaybackViewModelBase implements ChannelListListener, ChannelSelectionListener, CoroutineHost {
    public final CallManager callManagerUseCase;
    public final ChannelListUseCase channelListUseCase;
    public final ESChatEventListener eschatEventListener;
    public final DpadDevice dpadDevice;
    public final SoftKeyManager dpadSoftKeyMng;
    /**
     * These are the jobs started by collectESChatEvents(true). An empty set means collection is
     * off, and that is how a repeated enable is detected.
     */
    public final HashSet eschatJobs;
    /**
     * These are the jobs started by observeDpadEvents(true), kept so a disable can cancel them.
     */
    public final HashSet dpadJobs;
    public final GroupActions groupListUseCase;
    public final MessageEventHandler inCallMessaging;
    public final MutableSharedFlow<java.util.Map<Integer, ChannelItem2>> actionFlow;
    public final MessageManagerEventListener messageManagerEventListener;
    public final ESChatNavigation navigation;
    public final RefreshPresenceUseCase refreshPresenceUseCase;
    public final ChannelSelectorObserver uiChannelSelectorObserver;
    public final MutableSharedFlow selectorFlow;
    public final MutableSharedFlow<Integer> uiFlow;
    public final ESChatToolbarController toolbarController;

    public DpadChannelListViewModel(ChannelListUseCase channelListUseCase, GroupActions groupActions, CallManager callManager, ESChatEventListener eSChatEventListener, ESChatNavigation eSChatNavigation, ESChatToolbarController eSChatToolbarController, DpadDevice dpadDevice, SoftKeyManager softKeyManager, ChannelSelectorObserver channelSelectorObserver, MessageManagerEventListener messageManagerEventListener, MessageEventHandler messageEventHandler, RefreshPresenceUseCase refreshPresenceUseCase) {
        com.google.gson.internal.bind.a_2.k("channelListUseCase", channelListUseCase);
        com.google.gson.internal.bind.a_2.k("groupListUseCase", groupActions);
        com.google.gson.internal.bind.a_2.k("callManagerUseCase", callManager);
        com.google.gson.internal.bind.a_2.k("eschatEventListener", eSChatEventListener);
        com.google.gson.internal.bind.a_2.k("navigation", eSChatNavigation);
        com.google.gson.internal.bind.a_2.k("toolbarController", eSChatToolbarController);
        com.google.gson.internal.bind.a_2.k("dpadDevice", dpadDevice);
        com.google.gson.internal.bind.a_2.k("dpadSoftKeyMng", softKeyManager);
        com.google.gson.internal.bind.a_2.k("uiChannelSelectorObserver", channelSelectorObserver);
        com.google.gson.internal.bind.a_2.k("messageManagerEventListener", messageManagerEventListener);
        com.google.gson.internal.bind.a_2.k("inCallMessaging", messageEventHandler);
        com.google.gson.internal.bind.a_2.k("refreshPresenceUseCase", refreshPresenceUseCase);
        this.channelListUseCase = channelListUseCase;
        this.groupListUseCase = groupActions;
        this.callManagerUseCase = callManager;
        this.eschatEventListener = eSChatEventListener;
        this.navigation = eSChatNavigation;
        this.toolbarController = eSChatToolbarController;
        this.dpadDevice = dpadDevice;
        this.dpadSoftKeyMng = softKeyManager;
        this.uiChannelSelectorObserver = channelSelectorObserver;
        this.messageManagerEventListener = messageManagerEventListener;
        this.inCallMessaging = messageEventHandler;
        this.refreshPresenceUseCase = refreshPresenceUseCase;
        this.uiFlow = com.bumptech.glide.f_2.mutableSharedFlow(0, null, 7);
        this.actionFlow = com.bumptech.glide.f_2.mutableSharedFlow(0, null, 7);
        this.selectorFlow = com.bumptech.glide.f_2.mutableSharedFlow(0, null, 7);
        this.eschatJobs = new HashSet<>();
        this.dpadJobs = new HashSet<>();
    }

    /**
     * Nothing happens while groupListUseCase has no group list (null). Otherwise this follows the
     * same background-job-then-completion-handler pattern as the ESChat list event in
     * ChannelEventCollector, but reads the list from groupListUseCase instead of the event.
     */
    public final void adaptGroupList() {
        GroupList groupList = this.groupListUseCase.getGroupList();
        if (groupList != null) {
            AlertUtils.launch(this, DispatcherRegistry.background, null, new DpadChannelListViewModel$adaptGroupList$1$1(this, groupList, null), 2)
                    .invokeOnCompletion(new DpadChannelListViewModel$adaptGroupList$1$2(this));
        }
    }

    /** Starts the screen's event collectors when it resumes; cleanup stops them when it pauses. */
    public final void setup() {
        collectESChatEvents(true);
        observeDpadEvents(true);
    }

    public final void cleanup() {
        collectESChatEvents(false);
        observeDpadEvents(false);
    }

    public final void handleSoftKeys() {
        // The soft-key manager's state is read at the moment of the key press, and the value must
        // be a SoftKeyStates. Only ordinals 5 and 6 lead to an action; in any other state the key
        // press is a no-op. These checks depend on the enum's declaration order.
        int iOrdinal = ((SoftKeyStates) this.dpadSoftKeyMng.stateFlow.getValue()).ordinal();
        if (iOrdinal != 5) {
            if (iOrdinal == 6) {
                BackgroundScheduler background = DispatcherRegistry.background;
                AlertUtils.launch(this, UiDispatcherHolder.dispatcher, null, new DpadChannelListViewModel$allChannelsSoftKey$1(this, null), 2);
                return;
            }
            return;
        }
        BackgroundScheduler background = DispatcherRegistry.background;
        AlertUtils.launch(this, UiDispatcherHolder.dispatcher, null, new DpadChannelListViewModel$activeChannelsSoftKey$1(this, null), 2);
    }

    /**
     * A conversation's read state from the in-call messaging: the channel of its group shows the
     * unread-messages icon while read is true (the conversation holds messages). refresh redraws it.
     */
    public final void messageReadEvent(Object event) {
        app.messaging.InCallMessagingEvent messagingEvent = (app.messaging.InCallMessagingEvent) event;
        // The channel is looked up by the conversation's channel number, and the event is dropped
        // when channelMap has no such channel. Only the unread flag changes here; nothing is
        // redrawn, so the caller must call refresh for the list to show it.
        ChannelItem2 channel = this.channelListUseCase.channelMap.get(messagingEvent.getContextInfo().channelNumber);
        if (channel != null) {
            channel.unread = messagingEvent.getRead();
        }
    }

    public final void refresh() {
        BackgroundScheduler background = DispatcherRegistry.background;
        AlertUtils.launch(this, UiDispatcherHolder.dispatcher, null, new DpadChannelListViewModel$refresh$1(this, null), 2);
    }

    public final void setChannelRx(ChannelItem2 channelItem2, boolean z10) {
        com.google.gson.internal.bind.a_2.k("channel", channelItem2);
        GroupList.Entry model = channelItem2.entry;
        StringBuilder sb2 = new StringBuilder("setRx id=");
        sb2.append(model.id);
        sb2.append(",rx=");
        sb2.append(z10);
        sb2.append(",active=");
        com.bumptech.glide.d_2.C(sb2, channelItem2.isBoundToCall(), ",blocked=", model.blocked, "DCHLVM");
        // z10 means receive, so blockChannel gets its inverse. Example: setChannelRx(channel,
        // false) calls blockChannel(id, true), and passing true unblocks the channel.
        this.channelListUseCase.blockChannel(model.id, !z10);
    }

    /** A channel picked on the list becomes the TX channel, as the user's choice. */
    public final void selectChannel(ChannelItem2 channel) {
        this.channelListUseCase.selectTx(channel, ChannelListUseCase.TxSelectionType.USER, "select channel picked on the list");
    }

    public final void showActiveList(boolean z10) {
        Debugger.v("DCHLVM", "show active list show=" + z10);
        // Showing the active list launches its own coroutine, while hiding it only requests a
        // refresh.
        if (z10) {
            AlertUtils.launch(this, null, null, new DpadChannelListViewModel$showActiveList$1(this, null), 3);
        } else {
            refresh();
        }
        // The use-case flag is set after that launch or refresh call, and then the toolbar menu is
        // updated for the current screen. With no current screen, the menu is left as it was.
        this.channelListUseCase.showActiveList = z10;
        Debugger.i("DCHLVM", "showActiveList " + z10 + " uc=" + z10);
        ESChatScreen currentScreen = this.navigation.getCurrentScreen();
        if (currentScreen != null) {
            this.toolbarController.updateOptionsMenuForScreen(currentScreen);
        }
    }

    public final void observeDpadEvents(boolean z10) {
        HashSet hashSet = this.dpadJobs;
        if (z10) {
            // Jobs are launched only when the set is empty, so a second setup without a cleanup
            // keeps a single pair of collectors.
            if (hashSet.isEmpty()) {
                hashSet.add(AlertUtils.launch(this, null, null, new DpadChannelListViewModel$observeDpadEvents$1(this, null), 3));
                hashSet.add(AlertUtils.launch(this, null, null, new DpadChannelListViewModel$observeDpadEvents$2(this, null), 3));
                return;
            }
            return;
        }
        // Each job is cancelled and the set is cleared, which lets the next enable start a fresh
        // pair. Disabling an empty set does nothing.
        for (CancellableJob job : (HashSet<CancellableJob>) hashSet) {
            job.cancel(null);
        }
        hashSet.clear();
    }

    public final void collectESChatEvents(boolean z10) {
        Debugger.v("DCHLVM", "collect eschat events enable=" + z10);
        HashSet hashSet = this.eschatJobs;
        if (z10) {
            // This uses the same start-once rule as observeDpadEvents: two collectors are started
            // only when none are recorded.
            if (hashSet.isEmpty()) {
                hashSet.add(AlertUtils.launch(this, null, null, new DpadChannelListViewModel$collectESChatEvents$1(this, null), 3));
                hashSet.add(AlertUtils.launch(this, null, null, new DpadChannelListViewModel$collectESChatEvents$2(this, null), 3));
                return;
            }
            return;
        }
        // This follows observeDpadEvents: cancel every recorded job, then clear the set so
        // collection can be started again.
        for (CancellableJob job : (HashSet<CancellableJob>) hashSet) {
            job.cancel(null);
        }
        hashSet.clear();
    }

    @Override
    public final ExecutionContext getCoroutineContext() {
        BackgroundScheduler background = DispatcherRegistry.background;
        // Each call pairs a newly created holder with the UI dispatcher. The collector jobs are
        // stopped through the handles kept in eschatJobs and dpadJobs.
        return GoogleMapUtils.combineContexts(GoogleMapUtils.createEmptyHolder(), UiDispatcherHolder.dispatcher);
    }

    @Override
    public final void onChannelChanged(ChannelItem2 channelItem2) {
        com.google.gson.internal.bind.a_2.k("channel", channelItem2);
        Debugger.v("DCHLVM", "unknown channel active chan=" + channelItem2);
        refresh();
    }

    @Override
    public final void onChannelListUpdated() {
        Debugger.v("DCHLVM", "active call change inCall=" + CallManager.isCallOngoing());
        refresh();
    }

    @Override
    public final void onChannelSelected(ChannelItem2 channelItem2) {
        com.google.gson.internal.bind.a_2.k("channel", channelItem2);
        Debugger.i("DCHLVM", "on csm selection " + channelItem2);
        refresh();
    }

    @Override
    public final void onError(ChannelListUseCase.Error error) {
        com.google.gson.internal.bind.a_2.k("error", error);
        Debugger.v("DCHLVM", "error code=" + error.getCode());
        // The error's ordinal indexes the SoftKeyStateMappings switch table, and only entry 1
        // launches the onError coroutine. refresh() still runs for every error.
        switch (SoftKeyStateMappings.$SwitchMap$com$milalia$eptt$android$dpad$SoftKeyStates[error.ordinal()]) {
            case 1:
                AlertUtils.launch(this, null, null, new DpadChannelListViewModel$onError$1(this, null), 3);
                break;
            default:
                break;
        }
        refresh();
    }

    @Override
    public final void onSelectionChanged(int i10) {
        Debugger.w("DCHLVM", "invalid csm selection " + i10);
        refresh();
    }

    @Override
    public final void onTxEnabledChanged(boolean z10) {
        Debugger.w("DCHLVM", "csm state change isAttached=" + z10);
        ChannelListUseCase channelListUseCase = this.channelListUseCase;
        GroupList.Entry entry = channelListUseCase.getSelectedTxGroup();
        // When the selector's attach state changes, the currently selected TX group is selected
        // again with USER_CSM as the selection type. With no selected group, only the refresh
        // happens.
        if (entry != null) {
            channelListUseCase.selectTxGroup(entry, ChannelListUseCase.TxSelectionType.USER_CSM, "onChannelSelectorAttachStateChange");
        }
        refresh();
    }

    @Override
    public final void onTxStateChanged(boolean z10) {
        Debugger.v("DCHLVM", "structure change");
        refresh();
        // The extra coroutine runs only when z10 is true, and it is launched after refresh has
        // been requested.
        if (z10) {
            AlertUtils.launch(this, UiDispatcherHolder.dispatcher, null, new DpadChannelListViewModel$onStructureChange$1(this, null), 2);
        }
    }

    @Override
    public final void onChannelUpdate(ChannelUpdatedEvent channelUpdatedEvent) {
        Debugger.v("DCHLVM", "channel update gid=" + channelUpdatedEvent.channelId);
        BackgroundScheduler background = DispatcherRegistry.background;
        // Unlike the other callbacks, this one does not call refresh(); the event is passed to its
        // own coroutine on the UI dispatcher.
        AlertUtils.launch(this, UiDispatcherHolder.dispatcher, null, new DpadChannelListViewModel$onChannelUpdate$1(this, channelUpdatedEvent, null), 2);
    }
}
