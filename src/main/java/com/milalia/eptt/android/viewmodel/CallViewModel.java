/*
 * Decides what the push-to-talk button does on each screen and starts calls when it is pressed.
 * getOriginateCall picks one call originator from the current view state, and the methods that
 * add, remove or clear contact, group, member and recent selections feed that originator's state.
 * Callbacks for view-state changes, TX channel changes, default-callee changes and ESChat events
 * all funnel into updateMode and updatePttButtonIdleState. Those two methods read the shared
 * fields mode, callWidgetExpanded and recentSelection, and may set the service's selected TX call.
 * The constructor calls onStarted, which registers the listeners and launches three coroutine jobs
 * once per started2 cycle; onCleared cancels the jobs and unregisters the listeners.
 */
package com.milalia.eptt.android.viewmodel;

import androidx.lifecycle.MutableLiveData;

import builders.AlertUtils;

import app.call.ChannelItem2;

import app.channelevents.ChannelTxListener;

import com.milalia.eptt.android.BackgroundUseCase;
import com.milalia.eptt.android.common.AbstractCallHistEntry;
import com.milalia.eptt.android.dialog.DialogFactory;
import com.milalia.eptt.android.domain.DefaultCalleeUseCase;
import com.milalia.eptt.android.domain.RefreshPresenceUseCase;
import com.milalia.eptt.android.domain.channels.ChannelListUseCase;
import com.milalia.eptt.android.googlemap.domain.MapContextEnum;
import com.milalia.eptt.android.pttbutton.EntrySelectionType;
import com.milalia.eptt.android.pttbutton.PttButtonUseCase;
import com.milalia.eptt.android.reason.SetFocusedCallReason;
import com.milalia.eptt.android.sdklisteners.CallEventListener;
import com.milalia.eptt.android.sdklisteners.CallManagerEventListener;
import com.milalia.eptt.android.sdklisteners.ESChatEventListener;
import com.milalia.eptt.android.sdklisteners.event.ESChatEvent;
import com.milalia.eptt.android.service.PttService;
import com.milalia.eptt.android.service.EmergencyCall;
import com.milalia.eptt.android.service.EmergencyCallManager;
import com.milalia.eptt.android.service.LocalBinder;
import com.milalia.eptt.android.util.datastructures.SelectedContactsMap;
import com.milalia.eptt.android.viewState.AppViewStateManager;
import com.milalia.eptt.android.viewState.ViewState;
import com.milalia.eptt.core.common.CallEndReason;
import com.milalia.eptt.core.common.CallHistEntry;
import com.milalia.eptt.core.common.Configuration;
import com.milalia.eptt.core.common.ContactList;
import com.milalia.eptt.core.common.GroupList;
import com.milalia.eptt.core.common.GroupMemberList;
import com.milalia.eptt.core.common.List;
import com.milalia.eptt.core.common.Participant;
import com.milalia.eptt.jcommon.Debugger;

import app.config.ConfigManager;

import kotlin.coroutines.CoroutineContext;

import coroutine.CancellableJob;
import app.coroutine.CoroutineJob;
import app.coroutine.CoroutineScope;
import app.coroutine.Dispatchers;
import coroutine.ParentJob;

import app.coroutines.debug.IoDispatcher;

import app.events.EventFilter;

import app.groupchat.CallStartMode;
import app.groupchat.FloorControlMode;
import app.groupchat.ModeState;
import app.groupchat.NoneMode;

import app.injection.ChatServiceConnection;

import java.util.ArrayList;
import java.util.HashSet;

import logging.Logger2;

import util.GoogleMapUtils;

import app.call.modes.ChannelCallOriginator;
import app.call.modes.ContactCallOriginator;
import app.call.modes.ContactsCallMode;
import app.call.modes.MemberCallOriginator;
import app.call.modes.OrgCallGroupMemberMode;
import app.call.modes.OrgCallGroupMode;
import app.call.modes.OriginateCallBase;
import app.call.modes.RecentCallMode;

import app.permissions.PlaybackViewModelBase;

import app.events2.PttButtonPress;

import app.calls.util.CallHistoryUtilsKt;

import scheduling.DefaultDispatcher;

import app.snackbar.events.SingleEventLiveData;

import app.state.CachedCallHolder;
import app.state.CallManager;
import app.state.CoreStateAccessor;
import app.state.EntryConsumer;
import app.state.GroupActions;

import ui.tab.OrientationManager;

import app.util.ListMapUtil;

import app.kotlin.UnitValue;

import app.viewstate.CallDetailViewState;
import app.viewstate.ChannelListViewState;
import app.viewstate.ContactListViewState;
import app.viewstate.GroupListViewState;
import app.viewstate.GroupMembersViewState;
import app.viewstate.MapViewState;
import app.viewstate.RecentsListViewState;
import app.viewstate.UnknownViewState;
import app.viewstate.ViewStateListener;

/**
 * Is itself the registered listener for events, TX changes, default-callee changes and view-state
 * changes, so its register and unregister calls must stay paired between onStarted and onCleared.
 */
