/*
 * Backs the in-call widget: it tracks the current call, the pending message ids and the message
 * list. The constructor only stores collaborators and sets defaults. setUpMessageListeners(true)
 * starts one listener job in viewModelScope, and setUpMessageListeners(false) disposes it;
 * onCleared also makes the false call. processMessageEvent handles one MessageManagerEvent through
 * an EventCollector. endCall passes the end reason to the call and the navigator, then clears the
 * call state.
 */
package com.milalia.eptt.android.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.milalia.eptt.jcommon.Debugger;

import java.util.ArrayList;
import java.util.HashSet;

import app.coroutine.DisposableHandle;
import kotlinx.coroutines.Job;

import app.state.ConvThreadUsc;
import app.state.CallRepository;
import app.state.CoreStateAccessor;
import app.state.CallManager;
import com.milalia.eptt.android.domain.channels.ChannelListUseCase;
import app.navigation.InCallNavigator;
import com.milalia.eptt.android.sdklisteners.MessageManagerEventListener;
import com.milalia.eptt.android.sdklisteners.event.MessageManagerEvent;
import app.events.EventCollector;
import app.viewstate.UnknownViewState;
import app.util.ListMapUtil;
import app.snackbar.events.SingleEventLiveData;
import builders.AlertUtils;
import com.milalia.eptt.android.service.EmergencyCall;

/**
 * View model for the in-call widget.
 */
public final class InCallScreenViewModel extends ViewModel {

    public final ConvThreadUsc convThreadUseCase;
    public final CallRepository messageUseCase;
    public final CoreStateAccessor commonUseCase;
    public final CallManager callManagerUseCase;
    public final ChannelListUseCase channelListUseCase;
    public final InCallNavigator inCallWidgetNav;
    public final MessageManagerEventListener messageManagerEventListener;
    /**
     * startTime and selectedIndex start at -1, not 0.
     */
    public long startTime;
    public int selectedIndex;
    /**
     * Emptied by endCall, but only when a call was present.
     */
    public ArrayList<Integer> pendingMessages;
    public final ArrayList<com.milalia.eptt.core.common.Participant> messages;
    public final MutableLiveData messagesLiveData;
    /**
     * One-shot event, so an observer attached later does not receive an old value again.
     */
    public final SingleEventLiveData<Boolean> messageEvent;

    /**
     * Holds at most the one job started by setUpMessageListeners while listening is true.
     */
    public final HashSet listenerJobs;
    public boolean listening;

    /**
     * Null when no call is tracked; endCall then does nothing.
     */
    public EmergencyCall currentCall;

    /**
     * The reason is applied as the call's level and then given to the navigator together with
     * UnknownViewState. After that, currentCall is nulled and pendingMessages is cleared, so a
     * second endCall does nothing. Example: endCall(3) with a call present calls setLevel(3) and
     * processEndCallReason(3, UnknownViewState).
     */
    public final void endCall(int reason) {
        if (currentCall != null) {
            Debugger.i("ICVM", "endCall : ending the call ");
            EmergencyCall call = currentCall;
            if (call != null) {
                call.setLevel(reason);
            }
            UnknownViewState viewState = UnknownViewState.INSTANCE;
            inCallWidgetNav.processEndCallReason(reason, viewState);
            currentCall = null;
            pendingMessages.clear();
        }
    }

    /**
     * true starts one job if not listening. false disposes all jobs if listening. A call with the
     * current state only logs, so repeated true calls never add a second job.
     */
    public final void setUpMessageListeners(boolean register) {
        String str = "setUpMessageListeners : register listeners =";
        String str2 = "ICVM";
        ListMapUtil.logWithFlag(str, register, str2);
        HashSet jobs = listenerJobs;
        if (register && !listening) {
            Job handle = AlertUtils.launch(ViewModelKt.getViewModelScope(this), null, null, new InCallScreenViewModel$setUpMessageListeners$1(this, null), 3);
            jobs.add(handle);
            listening = true;
        } else if (!register && listening) {
            Debugger.i(str2, "unregister ");
            for (DisposableHandle job : (HashSet<DisposableHandle>) jobs) {
                job.dispose(null);
            }
            jobs.clear();
            listening = false;
        }
    }

    public InCallScreenViewModel(ConvThreadUsc convThreadUsc, CallRepository messUsc,
                                 CoreStateAccessor commonUsc, CallManager callMngUsc,
                                 ChannelListUseCase channelLstUsc, InCallNavigator inCallWidgetNav,
                                 MessageManagerEventListener messageManagerEventListener) {
        super();
        // Collections and LiveData are created before the fields are assigned, so none of them is
        // null once the constructor returns.
        startTime = -1L;
        selectedIndex = -1;
        pendingMessages = new ArrayList();
        messages = new ArrayList();
        messagesLiveData = new MutableLiveData();
        messageEvent = new SingleEventLiveData();
        listenerJobs = new HashSet();

        this.convThreadUseCase = convThreadUsc;
        this.messageUseCase = messUsc;
        this.commonUseCase = commonUsc;
        this.callManagerUseCase = callMngUsc;
        this.channelListUseCase = channelLstUsc;
        this.inCallWidgetNav = inCallWidgetNav;
        this.messageManagerEventListener = messageManagerEventListener;

        Debugger.i("ICVM", "init");
    }

    /**
     * One message manager event for the in-call screen: new messages of a conversation update the
     * screen's message status (EventCollector kind 2 handles it without suspending).
     */
    public final void processMessageEvent(MessageManagerEvent event) {
        new EventCollector(2, this).emit(event, null);
    }

    /**
     * The base cleanup runs first, then the message listeners are disposed if they were started.
     */
    @Override
    public final void onCleared() {
        super.onCleared();
        setUpMessageListeners(false);
    }

}
