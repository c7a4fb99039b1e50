/*
 * Reacts to call events from a flow on behalf of a CallViewModel, turning each into LiveData
 * posts, log lines and PTT button updates. emit casts every item to CallEvent and handles three
 * kinds: a call ending, a state change that may close alert dialogs, and an emergency call or
 * escalation that may switch the PTT selection to GROUP. Any other event kind passes through with
 * no effect. All work reads and writes members of the shared view model, and every call returns
 * UnitValue.INSTANCE.
 */
package app.groupchat;

import app.call.CallEndedEvent;
import app.events2.CallEnded;
import app.events2.EmergencyEscalate;
import app.events2.StateChangeEvent;
import app.kotlin.UnitValue;
import app.state.CallManager;
import com.google.gson.internal.bind.a_2;
import com.milalia.eptt.android.domain.RefreshPresenceUseCase;
import com.milalia.eptt.android.pttbutton.EntrySelectionType;
import com.milalia.eptt.android.pttbutton.PttButtonUseCase;
import com.milalia.eptt.android.sdklisteners.event.CallEvent;
import com.milalia.eptt.android.service.EmergencyCall;
import com.milalia.eptt.android.viewState.AppViewStateManager;
import com.milalia.eptt.android.viewmodel.CallViewModel;
import com.milalia.eptt.core.common.CallDropReason;
import com.milalia.eptt.jcommon.Debugger;
import kotlin.coroutines.Continuation;
import flow.FlowCollector;
import util.GoogleMapUtils;

public final class CallEventCollector implements FlowCollector {
  public CallEventCollector(CallViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public final Object emit(Object obj, Continuation continuation) {
    // Any item that is not a CallEvent throws ClassCastException here, so the flow feeding this
    // collector must carry only call events.
    CallEvent event = (CallEvent) obj;
    CallViewModel callViewModel = this.viewModel;
    if (event instanceof CallEnded) {
      StringBuilder sb = new StringBuilder("ended inCall-=");
      callViewModel.callManager.getClass();
      sb.append(CallManager.isMicMuted());
      sb.append(" CER=");
      CallEnded callEnded = (CallEnded) event;
      sb.append(callEnded.reason);
      StringBuilder details;
      // The log tail depends on the end reason: reason 12 appends the drop reason by name, and any
      // other reason appends isMO instead.
      if (callEnded.reason == 12) {
        details = new StringBuilder(", CDR=");
        details.append(CallDropReason.getName(callEnded.dropReason));
      } else {
        details = new StringBuilder(", isMO=");
        details.append(callEnded.isMO);
      }
      sb.append(details.toString());
      Debugger.i("CVM", sb.toString());
      callViewModel.callManager.getClass();
      // Listen-only is cleared and a presence refresh is queued with a delay argument of 1000 only
      // when CallManager.isMicMuted() returns false; otherwise both steps are skipped.
      if (!CallManager.isMicMuted()) {
        callViewModel.listenOnlyLiveData.postValue(Boolean.FALSE);
        callViewModel.refreshPresenceUseCase.refreshPresenceAfterDelay(1000L, true, RefreshPresenceUseCase.UiRequestReason.OnCallEnd);
      }
      // The same CallEndedEvent instance is posted to callStateLiveData and handed to
      // callEndedUseCase, so both see identical values; the terminal flag is computed from the end
      // reason and the ended call.
      CallEndedEvent event2 = new CallEndedEvent(callEnded.byMe, callEnded.reason, callEnded.dropReason, GoogleMapUtils.isStateTerminal(callEnded.reason, callEnded.getCall()), false, callEnded.getCall().isPending(), null, null, null, callEnded.isMO, callEnded.getCall(), false, callEnded.callType, 2048);
      callViewModel.callStateLiveData.postValue(event2);
      callViewModel.callEndedUseCase.initCachedCall(event2);
      // The mode is updated first, then the PTT button idle state is recomputed from the view
      // state manager's current state.
      callViewModel.updateMode("call ended");
      AppViewStateManager appViewStateManager = callViewModel.viewStateManager;
      callViewModel.updatePttButtonIdleState(appViewStateManager.currentState);
    } else if (event instanceof StateChangeEvent) {
      EmergencyCall call = event.getCall();
      // Only a call with level 1 and status 3 closes the two alert dialogs; every other state
      // change is ignored.
      if (call.getLevel() == 1 && call.getStatus() == 3) {
        callViewModel.dialogFactory.dismissDialogs("TAG_ALERT_CALL_ALERTING", "TAG_ALERT_CALL_BEING_ALERTED");
      }
    } else if ((event instanceof app.events2.EmergencyCall) || (event instanceof EmergencyEscalate)) {
      EmergencyCall emergencyCall = event.getCall();
      StringBuilder sb2 = new StringBuilder("event=");
      sb2.append(event);
      sb2.append(" channelMode=");
      sb2.append(callViewModel.commonUseCase.isFeature23Enabled());
      sb2.append(" inCall=");
      callViewModel.callManager.getClass();
      sb2.append(CallManager.isMicMuted());
      sb2.append(" initEme=");
      sb2.append(emergencyCall.isAcked());
      sb2.append(" vState=");
      sb2.append(callViewModel.viewStateManager.currentState);
      Debugger.i("CVM", sb2.toString());
      // Example: with feature 23 disabled and an acked call, either event kind passes; with
      // feature 23 enabled, only an app.events2.EmergencyCall whose forMe is true passes, so an
      // EmergencyEscalate never does.
      if ((!callViewModel.commonUseCase.isFeature23Enabled() && emergencyCall.isAcked()) || ((event instanceof app.events2.EmergencyCall) && ((app.events2.EmergencyCall) event).forMe)) {
        EmergencyCall call2 = event.getCall();
        PttButtonUseCase pttButtonUseCase = callViewModel.pttButtonUseCase;
        pttButtonUseCase.getClass();
        a_2.k("call", call2);
        EntrySelectionType entrySelectionType = pttButtonUseCase.selectionType;
        String name = entrySelectionType.name();
        pttButtonUseCase.callManagerUseCase.getClass();
        StringBuilder sb3 = new StringBuilder("emitInitiatedEmergency sel=");
        sb3.append(name);
        sb3.append(" inCall=");
        sb3.append(CallManager.isMicMuted());
        sb3.append(" r=classic self emergency");
        Debugger.i("PBUC", sb3.toString());
        // The log line above records the selection type read before it is overwritten here.
        pttButtonUseCase.setSelectionType(EntrySelectionType.GROUP);
        pttButtonUseCase.emitCurrentState(call2);
      }
    }
    return UnitValue.INSTANCE;
  }

  public final CallViewModel viewModel;
}
