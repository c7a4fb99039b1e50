/*
 * Forwards events from flows to one target object, chosen by the integer kind given at
 * construction; the target is cast to the type that kind expects. emit handles kind 2 (message
 * events for an in-call screen) and kind 4 (list search results) itself. It passes every other
 * kind to handleEvent as an ESChatEvent. handleEvent covers kind 0 (registering manager
 * listeners), 1 (activation), 3 (init), 5 (settings) and any other value (tab). Both methods
 * return UnitValue.INSTANCE on every path, and a kind paired with the wrong target type fails with
 * a ClassCastException at the cast.
 */
package app.events;

import app.call.ErrorEvent;

import android.support.v4.media.session.n_2;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.injection.ChatServiceConnection;

import app.events2.ContextThreadUpdate;
import app.events2.ESChatError;
import app.events2.ListManagerAvailableEvent;
import app.events2.LocationManagerAvailableEvent;
import app.events2.MessageManagerAvailableEvent;
import app.events2.SearchResults;
import app.events2.SessionState2;
import app.events2.SetConfig;

import app.state.ListenerRegistry;

import app.messaging.InCallMessageStatus;

import app.kotlin.UnitValue;

import com.milalia.eptt.android.viewmodel.InitViewModel.InitState;
import app.groupchat.InitStateOrdinalMap;

import com.google.gson.internal.bind.a_2;

import com.milalia.eptt.android.common.ChannelInfo;

import com.milalia.eptt.android.domain.MessageUseCase;

import com.milalia.eptt.android.sdklisteners.ESChatEventListener;
import com.milalia.eptt.android.sdklisteners.ListManagerEventListener;
import com.milalia.eptt.android.sdklisteners.LocationManagerEventListener;
import com.milalia.eptt.android.sdklisteners.MessageManagerEventListener;
import com.milalia.eptt.android.sdklisteners.event.ESChatEvent;
import com.milalia.eptt.android.sdklisteners.event.ListManagerEvent;
import com.milalia.eptt.android.sdklisteners.event.MessageManagerEvent;

import com.milalia.eptt.android.service.LocalBinder;
import com.milalia.eptt.android.service.MediaSessionBinder;
import com.milalia.eptt.android.service.PttService;
import com.milalia.eptt.android.service.MessageStore;

import com.milalia.eptt.android.viewmodel.ActivationViewModel;
import com.milalia.eptt.android.viewmodel.InitViewModel;
import com.milalia.eptt.android.viewmodel.InCallScreenViewModel;
import com.milalia.eptt.android.viewmodel.InitViewModel;
import com.milalia.eptt.android.viewmodel.ListManagerViewModel$Companion$SearchType;
import com.milalia.eptt.android.viewmodel.ListManagerViewModel;
import com.milalia.eptt.android.viewmodel.SettingsViewModel;
import com.milalia.eptt.android.viewmodel.TabViewModel;

import com.milalia.eptt.core.common.Configuration;
import com.milalia.eptt.core.common.ErrorCode;
import com.milalia.eptt.core.common.ListManagementResponse;
import com.milalia.eptt.jcommon.Debugger;

import collections.ListKt;

import com.milalia.eptt.android.service.LocationCallbacks;

import location.VoiceCallState;

import app.text.StringUtils;

import kotlin.coroutines.Continuation;

import flow.FlowCollector;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no per-event state; both fields are final and set once, so one instance can collect any
 * number of events.
 */
public final class EventCollector implements FlowCollector {
    // Selects which kind of target this collector forwards events to.
    public final int kind;
    /**
     * Its runtime type must match kind: ESChatEventListener for 0, ActivationViewModel for 1,
     * InCallScreenViewModel for 2, InitViewModel for 3, ListManagerViewModel for 4,
     * SettingsViewModel for 5, TabViewModel otherwise.
     */
    public final Object target;

