/*
 * Handles call manager events from a flow by changing the state of the channel list use case it
 * wraps. A new call whose isPending is true is handled as a group call. It is attached to the
 * channel stored under its group id, or held in a placeholder channel under gid -2. Any other call
 * gets its own adhoc channel. After that, presence is refreshed, TX selection is decided unless
 * the current TX channel is dwelling, and RX selection is decided unless lastSwipedCall is set. A
 * TX group change from the SDK is passed on as an APP selection, and a canceled adhoc call starts
 * post-call TX selection with no call.
 */
package com.milalia.eptt.android.domain.channels;

import app.call.ChannelItem2;
import app.channelevents.ChannelIdCallback;
import app.channelevents.TxChannelSelector;
import kotlin.coroutines.Continuation;
import app.events2.AdhocCallCanceled;
import app.events2.NewCall;
import app.events2.SelectedGroupTxChanged;
import kotlinx.coroutines.flow.FlowCollector;
import app.kotlin.UnitValue;
import tracking.ChangeTracker;
import app.viewstate.ContactListViewState;
import app.viewstate.RecentsListViewState;
import com.milalia.eptt.android.domain.RefreshPresenceUseCase;
import com.milalia.eptt.android.model.DwellTimer;
import com.milalia.eptt.android.model.ESChatChannel;
import com.milalia.eptt.android.sdklisteners.event.CallManagerEvent;
import com.milalia.eptt.android.service.EmergencyCall;
import com.milalia.eptt.android.viewState.ViewState;
import com.milalia.eptt.core.common.FloorState;
import com.milalia.eptt.core.common.GroupList;
import com.milalia.eptt.jcommon.Debugger;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.PriorityBlockingQueue;

/**
 * Holds no state of its own: every map, selector and flag it reads or changes belongs to the use
 * case given to the constructor.
 */
public final class ChannelCoreEventCollector implements FlowCollector {
    private static final String TAG = "CHLUC";

    public final ChannelListUseCase useCase;