public final class CallViewModel extends PlaybackViewModelBase
        implements EntryConsumer, ChannelTxListener, CoroutineScope, EventFilter, ViewStateListener {
    /**
     * True from onStarted's job launch until onCleared. It stops a second onStarted from launching
     * the jobs again and turns onCleared into a no-op before a start.
     */
    public boolean started2;
    /** Set once a member screen has posted an alert call invite for the selected contact. */
    public boolean alertCallStarted;
    public boolean pendingStart;
    /**
     * Set only through setCallWidgetExpanded. When true, updateMode skips the screen-based checks,
     * and accepts refuses to start a call from the map pane.
     */
    public boolean callWidgetExpanded;
    /**
     * Last entry handed to onRecentSelectionChanged, possibly null. updateMode,
     * updatePttButtonIdleState and selectRecentGroupCallForTx read it.
     */
    public AbstractCallHistEntry recentSelection;
    /**
     * One originator per screen kind. getOriginateCall chooses among these and originateCallMaps
     * on every call, so none of them is cached as "current".
     */
    public final ContactCallOriginator originateCallContacts;
    public final ChannelCallOriginator originateCallChannels;
    public final OrgCallGroupMode originateCallGroups;
    public final OrgCallGroupMemberMode originateCallGroupMembers;
    public final RecentCallMode originateCallRecents;
    public final MemberCallOriginator originateCallClassicMode;
    public final GroupActions groupListUseCase;
    /**
     * Receives the final EntrySelectionType at the end of updatePttButtonIdleState.
     */
    public final PttButtonUseCase pttButtonUseCase;
    /**
     * When isFixed is false, a second view state from getViewState is consulted in addition to
     * viewStateManager.currentState; the log text calls it rightViewState.
     */
    public final OrientationManager orientationManager;
    public final ConfigManager configManager;
    public final ContactsCallMode originateCallMaps;
    public final CallManager callManager;
    public final DefaultCalleeUseCase defaultCallee;
    public final ChannelListUseCase channels;
    public final CoreStateAccessor commonUseCase;
    public final DialogFactory dialogFactory;
    public final AppViewStateManager viewStateManager;
    public final ESChatEventListener eschatEventListener;
    public final CallManagerEventListener callManagerEventListener;
    public final CallEventListener callEventListener;
    public final CachedCallHolder callEndedUseCase;
    public final RefreshPresenceUseCase refreshPresenceUseCase;
    public final BackgroundUseCase backgroundUseCase;
    public final SingleEventLiveData callEvents;
    public final MutableLiveData canStartCallLiveData;
    public final MutableLiveData<Boolean> started;
    public final SingleEventLiveData modeEvents;
    public final MutableLiveData<Boolean> listenOnlyLiveData;
    /**
     * Coroutine jobs launched by onStarted, kept so onCleared can cancel every one and empty the
     * set.
     */
    public final HashSet jobs;
    /**
     * Seeded once in the constructor from configuration; nothing in this class changes it
     * afterwards.
     */
    public final MutableLiveData surveillanceLiveData;
    public final MutableLiveData surveillanceBrightnessLiveData;
    /**
     * Map context last applied by onMapContextChange. It is written only when that call changes
     * the mode.
     */
    public MapContextEnum mapContext;
    /**
     * Receives the originate requests built by handleCallCanceled through postValue.
     */
    public final MutableLiveData callStateLiveData;
    public final MutableLiveData<ViewState> viewStateLiveData;
    /**
     * Every view state passed to onViewStateChanged is appended here in arrival order.
     */
    public final ArrayList viewStateHistory;
    /**
     * Current ModeState, either CallStartMode, FloorControlMode or NoneMode. updateMode and
     * onMapContextChange write it, and accepts only starts a call when a_2.d holds for it and
     * CallStartMode.
     */
    public ModeState mode;
    /**
     * Posted only when the orientation is not fixed. It tells the second pane which selection
     * screen last changed.
     */
    public final MutableLiveData<ViewState> pttSelectionLiveData;
    /** Set once a surveillance call has blanked the screen; the screen then stays blank. */
    public final MutableLiveData<Boolean> surveillanceBlankScreen = new MutableLiveData<>(Boolean.FALSE);
    /** The questions about the ringing alert call (whether it came ad hoc). */
    public final usecase.AlertUseCase alertUseCase = new usecase.AlertUseCase();
    /** Whether the in-call screen's emergency is acknowledged, as its menu last set it. */
    public final MutableLiveData<Boolean> emgAckedLiveData = new MutableLiveData<>(Boolean.FALSE);

    /**
     * Stores the dependencies and seeds the LiveData values. Configuration is read twice, once for
     * surveillance and once for brightness, and each read copes with a null configuration. The
     * constructor ends by calling onStarted, so building the view model already registers its
     * listeners.
     */
    public CallViewModel(ContactCallOriginator originateCallContacts,
            ChannelCallOriginator originateCallChannels,
            OrgCallGroupMode originateCallGroups,
            OrgCallGroupMemberMode originateCallGroupMembers,
            RecentCallMode originateCallRecents,
            MemberCallOriginator originateCallClassicMode,
            GroupActions groupListUseCase, PttButtonUseCase pttButtonUseCase,
            OrientationManager orientationManager, ConfigManager configManager,
            ContactsCallMode originateCallMaps, CallManager callManager,
            DefaultCalleeUseCase defaultCallee, ChannelListUseCase channels,
            CoreStateAccessor commonUseCase, DialogFactory dialogFactory,
            AppViewStateManager viewStateManager,
            ESChatEventListener eschatEventListener,
            CallManagerEventListener callManagerEventListener,
            CallEventListener callEventListener,
            CachedCallHolder callEndedUseCase,
            RefreshPresenceUseCase refreshPresenceUseCase,
            BackgroundUseCase backgroundUseCase) {
        super();
        this.originateCallContacts = originateCallContacts;
        this.originateCallChannels = originateCallChannels;
        this.originateCallGroups = originateCallGroups;
        this.originateCallGroupMembers = originateCallGroupMembers;
        this.originateCallRecents = originateCallRecents;
        this.originateCallClassicMode = originateCallClassicMode;
        this.groupListUseCase = groupListUseCase;
        this.pttButtonUseCase = pttButtonUseCase;
        this.orientationManager = orientationManager;
        this.configManager = configManager;
        this.originateCallMaps = originateCallMaps;
        this.callManager = callManager;
        this.defaultCallee = defaultCallee;
        this.channels = channels;
        this.commonUseCase = commonUseCase;
        this.dialogFactory = dialogFactory;
        this.viewStateManager = viewStateManager;
        this.eschatEventListener = eschatEventListener;
        this.callManagerEventListener = callManagerEventListener;
        this.callEventListener = callEventListener;
        this.callEndedUseCase = callEndedUseCase;
        this.refreshPresenceUseCase = refreshPresenceUseCase;
        this.backgroundUseCase = backgroundUseCase;
        this.callEvents = new SingleEventLiveData();
        this.canStartCallLiveData = new MutableLiveData<>();
        // One Boolean.FALSE instance seeds both started and listenOnlyLiveData.
        Boolean initialFalse = Boolean.FALSE;
        this.started = new MutableLiveData<>(initialFalse);
        this.modeEvents = new SingleEventLiveData();
        this.listenOnlyLiveData = new MutableLiveData<>(initialFalse);
        this.jobs = new HashSet<>();
        Configuration configuration = commonUseCase.getConfiguration();
        // Surveillance counts as enabled only when the configuration, its enableSurveillanceCall
        // parameter and that parameter's use flag are all present and true. Any null along the way
        // leaves it false.
        boolean surveillanceEnabled = false;
        if (configuration != null) {
            Configuration.BooleanParameter enableSurveillanceCall = configuration.enableSurveillanceCall;
            if (enableSurveillanceCall != null && enableSurveillanceCall.use) {
                surveillanceEnabled = true;
            }
        }
        this.surveillanceLiveData = new MutableLiveData<>(Boolean.valueOf(surveillanceEnabled));
        Configuration brightnessConfiguration = commonUseCase.getConfiguration();
        Configuration.IntParameter surveillanceCallBrightness;
        int brightness;
        // With no configuration or no surveillanceCallBrightness parameter the brightness is 100.
        // Otherwise it is the parameter's use value; a configured 40, for example, gives 40.
        if (brightnessConfiguration != null
                && (surveillanceCallBrightness = brightnessConfiguration.surveillanceCallBrightness) != null) {
            brightness = surveillanceCallBrightness.use;
        } else {
            brightness = 100;
        }
        this.surveillanceBrightnessLiveData = new MutableLiveData<>(Integer.valueOf(brightness));
        this.mapContext = MapContextEnum.NONE;
        this.callStateLiveData = new MutableLiveData<>();
        // The view state starts as UnknownViewState, and the same instance seeds
        // pttSelectionLiveData. Observers therefore never see a null state at first.
        MutableLiveData viewStateData = new MutableLiveData<>();
        UnknownViewState unknownState = UnknownViewState.INSTANCE;
        viewStateData.setValue(unknownState);
        this.viewStateLiveData = viewStateData;
        this.viewStateHistory = new ArrayList<>();
        // A new view model starts in CallStartMode until updateMode or onMapContextChange decides
        // otherwise.
        this.mode = CallStartMode.INSTANCE;
        this.pttSelectionLiveData = new MutableLiveData<>(unknownState);
        Debugger.i("CVM", "init");
        // started2 is still false here, so this first onStarted also launches the three coroutine
        // jobs.
        onStarted();
    }

    /**
     * Static, so the caller supplies the view model. The request comes from whichever originator
     * getOriginateCall picks at that moment, which means the current view state decides how the
     * cancellation is turned into a request.
     */
    public static final void handleCallCanceled(CallViewModel viewModel, boolean forGroup, int reason, Boolean ear,
            int[] ids) {
        Debugger.s("CVM",
                new StringBuilder("handleCallCanceled forGroup=").append(forGroup).append(",reason=")
                        .append(CallEndReason.getName(reason)).append(",ear=").append(ear).append(",idsSize=")
                        .append(ids != null ? Integer.valueOf(ids.length) : null).toString());
        MutableLiveData callState = viewModel.callStateLiveData;
        OriginateCallBase originateCall = viewModel.getOriginateCall();
        // A null ear is treated as false.
        boolean earValue = ear != null ? ear.booleanValue() : false;
        // Group cancels pass no id array and use the first id as group id. With forGroup true and
        // ids {42, 7}, the request gets null ids and group 42. With forGroup false and ids {3, 4},
        // it gets {3, 4} and group -1. A null or empty array with forGroup true also yields group
        // -1.
        int[] callIds = !forGroup ? ids : null;
        int groupId = -1;
        if (forGroup && ids != null && ids.length != 0) {
            groupId = ids[0];
        }
        // postValue is the LiveData call that is allowed from any thread, so this method need not
        // run on the main thread.
        callState.postValue(originateCall.createOriginateRequest(forGroup, reason, earValue, callIds, groupId));
    }

    /**
     * The name prefers groupName, falls back to the originator's username, and is null when both
     * are missing. The entry itself must not be null; both callers check that first.
     */
    public static String describeRecentSelection(AbstractCallHistEntry abstractCallHistEntry) {
        return "id=" + abstractCallHistEntry.id + ",name="
                + (abstractCallHistEntry.groupName != null
                        ? abstractCallHistEntry.groupName
                        : (abstractCallHistEntry.originator != null ? abstractCallHistEntry.originator.username : null))
                + ",type=" + abstractCallHistEntry.callType;
    }

    /**
     * Acts only on PttButtonPress events; every other event returns false. The result is true when
     * the press is taken up: either an alert-call dialog is showing while unregistered, or a call
     * start reports success.
     */
    @Override
    public final boolean accepts(ESChatEvent event) {
        boolean accepted = false;
        if (event instanceof PttButtonPress) {
            // While unregistered with the TAG_ALERT_CALL_BEING_ALERTED dialog open, the press is
            // claimed without starting anything or touching the mode.
            if (!this.commonUseCase.isRegistered()
                    && this.dialogFactory.isDialogShowing("TAG_ALERT_CALL_BEING_ALERTED")) {
                accepted = true;
            } else {
                // floorRequested only reaches the mode reason and the debug text; it does not
                // change what happens.
                boolean floorRequested = ((PttButtonPress) event).floorRequested;
                // The mode is refreshed first so that the CallStartMode check below sees the
                // current selection and screen rather than a stale mode.
                updateMode("pttButtonPress floorRequested=" + floorRequested);
                OrientationManager orientation = this.orientationManager;
                ContactsCallMode maps = this.originateCallMaps;
                // The map pane can start the call only when there is a second pane, a_2.d holds
                // for its view state and MapViewState, the map is in a contacts context, and the
                // call widget is collapsed.
                boolean canStartCallRight = !orientation.isFixed()
                        && com.google.gson.internal.bind.a_2.d(orientation.getViewState(), MapViewState.INSTANCE)
                        && maps.isContactsContext(maps.mapContext)
                        && !this.callWidgetExpanded;
                // A start needs the a_2.d check of the mode against CallStartMode. It also needs
                // either the current originator able to start or the map pane able to start.
                boolean canStart = com.google.gson.internal.bind.a_2.d(this.mode, CallStartMode.INSTANCE)
                        && (getOriginateCall().canStartCall() || canStartCallRight);
                String originateCall = String.valueOf(getOriginateCall());
                String modeName = String.valueOf(this.mode);
                boolean canStartCall = getOriginateCall().canStartCall();
                BackgroundUseCase background = this.backgroundUseCase;
                Debugger.i("CVM",
                        "pttButtonPress floorRequested=" + floorRequested + ",originateCall=" + originateCall
                                + ",mode=" + modeName + ",canStartCall=" + canStartCall
                                + ",canStartCallRight=" + canStartCallRight + ",inBackground="
                                + background.isBackground() + ",originateCall=" + getOriginateCall()
                                + ",viewState=" + this.viewStateManager.currentState.getName()
                                + ",rightViewState=" + orientation.getViewState().getName());
                // No call is started while in the background. When both sources could start, the
                // map pane wins: originateCallToSelectedEntries is used instead of the current
                // originator's startCall.
                if (canStart && !background.isBackground()) {
                    accepted = canStartCallRight ? maps.originateCallToSelectedEntries()
                            : getOriginateCall().startCall();
                }
            }
        }
        return accepted;
    }

    /**
     * TX channel updates start or stop (feature 23 on or off): the mode and the idle PTT button,
     * which follow the TX channel, are worked out again as on a TX change.
     */
    public final void setTxUpdatesActive(boolean active) {
        Debugger.i("CVM", "setTxUpdatesActive " + active);
        updateMode(active ? "tx updates on" : "tx updates off");
        updatePttButtonIdleState(this.viewStateManager.currentState);
    }

    /**
     * After the TX channel changes, the mode and idle button are recomputed first. The focused
     * call is then moved to the new TX channel's call.
     */
    @Override
    public final void onTxChange(ChannelItem2 c) {
        updateMode("tx change");
        updatePttButtonIdleState(this.viewStateManager.currentState);
        // Stays null unless a call was focused below, and so marks whether the invalid-focus
        // fallback is needed.
        UnitValue focused = null;
        StringBuilder builder = new StringBuilder("onTxChange ")
                .append(c != null ? c.getName() : null).append(' ');
        EmergencyCall lastSwipedCall = this.channels.lastSwipedCall;
        com.bumptech.glide.d_2.u(builder, lastSwipedCall != null ? lastSwipedCall.getTitle() : null, "CVM");
        // A swiped call takes precedence, so focus is left untouched while lastSwipedCall is set.
        if (this.channels.lastSwipedCall == null) {
            CallEventListener callEventListener = this.callEventListener;
            if (c != null) {
                EmergencyCall emergencyCall = c.call;
                if (emergencyCall != null) {
                    int callId = emergencyCall.getCallId();
                    // focusedCallIndex must already hold a value, because its intValue is read
                    // directly.
                    Logger2.status(new StringBuilder("onTxChange: focus call match "),
                            ((Number) callEventListener.focusedCallIndex.getValue()).intValue() == callId, "CVM");
                    callEventListener.focusCall(callId, SetFocusedCallReason.TxChangeNoCallDetail);
                    focused = UnitValue.INSTANCE;
                }
            }
            // A null channel, or a channel with no call, resets focus to -1 with the
            // TxChangeNoCallDetailInvalid reason.
            if (focused == null) {
                callEventListener.focusCall(-1, SetFocusedCallReason.TxChangeNoCallDetailInvalid);
            }
        }
    }

    /**
     * The order matters. The idle state is computed for the new state, and on the recents screen
     * the recent group call is chosen for TX before updateMode runs, so the mode sees that TX
     * channel. Observers are told last.
     */
    @Override
    public final void onViewStateChanged(ViewState viewState, ViewState viewState2) {
        updatePttButtonIdleState(viewState);
        if (com.google.gson.internal.bind.a_2.d(viewState, RecentsListViewState.INSTANCE)) {
            selectRecentGroupCallForTx();
        }
        updateMode("view state change");
        // setValue, unlike postValue, must run on the main thread, so this callback is expected
        // there.
        this.viewStateLiveData.setValue(viewState);
        this.viewStateHistory.add(viewState);
    }

    /**
     * The context is assembled on every call from a fresh holder from
     * GoogleMapUtils.createEmptyHolder plus IoDispatcher.INSTANCE.
     */
    @Override
    public final CoroutineContext getCoroutineContext() {
        ParentJob parentJob = GoogleMapUtils.createEmptyHolder();
        DefaultDispatcher defaultDispatcher = Dispatchers.DEFAULT;
        return GoogleMapUtils.plusContext(parentJob, IoDispatcher.INSTANCE);
    }

    /**
     * Runs when the default callee changes. The idle button is recomputed, and while registered
     * the default group is selected again for TX.
     */
    @Override
    public final void consumeEntry(List.Entry entry) {
        Debugger.i("CVM",
                new StringBuilder("onDefaultCalleeChange: id=").append(entry != null ? Integer.valueOf(entry.id) : null)
                        .append(",pttPressable=").append(getOriginateCall().isPttPressable()).toString());
        updatePttButtonIdleState(this.viewStateManager.currentState);
        if (this.commonUseCase.isRegistered()) {
            this.channels.selectDefaultGroupForTx("on default set");
        }
    }

    /**
     * Adds an entry to the selection that matches its type and switches the view to that list
     * screen. For contacts, z clears the earlier selection first. Mode and idle button are
     * recomputed after the view switch, so getOriginateCall already answers for the new screen.
     * Returns false only when the contact cap is reached.
     */
    public final boolean addSelectedEntry(List.Entry entry, boolean z) {
        boolean isContact = entry instanceof ContactList.Entry;
        MutableLiveData selectionLiveData = this.pttSelectionLiveData;
        OrgCallGroupMemberMode groupMembers = this.originateCallGroupMembers;
        OrgCallGroupMode groups = this.originateCallGroups;
        OrientationManager orientation = this.orientationManager;
        AppViewStateManager stateManager = this.viewStateManager;
        boolean added;
        if (isContact) {
            ContactCallOriginator contacts = this.originateCallContacts;
            // The contact set is replaced rather than extended when z is set or when exactly one
            // callable contact is already selected.
            if (z || contacts.isSingleSelectedContactCallable()) {
                Debugger.i("OCC", "clearSelections");
                contacts.selectedContacts.clear();
            }
            ContactList.Entry contact = (ContactList.Entry) entry;
            Logger2.logInt(new StringBuilder("addSelection "), contact.id, "OCC");
            SelectedContactsMap selectedContacts = contacts.selectedContacts;
            added = false;
            // The cap is checked before the put. With 126 contacts held the put proceeds, while
            // with 127 the max-contacts dialog is shown and false is returned. An id already
            // present is overwritten without growing the map.
            if (selectedContacts.size() < 127) {
                selectedContacts.put(contact.id, contact);
                StringBuilder builder = new StringBuilder("addSelection ").append(contact.username)
                        .append(" hashMatch=");
                ContactList.Entry stored = selectedContacts.get(contact.id);
                if (stored != null && stored.hashCode() == contact.hashCode()) {
                    added = true;
                }
                Debugger.s("OCC",
                        builder.append(added).append(" size=").append(selectedContacts.size()).append('}').toString());
                added = true;
            } else {
                Debugger.w("OCC", "Skip addSelection too many contacts " + selectedContacts.size());
                contacts.dialogUseCase.showMaxContactsDialog();
            }
            // The contact screen is shown even when the cap stopped the add.
            ContactListViewState contactState = ContactListViewState.INSTANCE;
            stateManager.setViewState(contactState);
            // Selection updates go to the second pane only when one exists, meaning the
            // orientation is not fixed.
            if (!orientation.isFixed()) {
                selectionLiveData.postValue(contactState);
            }
        } else {
            if (entry instanceof GroupList.Entry) {
                // A group entry replaces any earlier selected group; only one group is held.
                groups.selectedGroup = (GroupList.Entry) entry;
                GroupListViewState groupState = GroupListViewState.INSTANCE;
                stateManager.setViewState(groupState);
                if (!orientation.isFixed()) {
                    selectionLiveData.postValue(groupState);
                }
            } else if (entry instanceof GroupMemberList.Entry) {
                // pendingMember keeps this member after removeSelectedEntry clears
                // selectedMember.
                groupMembers.pendingMember = groupMembers.selectedMember = (GroupMemberList.Entry) entry;
                GroupMembersViewState membersState = GroupMembersViewState.INSTANCE;
                stateManager.setViewState(membersState);
                if (!orientation.isFixed()) {
                    selectionLiveData.postValue(membersState);
                }
            }
            // Group, member and any other entry type report true. An entry of another type changes
            // no selection and no view state.
            added = true;
        }
        // Runs after setViewState on purpose: updateMode and the idle state both read
        // currentState.
        updateMode("add entry");
        updatePttButtonIdleState(stateManager.currentState);
        StringBuilder builder = new StringBuilder("addSelectedEntry id=");
        builder.append(entry.id);
        builder.append(" userName=");
        builder.append(entry.getFullyQualifiedName());
        builder.append(",pttPressable=");
        builder.append(getOriginateCall().isPttPressable());
        builder.append(",currentView=");
        builder.append(stateManager.currentState.getName());
        builder.append("entry=");
        builder.append(entry.id);
        builder.append(",contact=");
        builder.append(isContact);
        builder.append(",group=");
        com.bumptech.glide.d_2.v(builder, entry instanceof GroupList.Entry, ",rem=", z, ",selectedGroupMember=");
        GroupMemberList.Entry selectedMember = groupMembers.selectedMember;
        builder.append(selectedMember != null ? selectedMember.username : null)
                .append(",originateCallGroups.selectedGroup=");
        GroupList.Entry selectedGroup = groups.selectedGroup;
        Debugger.s("CVM", builder.append(selectedGroup != null ? selectedGroup.name : null).append(",added=")
                .append(added).toString());
        return added;
    }

    /**
     * A value of 0 clears every selected contact, and 1 clears the selected group. Any other value
     * clears nothing but still recomputes the idle button and the mode. Here the idle state is
     * refreshed before the mode, the reverse of addSelectedEntry.
     */
    public final void clearSelection(int i) {
        ContactCallOriginator contacts = this.originateCallContacts;
        // The size is taken before clearing so the debug line can show the before and after
        // counts.
        int size = contacts.selectedContacts.size();
        SelectedContactsMap selectedContacts = contacts.selectedContacts;
        OrgCallGroupMode groups = this.originateCallGroups;
        if (i == 0) {
            Debugger.i("OCC", "clearSelections");
            selectedContacts.clear();
        } else if (i == 1) {
            groups.selectedGroup = null;
        }
        updatePttButtonIdleState(this.viewStateManager.currentState);
        Debugger.i("CVM", "clearSelection: originateCallContacts.selectedContacts={" + size + "->"
                + selectedContacts.size() + "},originateCallGroups.selectedGroups=" + groups.selectedGroup);
        updateMode("clear selections");
    }

    /**
     * Does nothing unless onStarted launched the jobs. Otherwise it cancels and forgets every job,
     * unregisters the four listeners, and resets started2 so a later onStarted launches fresh
     * jobs.
     */
    @Override
    public final void onCleared() {
        Logger2.status(new StringBuilder("CVM onCleared in CallVm "), this.started2, "CVM");
        if (!this.started2) {
            return;
        }
        HashSet jobSet = this.jobs;
        for (CancellableJob job : (HashSet<CancellableJob>) jobSet) {
            job.cancel(null);
        }
        jobSet.clear();
        this.viewStateManager.dispatcher.unregister(this);
        this.eschatEventListener.getSubscriptions().unregister(this);
        this.defaultCallee.defaultCalleeListeners.unregister(this);
        // onStarted adds the channel listener only when registered, and a SetConfig event may add
        // it later, so it is removed whatever the registration is now.
        this.channels.txUpdates.unregister(this);
        this.started2 = false;
    }

    /**
     * Picks the originator with instanceof checks on viewStateManager.currentState; the first
     * match wins. States outside the six list and map screens, such as CallDetailViewState or
     * UnknownViewState, fall back to the channel originator while registered and to the
     * classic-mode originator otherwise.
     */
    public final OriginateCallBase getOriginateCall() {
        ViewState currentState = this.viewStateManager.currentState;
        OriginateCallBase originateCallBase;
        if (currentState instanceof ContactListViewState) {
            originateCallBase = this.originateCallContacts;
        } else if (currentState instanceof ChannelListViewState) {
            originateCallBase = this.originateCallChannels;
        } else if (currentState instanceof GroupListViewState) {
            originateCallBase = this.originateCallGroups;
        } else if (currentState instanceof GroupMembersViewState) {
            originateCallBase = this.originateCallGroupMembers;
        } else if (currentState instanceof RecentsListViewState) {
            originateCallBase = this.originateCallRecents;
        } else if (currentState instanceof MapViewState) {
            originateCallBase = this.originateCallMaps;
        } else if (this.commonUseCase.isRegistered()) {
            originateCallBase = this.originateCallChannels;
        } else {
            originateCallBase = this.originateCallClassicMode;
        }
        return originateCallBase;
    }

    /** Ends the service's current call for the given CallEndReason; does nothing without one. */
    public final void endCall(int reason) {
        EmergencyCall call = CallManager.getCurrentCall();
        Debugger.i("CVM", "endCall reason=" + CallEndReason.getName(reason) + ",call=" + call);
        if (call != null) {
            call.end(reason);
        }
    }

    /**
     * Reads selectedEntries of the contact originator, not the selectedContacts map that the add
     * and remove methods change.
     */
    public final ContactList.Entry[] getSelectedContacts() {
        ContactList.Entry[] entryArr = new ContactList.Entry[0];
        return (ContactList.Entry[]) this.originateCallContacts.selectedEntries.toArray(entryArr);
    }

    /**
     * Registration runs on every call. TX updates are registered only when registered at this
     * moment. Jobs are launched only while started2 is false, so repeated starts without onCleared
     * do not duplicate them.
     */
    public final void onStarted() {
        com.google.gson.internal.a_2.q("CVM", "onStarted in CallVm " + this.started2);
        this.eschatEventListener.getSubscriptions().register(this);
        if (this.commonUseCase.isRegistered()) {
            this.channels.txUpdates.register(this);
        }
        this.defaultCallee.defaultCalleeListeners.register(this);
        this.viewStateManager.dispatcher.register(this);
        if (!this.started2) {
            // Each job is stored in the jobs set right after launch, so onCleared can cancel it;
            // the trailing 3 is passed the same way to all three launches.
            CoroutineJob firstJob = AlertUtils.launch(this, null, null,
                    new CallViewModel$onStarted$1(this, null), 3);
            HashSet hashSet = this.jobs;
            hashSet.add(firstJob);
            hashSet.add(AlertUtils.launch(this, null, null,
                    new CallViewModel$onStarted$2(this, null), 3));
            hashSet.add(AlertUtils.launch(this, null, null,
                    new CallViewModel$onStarted$3(this, null), 3));
            this.started2 = true;
        }
    }

    /**
     * Removes an entry from the selection that matches its type, then recomputes the mode and the
     * idle button. An absent contact id leaves the map unchanged. Sizes are captured first for the
     * debug line.
     */
    public final void removeSelectedEntry(List.Entry entry) {
        ContactCallOriginator contacts = this.originateCallContacts;
        int size = contacts.selectedContacts.size();
        SelectedContactsMap selectedContacts = contacts.selectedContacts;
        OrgCallGroupMode groups = this.originateCallGroups;
        if (entry instanceof ContactList.Entry) {
            ContactList.Entry contact = (ContactList.Entry) entry;
            Debugger.i("OCC", "removeSelection " + contact.id);
            Debugger.s("OCC", "removeSelection " + contact.username + " " + selectedContacts.containsKey(contact.id));
            if (selectedContacts.containsKey(contact.id)) {
                selectedContacts.remove(Integer.valueOf(contact.id));
            }
        } else if (entry instanceof GroupList.Entry) {
            // Any group entry clears the selected group, even if it is not the one selected.
            groups.selectedGroup = null;
        } else if (entry instanceof GroupMemberList.Entry) {
            this.originateCallGroupMembers.selectedMember = null;
        }
        updateMode("remove entry");
        updatePttButtonIdleState(this.viewStateManager.currentState);
        Debugger.i("CVM",
                "removeSelectedEntry id=" + entry.id + ",pttPressable=" + getOriginateCall().isPttPressable()
                        + ",originateCallContacts.selectedContactsSize={" + size + "->" + selectedContacts.size()
                        + "},originateCallGroups.selectedGroup=" + groups.selectedGroup);
    }

    /**
     * Only while registered and with a recent entry selected. It looks up the channel under the
     * entry's groupId and makes it the user-chosen TX channel only when that channel is bound to a
     * call; otherwise nothing changes.
     */
    public final void selectRecentGroupCallForTx() {
        if (this.commonUseCase.isRegistered()) {
            CallHistEntry entry = this.recentSelection;
            if (entry != null) {
                ChannelListUseCase channelList = this.channels;
                ChannelItem2 channelItem2 = channelList.channelMap.get(entry.groupId);
                if (channelItem2 != null && channelItem2.isBoundToCall()) {
                    channelList.selectTx(channelItem2, ChannelListUseCase.TxSelectionType.USER,
                            "select recent group call for tx if active");
                }
            }
        }
    }

    public final void setCallWidgetExpanded(boolean z) {
        // The field is written before updateMode runs, because updateMode reads it to decide
        // between CallStartMode and the fallback checks.
        this.callWidgetExpanded = z;
        updateMode(com.bumptech.glide.d_2.n("callWidgetExpanded ", z, " -> ").append(this.callWidgetExpanded)
                .toString());
    }

    /**
     * Sets the mode directly rather than through updateMode. A contacts map context, or no ongoing
     * call, gives CallStartMode; an ongoing call outside a contacts context gives
     * FloorControlMode. The map originator's context is updated first so isContactsContext and the
     * idle button see the new value.
     */
    public final void onMapContextChange(MapContextEnum mapContextEnum) {
        ModeState modeState = this.mode;
        ContactsCallMode maps = this.originateCallMaps;
        maps.mapContext = mapContextEnum;
        AppViewStateManager stateManager = this.viewStateManager;
        Debugger.v("CVM", "mapContext: updatePttButtonIdleState s=" + stateManager.currentState);
        updatePttButtonIdleState(stateManager.currentState);
        // Collects only debug text; the decisions below do not depend on it.
        StringBuffer stringBuffer = new StringBuffer();
        boolean contactsContext = maps.isContactsContext(mapContextEnum);
        CallStartMode callStartMode = CallStartMode.INSTANCE;
        ChannelListUseCase channelList = this.channels;
        EmergencyCall selectedTxCall = null;
        ModeState newMode;
        if (contactsContext) {
            if (!com.google.gson.internal.bind.a_2.d(modeState, callStartMode)) {
                stringBuffer.append("mapContext: CallStartMode geoSelection=true,lastSelectedTxOnGeoSelectValid=null");
            }
            // In a contacts context with a second pane present, that pane is pointed at the map
            // screen.
            if (!this.orientationManager.isFixed()) {
                Debugger.v("CVM", "mapContext: selectionViewState=MapViewState");
                this.pttSelectionLiveData.postValue(MapViewState.INSTANCE);
            }
            newMode = callStartMode;
        } else if (CallManager.isCallOngoing()) {
            newMode = FloorControlMode.INSTANCE;
            if (!com.google.gson.internal.bind.a_2.d(modeState, newMode)) {
                stringBuffer.append("mapContext: FloorControlMode inCall=true");
            }
        } else {
            if (!com.google.gson.internal.bind.a_2.d(modeState, callStartMode)) {
                StringBuilder sb = new StringBuilder(
                        "mapContext: CallStartMode geoSelection=false,inCall=false,txChannel=");
                ChannelItem2 channelItem2 = channelList.getTxChannel();
                stringBuffer.append(sb.append(channelItem2 != null ? Integer.valueOf(channelItem2.entry.id) : null)
                        .append(",last=null").toString());
            }
            newMode = callStartMode;
        }
        this.mode = newMode;
        // The service TX selection and the mapContext field are touched only when the a_2.d check
        // of the old and new mode fails.
        if (!com.google.gson.internal.bind.a_2.d(modeState, newMode)) {
            if (ChatServiceConnection.bound) {
                LocalBinder binder = ChatServiceConnection.serviceCore;
                if (binder != null) {
                    PttService chatCore = binder.service.coreManager;
                    // TX is chosen only with more than one active call. CallStartMode selects
                    // null; any other mode selects the TX channel's call. For example, with two
                    // active calls, a switch to FloorControlMode, and the TX channel bound to call
                    // X, X is selected.
                    if (chatCore != null && chatCore.callManager.activeCalls.size() > 1) {
                        stringBuffer.append(" determine call TX: ");
                        EmergencyCallManager callManager2 = chatCore.callManager;
                        if (com.google.gson.internal.bind.a_2.d(this.mode, callStartMode)) {
                            stringBuffer.append("mode=CallStartMode -> null");
                        } else {
                            StringBuilder sb2 = new StringBuilder("mode=").append(this.mode)
                                    .append(" -> currentTxCall=index=");
                            ChannelItem2 channelItem22 = channelList.getTxChannel();
                            EmergencyCall txCall;
                            Integer callId;
                            if (channelItem22 != null && (txCall = channelItem22.call) != null) {
                                callId = txCall.getCallId();
                            } else {
                                callId = null;
                            }
                            sb2.append(callId).append(",id=");
                            ChannelItem2 channelItem23 = channelList.getTxChannel();
                            stringBuffer.append(sb2.append(channelItem23 != null ? Integer.valueOf(channelItem23.entry.id)
                                    : null).toString());
                            ChannelItem2 channelItem24 = channelList.getTxChannel();
                            if (channelItem24 != null) {
                                selectedTxCall = channelItem24.call;
                            }
                        }
                        callManager2.setSelectedCallTx(selectedTxCall);
                        Debugger.v("CVM", stringBuffer.toString());
                    }
                }
            }
            Debugger.i("CVM",
                    "mapContext: " + this.mapContext + " -> " + mapContextEnum + " "
                            + modeState + " -> " + this.mode);
            // Written only in this branch, so when the mode stays the same this field keeps the
            // old context while the map originator already holds the new one.
            this.mapContext = mapContextEnum;
        }
    }

    /**
     * Accepts null, which clears the recent selection, and selectRecentGroupCallForTx then does
     * nothing. The idle button is computed for RecentsListViewState explicitly rather than for the
     * current view state.
     */
    public final void onRecentSelectionChanged(AbstractCallHistEntry abstractCallHistEntry) {
        StringBuilder builder = new StringBuilder("recent selection: ");
        AbstractCallHistEntry abstractCallHistEntry2 = this.recentSelection;
        com.bumptech.glide.d_2.u(builder.append(abstractCallHistEntry2 != null
                        ? describeRecentSelection(abstractCallHistEntry2) : null).append(" -> "),
                abstractCallHistEntry != null ? describeRecentSelection(abstractCallHistEntry) : null, "CVM");
        // Both copies are updated together: the recent originator starts calls from its own copy,
        // while the mode and button logic read recentSelection.
        this.originateCallRecents.selectedRecent = abstractCallHistEntry;
        this.recentSelection = abstractCallHistEntry;
        selectRecentGroupCallForTx();
        updateMode("recent selection changed");
        RecentsListViewState recentsState = RecentsListViewState.INSTANCE;
        updatePttButtonIdleState(recentsState);
        if (!this.orientationManager.isFixed()) {
            this.pttSelectionLiveData.postValue(recentsState);
        }
    }

    /**
     * Derives the mode from the widget state, the screen, the TX channel and the current call,
     * then brings the service's selected TX call in line with it. The reason string is used only
     * in the debug lines.
     */
    public final void updateMode(String str) {
        Debugger.v("CVM", "updateMode r=" + str);
        ModeState modeState2 = this.mode;
        boolean z = this.callWidgetExpanded;
        // FloorControlMode is the default. Any path that leaves the resolved block without
        // assigning a mode ends in FloorControlMode.
        ModeState modeState = FloorControlMode.INSTANCE;
        CallStartMode callStartMode = CallStartMode.INSTANCE;
        CallManager calls = this.callManager;
        // Starts true and turns false when there is no current call while registered, or when the
        // TX group's uid fails the a_2.d check against the speaker's userId.
        boolean talkerMatchesTx = true;
        AppViewStateManager stateManager = this.viewStateManager;
        ChannelListUseCase channelList = this.channels;
        CoreStateAccessor common = this.commonUseCase;
        // Leaving "resolved" fixes the mode; "fallback" holds the checks used when the widget is
        // expanded or no call can be started from the current screen.
        resolved: {
            fallback: {
                // With the widget expanded, every screen-based check is skipped and only the
                // fallback chain decides.
                if (!z) {
                    // When a_2.d holds for the call-detail screen, or the current originator
                    // cannot start, this path is kept only for a map second pane in a contacts
                    // context. Otherwise control drops to the fallback chain.
                    if (com.google.gson.internal.bind.a_2.d(stateManager.currentState, CallDetailViewState.INSTANCE)
                            || !getOriginateCall().canStartCall()) {
                        OrientationManager orientation = this.orientationManager;
                        if (orientation.isFixed()
                                || !com.google.gson.internal.bind.a_2.d(orientation.getViewState(),
                                        MapViewState.INSTANCE)) {
                            break fallback;
                        }
                        ContactsCallMode maps = this.originateCallMaps;
                        if (!maps.isContactsContext(maps.mapContext)) {
                            break fallback;
                        }
                    }
                    if (common.isRegistered() && calls.getCurrentCall() != null) {
                        ChannelItem2 txChannel = channelList.getTxChannel();
                        GroupList.Entry txGroup;
                        Integer groupUid;
                        if (txChannel != null && (txGroup = txChannel.entry) != null) {
                            groupUid = txGroup.uid;
                        } else {
                            groupUid = null;
                        }
                        Participant talker = calls.getCurrentCall().findSpeaker();
                        if (!com.google.gson.internal.bind.a_2.d(groupUid,
                                talker != null ? Integer.valueOf(talker.userId) : null)) {
                            talkerMatchesTx = false;
                        }
                    } else {
                        talkerMatchesTx = false;
                    }
                    // A non-matching talker still keeps FloorControlMode on the recents screen
                    // during an ongoing call when the selected recent belongs to that call.
                    // Offline, that means its groupId passes a_2.d against the TX channel's entry
                    // id; online, it means matchesCurrentCall. Any other case gives CallStartMode.
                    if (!talkerMatchesTx) {
                        if (com.google.gson.internal.bind.a_2.d(stateManager.currentState,
                                RecentsListViewState.INSTANCE) && this.recentSelection != null) {
                            if (CallManager.isCallOngoing()) {
                                if (!CoreStateAccessor.isOnline()) {
                                    CallHistEntry entry = this.recentSelection;
                                    Integer groupId = entry != null ? Integer.valueOf(entry.groupId) : null;
                                    ChannelItem2 txChannel = channelList.getTxChannel();
                                    if (com.google.gson.internal.bind.a_2.d(groupId,
                                            txChannel != null ? Integer.valueOf(txChannel.entry.id) : null)) {
                                        break resolved;
                                    }
                                }
                                if (CoreStateAccessor.isOnline() && CallManager.isCallOngoing()) {
                                    AbstractCallHistEntry recent = this.recentSelection;
                                    if (recent != null
                                            ? com.google.gson.internal.bind.a_2.d(
                                                    CallHistoryUtilsKt.matchesCurrentCall(recent),
                                                    Boolean.TRUE)
                                            : false) {
                                        break resolved;
                                    }
                                }
                            }
                        }
                        modeState = callStartMode;
                    }
                    // Reached with FloorControlMode when the talker matches TX, or with whatever
                    // the recents checks above left in place.
                    break resolved;
                }
            }
            // The fallback checks run in order and the first one that breaks wins. An expanded
            // widget with no TX channel bound to a call gives CallStartMode.
            if (common.isRegistered()) {
                ChannelItem2 txChannel = channelList.getTxChannel();
                if (!(txChannel != null && txChannel.isBoundToCall()) && this.callWidgetExpanded) {
                    modeState = callStartMode;
                    break resolved;
                }
            }
            // Online on the recents screen, having no selection or a selection that fails
            // matchesCurrentCall gives CallStartMode.
            if (CoreStateAccessor.isOnline()
                    && com.google.gson.internal.bind.a_2.d(stateManager.currentState, RecentsListViewState.INSTANCE)) {
                AbstractCallHistEntry recent = this.recentSelection;
                if (recent != null
                        ? !com.google.gson.internal.bind.a_2.d(
                                CallHistoryUtilsKt.matchesCurrentCall(recent), Boolean.TRUE)
                        : true) {
                    modeState = callStartMode;
                    break resolved;
                }
            }
            // Registered, with a TX channel bound to a call or with a swiped call, keeps
            // FloorControlMode.
            if (common.isRegistered()) {
                ChannelItem2 txChannel = channelList.getTxChannel();
                if ((txChannel != null && txChannel.isBoundToCall()) || channelList.lastSwipedCall != null) {
                    break resolved;
                }
            }
            // Otherwise a registered client gets NoneMode. An unregistered one gets NoneMode only
            // when no call is ongoing and keeps FloorControlMode during a call.
            if (!common.isRegistered()) {
                if (!CallManager.isCallOngoing()) {
                    modeState = NoneMode.INSTANCE;
                }
            } else {
                modeState = NoneMode.INSTANCE;
            }
        }
        this.mode = modeState;
        // Service TX sync happens only while registered. CallStartMode off the map screen clears
        // the selected TX call. Any other case selects the TX channel's call when that channel is
        // bound to one, and leaves the selection alone when it is not.
        if (common.isRegistered()) {
            if (com.google.gson.internal.bind.a_2.d(this.mode, callStartMode)
                    && !com.google.gson.internal.bind.a_2.d(stateManager.currentState, MapViewState.INSTANCE)) {
                // Each link must be present: the bound flag, the binder, and the service's
                // coreManager. A missing one silently skips the update.
                if (ChatServiceConnection.bound) {
                    LocalBinder binder = ChatServiceConnection.serviceCore;
                    if (binder != null) {
                        PttService chatCore = binder.service.coreManager;
                        if (chatCore != null) {
                            Debugger.i("CVM", "updateMode setSelectedCallTx -> null");
                            chatCore.callManager.setSelectedCallTx(null);
                        }
                    }
                }
            } else {
                Debugger.i("CVM", "updateMode TX channel is set " + channelList.hasTxChannel());
                ChannelItem2 channelItem22 = channelList.getTxChannel();
                if (channelItem22 != null) {
                    Debugger.i("CVM", "updateMode TX channel inCall=" + channelItem22.isBoundToCall());
                    if (channelItem22.isBoundToCall() && ChatServiceConnection.bound) {
                        LocalBinder binder = ChatServiceConnection.serviceCore;
                        if (binder != null) {
                            PttService chatCore = binder.service.coreManager;
                            if (chatCore != null) {
                                StringBuilder sb = new StringBuilder("updateMode setSelectedCallTx -> index=");
                                EmergencyCall txCall = channelItem22.call;
                                Debugger.i("CVM",
                                        sb.append(txCall != null ? Integer.valueOf(txCall.getCallId()) : null)
                                                .toString());
                                Debugger.s("CVM", "updateMode setSelectedCallTX -> " + channelItem22);
                                chatCore.callManager.setSelectedCallTx(channelItem22.call);
                            }
                        }
                    }
                }
            }
        }
        StringBuilder sb2 = new StringBuilder("updateMode ").append(modeState2).append(" -> ").append(this.mode)
                .append(",canStartCall=").append(getOriginateCall().canStartCall()).append(",originateCall=")
                .append(getOriginateCall()).append(",txChannel=");
        ChannelItem2 channelItem23 = channelList.getTxChannel();
        Debugger.v("CVM",
                sb2.append(channelItem23 != null ? Boolean.valueOf(channelItem23.isBoundToCall()) : null)
                        .append(",callWidgetExpanded=").append(this.callWidgetExpanded)
                        .append(",callScreen=")
                        .append(com.google.gson.internal.bind.a_2.d(stateManager.currentState,
                                CallDetailViewState.INSTANCE))
                        .append(",reason=").append(str).toString());
    }

    /**
     * Chooses the idle PTT selection type for the given view state, which may differ from
     * currentState. Each screen first yields a type from its own selection. A NONE result then
     * falls through to the map pane, the TX channel, and finally the default callee. Whatever
     * comes out is handed to the PTT button.
     */
    public final void updatePttButtonIdleState(ViewState viewState) {
        String name = viewState.getName();
        PttButtonUseCase pttButton = this.pttButtonUseCase;
        Debugger.v("CVM",
                "updatePttButtonIdleState was viewState=" + name + " selectionType="
                        + pttButton.selectionType.name());
        ContactsCallMode maps = this.originateCallMaps;
        ChannelListUseCase channelList = this.channels;
        EntrySelectionType entrySelectionType;
        if (com.google.gson.internal.bind.a_2.d(viewState, ContactListViewState.INSTANCE)) {
            // A transmitting call while all calls are idle makes the contact screen show GROUP,
            // whatever contacts are selected.
            if (CallManager.hasTransmittingCall() && CallManager.areAllCallsIdle()) {
                entrySelectionType = EntrySelectionType.GROUP;
            } else {
                ContactCallOriginator contacts = this.originateCallContacts;
                // One callable contact gives REMOTE. Any other non-empty selection gives ADHOC,
                // and no contacts gives NONE.
                if (contacts.isSingleSelectedContactCallable()) {
                    entrySelectionType = EntrySelectionType.REMOTE;
                } else if (!contacts.selectedContacts.isEmpty()) {
                    entrySelectionType = EntrySelectionType.ADHOC;
                } else {
                    entrySelectionType = EntrySelectionType.NONE;
                }
            }
        } else if (com.google.gson.internal.bind.a_2.d(viewState, GroupListViewState.INSTANCE)) {
            GroupList.Entry selectedGroup = this.originateCallGroups.selectedGroup;
            if (selectedGroup != null) {
                // A selected listen-only group gives LISTEN_ONLY, any other selected group GROUP,
                // and no group NONE.
                if (selectedGroup.listenOnly) {
                    entrySelectionType = EntrySelectionType.LISTEN_ONLY;
                } else {
                    entrySelectionType = EntrySelectionType.GROUP;
                }
                if (entrySelectionType == null) {
                    entrySelectionType = EntrySelectionType.NONE;
                }
            } else {
                entrySelectionType = EntrySelectionType.NONE;
            }
        } else if (com.google.gson.internal.bind.a_2.d(viewState, ChannelListViewState.INSTANCE)) {
            // The channel list follows the TX channel: LISTEN_ONLY when its group is listen-only,
            // GROUP otherwise, and NONE without a TX channel.
            if (channelList.hasTxChannel()) {
                StringBuilder sb = new StringBuilder().append(channelList.hasTxChannel()).append(' ');
                ChannelItem2 channelItem2 = channelList.getTxChannel();
                Debugger.s("CVM", sb.append(channelItem2 != null ? channelItem2.getName() : null).toString());
                ChannelItem2 channelItem22 = channelList.getTxChannel();
                GroupList.Entry txGroup;
                if (channelItem22 != null && (txGroup = channelItem22.entry) != null && txGroup.listenOnly) {
                    entrySelectionType = EntrySelectionType.LISTEN_ONLY;
                } else {
                    entrySelectionType = EntrySelectionType.GROUP;
                }
            } else {
                entrySelectionType = EntrySelectionType.NONE;
            }
        } else if (com.google.gson.internal.bind.a_2.d(viewState, MapViewState.INSTANCE)) {
            if (maps.isPttPressable()) {
                entrySelectionType = EntrySelectionType.ADHOC;
            } else {
                entrySelectionType = EntrySelectionType.NONE;
            }
        } else if (com.google.gson.internal.bind.a_2.d(viewState, RecentsListViewState.INSTANCE)) {
            // A private recent call gives ADHOC. A group call gives LISTEN_ONLY when its group,
            // looked up by gid, is listen-only, and GROUP otherwise. A group missing from the
            // lookup counts as not listen-only. Anything else, or no selection, gives NONE.
            AbstractCallHistEntry abstractCallHistEntry = this.recentSelection;
            if (abstractCallHistEntry != null) {
                if (CallHistoryUtilsKt.isPrivateCall(abstractCallHistEntry)) {
                    entrySelectionType = EntrySelectionType.ADHOC;
                } else {
                    Boolean listenOnly = null;
                    if (CallHistoryUtilsKt.isPrivateCall(abstractCallHistEntry)) {
                        listenOnly = Boolean.FALSE;
                    } else {
                        GroupList.Entry group = GroupActions.getGroupByGid(abstractCallHistEntry.groupId);
                        if (group != null) {
                            Logger2.status(new StringBuilder("listenOnly="), group.listenOnly, "RCEXT");
                            listenOnly = group.listenOnly;
                        }
                    }
                    if (listenOnly != null ? listenOnly.booleanValue() : false) {
                        entrySelectionType = EntrySelectionType.LISTEN_ONLY;
                    } else if (CallHistoryUtilsKt.isGroupCall(abstractCallHistEntry)) {
                        entrySelectionType = EntrySelectionType.GROUP;
                    } else {
                        entrySelectionType = EntrySelectionType.NONE;
                    }
                }
                if (entrySelectionType == null) {
                    entrySelectionType = EntrySelectionType.NONE;
                }
            } else {
                entrySelectionType = EntrySelectionType.NONE;
            }
        } else if (com.google.gson.internal.bind.a_2.d(viewState, GroupMembersViewState.INSTANCE)) {
            // A selected member gives ADHOC. Without one, the selected group's listen-only flag
            // decides, and with no group selected at all the result is GROUP.
            if (this.originateCallGroupMembers.selectedMember != null) {
                entrySelectionType = EntrySelectionType.ADHOC;
            } else {
                GroupList.Entry selectedGroup2 = this.originateCallGroups.selectedGroup;
                if (selectedGroup2 != null && selectedGroup2.listenOnly) {
                    entrySelectionType = EntrySelectionType.LISTEN_ONLY;
                } else {
                    entrySelectionType = EntrySelectionType.GROUP;
                }
            }
        } else if (com.google.gson.internal.bind.a_2.d(viewState, CallDetailViewState.INSTANCE)) {
            // The call shown is the one at the focused call index, and a missing call gives NONE.
            // A transmitting call while all calls are idle gives GROUP, then listen-only gives
            // LISTEN_ONLY, and call type 1 gives ALERT.
            CallEventListener callEventListener = this.callEventListener;
            Logger2.status(new StringBuilder("updatePttButtonIdleState focusedCallIdValid="),
                    ((Number) callEventListener.focusedCallIndex.getValue()).intValue() != -1, "CVM");
            int focusedIndex = ((Number) callEventListener.focusedCallIndex.getValue()).intValue();
            EmergencyCall call = CallManager.getCallById(focusedIndex);
            if (call != null) {
                Debugger.s("CVM",
                        "updatePttButtonIdleState call title=" + call.getTitle()
                                + " isLO=" + call.isListenOnly() + " callType="
                                + call.getCallType());
                if (CallManager.hasTransmittingCall() && CallManager.areAllCallsIdle()) {
                    entrySelectionType = EntrySelectionType.GROUP;
                } else if (call.isListenOnly()) {
                    entrySelectionType = EntrySelectionType.LISTEN_ONLY;
                } else if (call.getCallType() == 1) {
                    entrySelectionType = EntrySelectionType.ALERT;
                } else {
                    entrySelectionType = EntrySelectionType.NONE;
                }
                if (entrySelectionType == null) {
                    entrySelectionType = EntrySelectionType.NONE;
                }
            } else {
                entrySelectionType = EntrySelectionType.NONE;
            }
        } else {
            entrySelectionType = EntrySelectionType.NONE;
        }
        EntrySelectionType noneType = EntrySelectionType.NONE;
        // With a second pane showing the map, a NONE result becomes ADHOC when the map originator
        // reports the PTT as pressable.
        if (entrySelectionType == noneType) {
            OrientationManager orientation = this.orientationManager;
            if (!orientation.isFixed()) {
                Debugger.i("CVM",
                        "updatePttButtonIdleState rightState=" + orientation.getViewState().getName());
                if (com.google.gson.internal.bind.a_2.d(orientation.getViewState(), MapViewState.INSTANCE)) {
                    boolean isPttPressable = maps.isPttPressable();
                    ListMapUtil.logWithFlag("updatePttButtonIdleState map canStartCall=", isPttPressable, "CVM");
                    entrySelectionType = isPttPressable ? EntrySelectionType.ADHOC : noneType;
                } else {
                    entrySelectionType = noneType;
                }
            }
        }
        CoreStateAccessor common = this.commonUseCase;
        // Still NONE while registered with a TX channel gives GROUP. For example, the contact
        // screen with nothing selected while a TX channel is set shows GROUP.
        if (entrySelectionType == noneType && common.isRegistered() && channelList.hasTxChannel()) {
            entrySelectionType = EntrySelectionType.GROUP;
        } else if (entrySelectionType == noneType && !common.isRegistered()) {
            // Still NONE while unregistered, a default callee decides: a default contact gives
            // ADHOC, a default group gives GROUP, and neither leaves NONE.
            if (DefaultCalleeUseCase.hasDefaultCallee()) {
                EntrySelectionType defaultType = noneType;
                if (DefaultCalleeUseCase.getDefaultContact() != null) {
                    defaultType = EntrySelectionType.ADHOC;
                } else if (DefaultCalleeUseCase.getDefaultGroup() != null) {
                    defaultType = EntrySelectionType.GROUP;
                }
                entrySelectionType = defaultType;
            }
        }
        Debugger.v("CVM",
                "updatePttButtonIdleState viewState=" + viewState.getName()
                        + " selectionType=" + entrySelectionType.name());
        pttButton.setSelectionType(entrySelectionType);
    }
}