    /**
     * Checks neither kind nor target; a mismatch only surfaces when an event reaches the cast.
     */
    public EventCollector(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Events whose type no branch names are ignored, the continuation is never used, and the
     * result is always UnitValue.INSTANCE.
     */
    public final Object handleEvent(ESChatEvent esChatEvent, Continuation continuation) {
        Object unitValue = UnitValue.INSTANCE;
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                // For kind 0, each of the three availability events registers the matching
                // listener only if ListenerRegistry does not already report it, so a repeated
                // availability event adds no duplicate.
                if (esChatEvent instanceof ListManagerAvailableEvent) {
                    ESChatEventListener eSChatEventListener = (ESChatEventListener) obj;
                    // The getClass() call only throws a NullPointerException when listenerUseCase
                    // is null; its result is discarded.
                    eSChatEventListener.listenerUseCase.getClass();
                    ListManagerEventListener listManagerEventListener = eSChatEventListener.listManagerEventListener;
                    if (!ListenerRegistry.isListenerRegistered(listManagerEventListener)) {
                        Debugger.i("EVL", "listManagerAvailable register listener=" + listManagerEventListener);
                        eSChatEventListener.listenerUseCase.getClass();
                        ListenerRegistry.registerListManagerListener(listManagerEventListener);
                    }
                } else if (esChatEvent instanceof MessageManagerAvailableEvent) {
                    ESChatEventListener eSChatEventListener = (ESChatEventListener) obj;
                    eSChatEventListener.listenerUseCase.getClass();
                    MessageManagerEventListener messageManagerEventListener = eSChatEventListener.messageManagerEventListener;
                    if (!ListenerRegistry.isListenerRegistered(messageManagerEventListener)) {
                        Debugger.i("EVL", "messageManagerAvailable register listener=" + messageManagerEventListener);
                        // Message listeners are added through addMessageListener, unlike the list
                        // listener, which goes through registerListManagerListener.
                        ListenerRegistry.addMessageListener(messageManagerEventListener);
                    }
                } else if (esChatEvent instanceof LocationManagerAvailableEvent) {
                    ESChatEventListener eSChatEventListener = (ESChatEventListener) obj;
                    eSChatEventListener.listenerUseCase.getClass();
                    LocationManagerEventListener locationManagerEventListener = eSChatEventListener.locationManagerEventListener;
                    if (!ListenerRegistry.isListenerRegistered(locationManagerEventListener)) {
                        Debugger.i("EVL", "locationManagerAvailable register listener=" + locationManagerEventListener);
                        a_2.k("listener", locationManagerEventListener);
                        // Add the listener to the location session's listeners when it is not there yet.
                        if (ChatServiceConnection.bound) {
                            // Each link from binder to service core to map manager may be null;
                            // when the service is unbound or any link is missing, the chain stops
                            // silently and nothing is added.
                            LocalBinder binder = ChatServiceConnection.serviceCore;
                            if (binder != null) {
                                PttService core = binder.service.coreManager;
                                if (core != null) {
                                    MediaSessionBinder locationBinding = core.mapManager;
                                    // The containsItem test keeps the same listener from being
                                    // added twice to the session dispatcher.
                                    if (locationBinding != null
                                            && !locationBinding.mediaSessionCallback.dispatcher.containsItem(locationManagerEventListener)) {
                                        // Reads mapManager again and null-checks it before using
                                        // it for the add.
                                        MediaSessionBinder binding = core.mapManager;
                                        if (binding != null) {
                                            LocationCallbacks session = binding.mediaSessionCallback;
                                            // The location manager's callback changes only when add
                                            // returns 1.
                                            if (session.dispatcher.addItem(locationManagerEventListener) == 1) {
                                                VoiceCallState sessionHolder = binding.manager.coreClient.locationManager;
                                                if (sessionHolder != null) {
                                                    if (session != null) {
                                                        // Points the location manager's callback at the
                                                        // session callbacks that own the dispatcher the
                                                        // listener was just added to.
                                                        sessionHolder.callback = session;
                                                    } else {
                                                        sessionHolder.callback = sessionHolder.defaultCallback;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return unitValue;
            case 1:
                // Errors are logged by name and posted to stateSource as an ErrorEvent with their
                // code and extra; SessionState2 events post their state to sessionState.
                ActivationViewModel activationViewModel = (ActivationViewModel) obj;
                activationViewModel.getClass();
                if (esChatEvent instanceof ESChatError) {
                    ESChatError eSChatError = (ESChatError) esChatEvent;
                    Debugger.e("AVM", "activation vm error: " + ErrorCode.getName(eSChatError.error));
                    // postValue may be called from a background thread; observers get the value
                    // later on the main thread, and of several quick posts only the last is
                    // delivered.
                    activationViewModel.stateSource.postValue(new ErrorEvent(eSChatError.error, eSChatError.extra));
                } else if (esChatEvent instanceof SessionState2) {
                    activationViewModel.sessionState.postValue(((SessionState2) esChatEvent).state);
                }
                return unitValue;
            case 3:

                    // For kind 3, the state is stored in the field before onSessionStateChange
                    // runs, so that callback already sees the new value in sessionState.
                    if (esChatEvent instanceof SessionState2) {
                        InitViewModel initViewModel = (InitViewModel) obj;
                        SessionState2 sessionState2 = (SessionState2) esChatEvent;
                        initViewModel.sessionState = sessionState2.state;
                        initViewModel.onSessionStateChange(sessionState2.state);
                    } else if (esChatEvent instanceof SetConfig) {
                        // A SetConfig event is logged first, then the configuration decides
                        // whether checkState(true) runs.
                        InitViewModel initViewModel2 = (InitViewModel) obj;
                        Configuration configuration = ((SetConfig) esChatEvent).configuration;
                        StringBuilder sb = new StringBuilder("onSdkConfigurationChanged: code=");
                        sb.append(initViewModel2.getCodeOrUnknown());
                        sb.append(" intentCode=");
                        sb.append(initViewModel2.intentCode);
                        sb.append(" config=");
                        sb.append(configuration);
                        sb.append(" is=");
                        LiveData liveData = initViewModel2.state;
                        InitState initState = (InitState) liveData.getValue();
                        sb.append(initState != null ? initState.state : null);
                        sb.append(" rxCfg=");
                        sb.append(initViewModel2.rxConfigured);
                        Debugger.s("IVM", sb.toString());
                        // Set after the log line, so the logged rxCfg shows the value from before
                        // this event. It is set even when the configuration is null.
                        initViewModel2.rxConfigured = true;
                        // With a configuration, the check depends on the current init state; with
                        // none, it runs only when an intent code is present.
                        if (configuration != null) {
                            InitState initState2 = (InitState) liveData.getValue();
                            InitViewModel.InitState.State state3 = initState2 != null ? initState2.state : null;
                            // A null state maps to -1, and any state whose table entry is not 1 to
                            // 5 matches no case, so checkState is skipped for it.
                            switch (state3 == null ? -1 : InitStateOrdinalMap.$SwitchMap$com$milalia$eptt$android$viewmodel$InitViewModel$InitState$State[state3.ordinal()]) {
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                case 5:
                                    // checkState(true) runs only when a_2.d on the current code
                                    // and "UNKNOWN" returns false; both branches then leave the
                                    // switch.
                                    if (!a_2.d(initViewModel2.getCodeOrUnknown(), "UNKNOWN")) {
                                        initViewModel2.checkState(true);
                                        break;
                                    }
                                    break;
                            }
                        } else if (initViewModel2.intentCode != null) {
                            initViewModel2.checkState(true);
                        }
                    }
                    return unitValue;
            case 5:
                // For kind 5, the configuration is posted as is, null included.
                if (esChatEvent instanceof SetConfig) {
                    ((SettingsViewModel) obj).configurationLive.postValue(((SetConfig) esChatEvent).configuration);
                }
                return unitValue;
            default:
                // Any other kind refreshes user info on every SetConfig and ignores the
                // configuration it carries.
                if (esChatEvent instanceof SetConfig) {
                    ((TabViewModel) obj).updateUserInfo();
                }
                return unitValue;
        }
    }

    /**
     * Kinds 2 and 4 treat the value as a MessageManagerEvent or ListManagerEvent. All others cast
     * it to ESChatEvent for handleEvent, whose result is discarded.
     */
    @Override // flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        Object unitValue = UnitValue.INSTANCE;
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 2: {
                MessageManagerEvent messageManagerEvent = (MessageManagerEvent) obj;
                InCallScreenViewModel inCallScreenViewModel = (InCallScreenViewModel) obj2;
                inCallScreenViewModel.getClass();
                a_2.k("event", messageManagerEvent);
                // Only ContextThreadUpdate events are acted on; other message events return
                // without effect.
                if (messageManagerEvent instanceof ContextThreadUpdate) {
                    ContextThreadUpdate contextThreadUpdate = (ContextThreadUpdate) messageManagerEvent;
                    MessageUseCase messageUseCase = (MessageUseCase) inCallScreenViewModel.messageUseCase;
                    messageUseCase.getClass();
                    List list = null;
                    LocalBinder binder;
                    PttService core;
                    MessageStore messageService;
                    ChannelInfo r;
                    // The context is looked up only while the service is bound and every link down
                    // to the message store exists. Otherwise r stays null and nothing is posted.
                    if (ChatServiceConnection.bound && (binder = ChatServiceConnection.serviceCore) != null
                            && (core = binder.service.coreManager) != null && (messageService = core.messageManager) != null) {
                        r = messageService.database.getContextInfo(contextThreadUpdate.getContextId());
                    } else {
                        r = null;
                    }
                    if (r != null) {
                        MutableLiveData mutableLiveData = inCallScreenViewModel.messagesLiveData;
                        long[] jArr = contextThreadUpdate.getNewMessageIds();
                        // A null id array counts as zero, so z2 is true only when at least one new
                        // message id arrived; for example, three ids give z2 true.
                        boolean z2 = (jArr != null ? jArr.length : 0) > 0;

                        // When the context's channel equals selectedIndex, the status is posted at
                        // once. Otherwise, including channel -1, it is posted only when the
                        // channel list matches pendingMessages. Example: channel 3 with
                        // selectedIndex 3 posts directly; channel -1 with list [1, 2] and pending
                        // [1, 2] posts after the comparison.
                        if (r.channelNumber == -1 || r.channelNumber != inCallScreenViewModel.selectedIndex) {
                            int[] iArr = r.channelList;
                            if (iArr != null) {
                                ArrayList arrayList = new ArrayList(iArr.length);
                                for (int i2 : iArr) {
                                    arrayList.add(Integer.valueOf(i2));
                                }
                                // list stays null when the context has no channel list.
                                list = ListKt.toList(arrayList);
                            }
                            if (a_2.d(list, ListKt.toList(inCallScreenViewModel.pendingMessages))) {
                                mutableLiveData.postValue(new InCallMessageStatus(z2, false, false, 6));
                            }
                        } else {
                            mutableLiveData.postValue(new InCallMessageStatus(z2, false, false, 6));
                        }
                    }
                }
                return unitValue;
            }
            case 4: {
                // For kind 4, every list event is logged at verbose level, but only SearchResults
                // changes any LiveData.
                ListManagerEvent listManagerEvent = (ListManagerEvent) obj;
                ListManagerViewModel listManagerViewModel = (ListManagerViewModel) obj2;
                listManagerViewModel.getClass();
                Debugger.v("LMVM", "onListManagerEvent event=" + listManagerEvent);
                if (listManagerEvent instanceof SearchResults) {
                    SearchResults searchResults = (SearchResults) listManagerEvent;
                    ListManagementResponse.LmEntry[] lmEntryArr = searchResults.getEntries();
                    // Treats a null entry array the same as an empty one.
                    boolean z3 = lmEntryArr == null || lmEntryArr.length == 0;
                    MutableLiveData mutableLiveData2 = listManagerViewModel.lmEntries;
                    MutableLiveData mutableLiveData3 = listManagerViewModel.groupEntries;
                    int i3 = searchResults.getTotalResults();
                    // For empty results, the target follows searchType: a CONTACT search posts to
                    // groupEntries, a GROUP search to lmEntries, and any other type posts nothing.
                    // The posted array may be null.
                    if (z3) {
                        Debugger.i("LMVM", listManagerViewModel.searchType.name() + " searchResults are empty totalResults=" + i3);
                        ListManagerViewModel$Companion$SearchType searchType = listManagerViewModel.searchType;
                        switch (searchType) {
                            case CONTACT:
                                mutableLiveData3.postValue(lmEntryArr);
                                break;
                            case GROUP:
                                mutableLiveData2.postValue(lmEntryArr);
                                break;
                            default:
                                break;
                        }
                    } else {
                        // Results are contacts when any entry has both a first and a last name.
                        boolean hasNamedEntry = false;
                        // Stops at the first entry whose first and last names are both non-null
                        // and non-blank. Example: entries (first "x", last blank) then (first "y",
                        // last "z") make the second entry set hasNamedEntry.
                        for (ListManagementResponse.LmEntry lmEntry : lmEntryArr) {
                            String first = lmEntry.first;
                            if (first != null && !StringUtils.isBlank(first)) {
                                String last = lmEntry.last;
                                if (last != null && !StringUtils.isBlank(last)) {
                                    hasNamedEntry = true;
                                    break;
                                }
                            }
                        }
                        // Non-empty results ignore searchType: named results go to groupEntries,
                        // all others to lmEntries.
                        if (hasNamedEntry) {
                            Debugger.s("LMVM", "CONTACT searchResults totalResults=" + i3);
                            mutableLiveData3.postValue(lmEntryArr);
                        } else {
                            Debugger.s("LMVM", "GROUP searchResults totalResults=" + i3);
                            mutableLiveData2.postValue(lmEntryArr);
                        }
                    }
                }
                return unitValue;
            }
            case 0:
            case 1:
            case 3:
            case 5:
            default:
                // Kinds 0, 1, 3 and 5 and any unknown kind are handled by handleEvent; the value
                // must be an ESChatEvent or the cast throws.
                handleEvent((ESChatEvent) obj, continuation);
                return unitValue;
        }
    }
}