    public ChannelCoreEventCollector(ChannelListUseCase useCase) {
        this.useCase = useCase;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // The cast assumes the flow only emits CallManagerEvent values. Events other than the
        // three handled types are only logged, and they still return the unit value.
        CallManagerEvent event = (CallManagerEvent) value;
        Debugger.i(TAG, "channel core use case " + event.getName());
        if (event instanceof NewCall) {
            final EmergencyCall call = ((NewCall) event).call;
            Debugger.s(TAG, "new call title=" + call.getTitle());
            Debugger.i(TAG, "new call background=" + useCase.getBackgroundUseCase().isBackground() +
                    ",index=" + call.getCallId() +
                    ",groupCall=" + call.isPending());
            // These three lookups and the group entry only feed the log line below. The channel
            // used for TX decisions is looked up again after the call has been attached.
            final ChannelItem2 nameChannel = useCase.findChannelForCall(call);
            final GroupList.Entry logGroup = call.getGroupEntry();
            final ChannelItem2 logTxChannel = useCase.findChannelForCall(call);
            final ChannelItem2 logRxChannel = useCase.findChannelForCall(call);
            Debugger.s(TAG, "addCallToChannel index=" + call.getCallId() + ",channel=" + (nameChannel != null ? nameChannel.getName() : null) + ",groupCall=" + call.isPending() + ",group=" + (logGroup != null ? logGroup.name : null) +
                    ",tx=" + (logTxChannel != null ? logTxChannel.txState : null) + ",rx=" + (logRxChannel != null ? logRxChannel.rxState : null));
            final TxChannelSelector txChannelManager = useCase.txChannelManager;
            // The group/adhoc split depends only on isPending. A group call goes to a channel
            // found by group id, and every other call is added as an adhoc channel.
            if (call.isPending()) {
                Debugger.i(TAG, "call is for a group");
                final GroupList.Entry entry = call.getGroupEntry();
                final ConcurrentHashMap channelsByGid = useCase.channelMap;
                final ChangeTracker channelsChanged = useCase.channelsChanged;

                // The call attaches only to a channel already stored under its group id. If no
                // channel exists for that id, the call is held in the placeholder below.
                if (entry != null && channelsByGid.get(entry.id) != null) {
                    Debugger.s(TAG, "addGroupCallToChannel title=" + call.getTitle());
                    final int id = entry.id;
                    // The map is read again and null-checked here instead of reusing the value
                    // from the earlier get on the shared concurrent map.
                    final ChannelItem2 channel = (ChannelItem2) channelsByGid.get(id);
                    if (channel != null) {
                        // The call is set on the channel before the change is tracked and
                        // listeners for that gid are notified, so the notification goes out after
                        // the channel already holds the call.
                        channel.call = call;
                        channelsChanged.track(AddCallNotifier.INSTANCE);
                        useCase.notifyChannelUpdate(id);
                    }
                } else {
                    // With no group entry or no channel for it, the call is held in a placeholder channel under gid -2.
                    // A later call of this kind replaces it, because put overwrites the key.
                    Debugger.w(TAG, "No channel exists to hold call " + call.getCallId() + ", creating unknown channel to hold it.");
                    Debugger.i(TAG, "createUnknownChannel callIndex=" + call.getCallId());
                    final GroupList.Entry unknownEntry = new GroupList.Entry();
                    unknownEntry.id = -2;
                    unknownEntry.channelNumber = -2;
                    unknownEntry.presence = 2;
                    unknownEntry.rxMessages = false;
                    final ESChatChannel.RxState rxState = useCase.isSingleChannelMode() ? ESChatChannel.RxState.SINGLE_CHANNEL_MODE
                            : ESChatChannel.RxState.ENABLED;
                    // The placeholder shows as TX-selected only while the selector's gid is -2,
                    // the gid the placeholder itself is stored under.
                    final ESChatChannel.TxState txState = txChannelManager.getTxGid() == -2 ? ESChatChannel.TxState.SELECTED
                            : ESChatChannel.TxState.NOT_SELECTED;
                    // The placeholder is built with the call already attached. Its RX state
                    // follows single-channel mode.
                    final ChannelItem2 unknownChannel = new ChannelItem2(unknownEntry, call, rxState, txState, false, false,
                            useCase.getUiTunables(), useCase.getCurrentTX(), false, false, 259056);
                    // The add notifier is tracked before the channel is put under -2, and the
                    // TX-off notifier is tracked after it. Then listeners for gid -2 are notified.
                    channelsChanged.track(new AddGroupCallNotifier(unknownChannel));
                    channelsByGid.put(-2, unknownChannel);
                    channelsChanged.track(AddGroupCallTxOffNotifier.INSTANCE);
                    useCase.notifyChannelUpdate(-2);
                }
            } else {
                Debugger.i(TAG, "call is adhoc, make a new adhoc channel for it");
                useCase.addAdhocCallToChannelList(call);
            }

            // only adhoc calls and calls of group type 6 report their channel id
            boolean reportChannelId = true;
            // Example: a group call whose entry has groupType 3 sets the flag false, and so does a
            // group call with no entry. An adhoc call keeps it true.
            if (call.isPending()) {
                final GroupList.Entry callGroup = call.getGroupEntry();
                reportChannelId = callGroup != null && callGroup.groupType == 6;
            }
            // The id is reported only for a held call, only for the two list view states checked
            // below, and only when a listener is set.
            if (reportChannelId && call.isHeld()) {
                final ViewState viewState = useCase.getViewStateManager().currentState;
                if (com.google.gson.internal.bind.a_2.d(viewState, ContactListViewState.INSTANCE)
                        || com.google.gson.internal.bind.a_2.d(viewState, RecentsListViewState.INSTANCE)) {
                    final ChannelIdCallback channelIdCallback = useCase.channelListListener;
                    if (channelIdCallback != null) {
                        final GroupList.Entry heldGroup = call.getGroupEntry();
                        // A call with no group entry reports -3, the same gid passed to
                        // transitionTxState for adhoc calls further down.
                        channelIdCallback.onChannelId(heldGroup != null ? heldGroup.id : -3);
                    }
                }
            }

            // Presence is refreshed for every new call, whichever branch attached it above.
            useCase.getRefreshPresenceUseCase().refreshPresence(false, RefreshPresenceUseCase.UiRequestReason.ShowChannelAsActive);

            // The lookup is done after the attach step, and the TX selection below is skipped
            // entirely when no channel is found.
            final ChannelItem2 channel = useCase.findChannelForCall(call);
            if (channel != null) {
                final ChannelItem2 logTimerChannel = useCase.getTxChannel();
                final DwellTimer.State logTimerState = logTimerChannel != null && logTimerChannel.dwell != null
                        ? logTimerChannel.dwell.state : null;
                Debugger.i(TAG, "selectTxOnCallStartIfApplicable: active gid=" + channel.entry.id + ",groupCall=" + call.isPending() + ",adhocChannelCreated=" + (null != useCase.getAdhocChannel()) +
                        ",tx timer=" + logTimerState);
                final ChannelItem2 timerChannel = useCase.getTxChannel();
                final DwellTimer.State timerState = timerChannel != null && timerChannel.dwell != null
                        ? timerChannel.dwell.state : null;
                // A missing TX channel or dwell timer counts as not dwelling. Only the DWELLING
                // state blocks TX selection for the new call.
                if (timerState != DwellTimer.State.DWELLING) {
                    if (channel.isPlaceholder()) { //adhoc
                        Debugger.v(TAG, "selectTxOnCallStartIfApplicable: adhoc call");
                        // An adhoc channel is auto-selected only when shouldAutoSelectCall agrees.
                        // If selectCall leaves the channel not TX-selected, TX state is moved to
                        // gid -3 as an APP selection.
                        final boolean autoSelect = useCase.shouldAutoSelectCall(call);
                        Debugger.s(TAG, "selectTxOnCallStartIfApplicable " + call.getTitle() + " classicMode=" + useCase.isClassicModeOnChannelScreen() + " autoSelect=" + autoSelect);
                        if (autoSelect) {
                            Debugger.i(TAG, "selectTxOnCallStartIfApplicable: select call");

                            useCase.selectCall(call, false);
                            if (channel.isTxSelected()) {
                                Debugger.i(TAG, "selectTxOnCallStartIfApplicable");
                            } else {
                                Debugger.i(TAG, "selectTxOnCallStartIfApplicable: transitionTxState");
                                useCase.transitionTxState(-3, ChannelListUseCase.TxSelectionType.APP, "add adhoc call to channel");
                            }
                        } else {
                            Debugger.i(TAG, "selectTxOnCallStartIfApplicable");
                        }
                    } else if (channel.isTxSelected()) { //already set for TX
                        Debugger.v(TAG, "selectTxOnCallStartIfApplicable: " + channel.getName() + " already set for TX call=" + call.getTitle() +
                                ",floor=" + FloorState.getName(call.getPriority()));
                        // Even a channel already selected for TX is passed to the selector again.
                        txChannelManager.setTxChannel(channel, 5, false);
                    } else if (channel.isRegularEntry()) {
                        final ChannelItem2 groupTxChannel = useCase.getTxChannel();
                        Debugger.v(TAG, "selectTxOnCallStartIfApplicable: group call tx=" + (groupTxChannel != null ? Integer.valueOf(groupTxChannel.entry.id) : null) +
                                ",classic=" + useCase.isClassicModeOnChannelScreen() + ",mo=" + call.isHeld() + ",emergency=" + call.isEmergencyActive());
                        // A regular group channel takes TX if there is no TX channel, in classic
                        // mode on the channel screen, if the call is held, or if emergency is
                        // active. Otherwise nothing changes.
                        if (useCase.getTxChannel() == null || useCase.isClassicModeOnChannelScreen() || call.isHeld() || call.isEmergencyActive()) {
                            Debugger.v(TAG, "selectTxOnCallStartIfApplicable: select tx");
                            ChannelListUseCase.TxSelectionType txSelectionType;
                            // USER is chosen only for a held call. For an acked held call, the
                            // current TX channel's gid must also equal the call index. Example:
                            // acked, held, TX gid 7, call index 9 gives APP. Not acked and held
                            // gives USER.
                            if (call.isAcked()) {
                                final ChannelItem2 currentTxChannel = useCase.getTxChannel();
                                if (currentTxChannel != null && currentTxChannel.entry.id == call.getCallIndex()) {
                                    if (call.isHeld()) {
                                        txSelectionType = ChannelListUseCase.TxSelectionType.USER;
                                    } else {
                                        txSelectionType = ChannelListUseCase.TxSelectionType.APP;
                                    }
                                } else {
                                    txSelectionType = ChannelListUseCase.TxSelectionType.APP;
                                }
                            } else if (call.isHeld()) {
                                txSelectionType = ChannelListUseCase.TxSelectionType.USER;
                            } else {
                                txSelectionType = ChannelListUseCase.TxSelectionType.APP;
                            }
                            useCase.selectTx(channel, txSelectionType, "select group: classic=" + useCase.isClassicModeOnChannelScreen() + ",mo=" + call.isHeld() + ",emergency=" + call.isEmergencyActive());
                        } else {
                            Debugger.v(TAG, "selectTxOnCallStartIfApplicable: do nothing");
                        }
                    } else {
                        Debugger.v(TAG, "selectTxOnCallStartIfApplicable: do nothing");
                    }
                } else {
                    final ChannelItem2 callChannel = useCase.findChannelForCall(call);
                    final ChannelItem2 dwellingTxChannel = useCase.getTxChannel();
                    Debugger.i(TAG, "selectTxOnCallStartIfApplicable: gid=" + (callChannel != null ? Integer.valueOf(callChannel.entry.id) : null) + " ignore because tx=" + (dwellingTxChannel != null ? Integer.valueOf(dwellingTxChannel.entry.id) : null) + " is dwelling");
                }
            }

            if (useCase.lastSwipedCall == null) {
                final RxPriorityManager rxChannelManager = useCase.rxChannelManager;
                final ChannelItem2 rxChannel = rxChannelManager.peekBestChannel();
                final EmergencyCall rxCall = rxChannel != null ? rxChannel.call : null;
                final PriorityBlockingQueue rxQueue = rxChannelManager.rxQueue;
                // The call counts as highest unless the best RX channel has a call scoring at
                // least as high, and either the RX queue is non-empty or isNotDwelling is false.
                // Example: new score 4, current 6, empty queue, not dwelling gives true.
                final boolean isHighestPriority = !(rxCall != null
                        && rxChannelManager.getScore(call) <= rxChannelManager.getScore(rxCall)
                        && (rxQueue.size() != 0 || !useCase.isNotDwelling()));
                Debugger.i(TAG, com.bumptech.glide.d_2.n("selectRxOnCallStart ", isHighestPriority, " i=").append(call.getCallId()).toString());
                if (isHighestPriority) {
                    final EmergencyCall peek = (EmergencyCall) rxQueue.peek();

                    // The value is true only when the queue head compares greater than the new
                    // call under the queue's own comparator. An empty queue gives false.
                    final boolean newCallIsHighestPriority = peek != null && rxQueue.comparator().compare(peek, call) > 0;

                    useCase.selectForRx(call, newCallIsHighestPriority, "new call");
                }
            } else {
                Debugger.i(TAG, "at call detail, ignore selecting Call[" + call.getCallId() + "] for RX");
            }
        } else if (event instanceof SelectedGroupTxChanged) {
            Debugger.i(TAG, "selectedGroupTxChanged");
            GroupList.Entry group = ((SelectedGroupTxChanged) event).group;
            // The group's id is read for the log, so the event must carry a group.
            Debugger.s(TAG, "selectedGroupTxChanged " + group.id);
            useCase.selectTxGroup(group, ChannelListUseCase.TxSelectionType.APP, "sdk assigned");
        } else if (event instanceof AdhocCallCanceled) {
            Debugger.i(TAG, "adhocCallCanceled");
            ESChatChannel.RxState defaultRxState = ChannelListUseCase.defaultRxState;
            // Post-call TX selection runs with no call and false.
            useCase.postCallSelectTx(null, false);
        }

        return UnitValue.INSTANCE;
    }
}
