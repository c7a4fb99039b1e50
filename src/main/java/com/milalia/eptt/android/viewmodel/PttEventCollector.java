/*
 * Turns one kind of SDK event into view model updates, with the kind fixed per instance by
 * eventKind. Kind 0 handles ES chat events, 1 call manager events, 2 list manager events, 3 intent
 * events, and any other value crash state objects. Each emitted item is cast to the type its kind
 * expects, and the result is written to a LiveData of the shared PttActivityViewModel with
 * postValue, so emit may run off the main thread. Events a branch does not recognise are ignored,
 * and emit returns UnitValue.INSTANCE from every branch that completes.
 */
package com.milalia.eptt.android.viewmodel;

import builders.AlertUtils;

import app.call.ErrorEvent;

import callstate.CallRecordStarted;
import app.service.events.CallRequest;
import app.service.events.IdleEvent;
import app.service.events.ServiceRequest;
import app.service.events.ServiceStatus;

import com.milalia.eptt.android.intents.IntentEvent;
import com.milalia.eptt.android.sdklisteners.event.CallManagerEvent;
import com.milalia.eptt.android.sdklisteners.event.ESChatEvent;
import com.milalia.eptt.android.sdklisteners.event.ListManagerEvent;
import com.milalia.eptt.core.common.ErrorCode;
import com.milalia.eptt.core.common.ListManagementResult;
import com.milalia.eptt.jcommon.Debugger;

import kotlin.coroutines.Continuation;

import app.events2.AdhocCallCanceled;
import app.events2.ESChatError;
import app.events2.ESChatPingEvent;
import app.events2.EmergencyBurstCanceled;
import app.events2.EmergencyBurstDeliveryComplete;
import app.events2.EmergencyBurstDeliveryStarted;
import app.events2.EmergencyRecordComplete;
import app.events2.EmergencyRecordStarted;
import app.events2.ErrorEvent2;
import app.events2.GroupCallCanceled;
import app.events2.ListError;
import app.events2.ListResult;
import app.events2.SetConfig;

import flow.FlowCollector;

import app.state.StateBase;

import app.kotlin.UnitValue;

public final class PttEventCollector implements FlowCollector {
   public final PttActivityViewModel viewModel;

   /**
    * Chooses the branch in emit. An item of the wrong type for its kind fails with
    * ClassCastException at the cast.
    */
   public final int eventKind;

   public PttEventCollector(PttActivityViewModel pttActivityViewModel, int i) {
      this.eventKind = i;
      this.viewModel = pttActivityViewModel;
   }

   @Override
   public final Object emit(Object obj, Continuation continuation) {

      UnitValue unitValue = UnitValue.INSTANCE;
      PttActivityViewModel pttActivityViewModel = this.viewModel;

      switch (this.eventKind) {
         case 0:
            ESChatEvent eSChatEvent = (ESChatEvent) obj;

            pttActivityViewModel.getClass();
            if (eSChatEvent instanceof ESChatError) {
               ESChatError eSChatError = (ESChatError) eSChatEvent;
               int error = eSChatError.error;
               String extra = eSChatError.extra;

               // Error 18 is not posted: its extra text goes to triggerFatalCrash, and the branch
               // ends with a throw, so emit never returns for it.
               if (error == 18) {
                  pttActivityViewModel.fatalCrashUseCase.triggerFatalCrash(extra);
                  throw null;
               }

               // Every other service error is published with its code and extra text unchanged;
               // for example, error 5 with extra "x" becomes ErrorEvent(5, "x").
               ErrorEvent errorEvent = new ErrorEvent(error, extra);
               pttActivityViewModel.listEventLiveData.postValue(errorEvent);
            } else if (eSChatEvent instanceof SetConfig) {
               AlertUtils.launch(pttActivityViewModel, null, null, new PttActivityViewModel$onESChatEvent$1(pttActivityViewModel, eSChatEvent, null), 3);
            } else if (eSChatEvent instanceof ESChatPingEvent) {
               // A ping event requests the crash email, then posts true to errorLiveData.
               pttActivityViewModel.fatalCrashUseCase.emailFatalCrashInBackground();
               pttActivityViewModel.errorLiveData.postValue(Boolean.TRUE);
            }

            return unitValue;
         case 1:
            CallManagerEvent callManagerEvent = (CallManagerEvent) obj;

            pttActivityViewModel.getClass();
            // Call errors share listEventLiveData with service errors, with the call index folded
            // into the text. For example, index 2 and extra "busy" give ErrorEvent(error, "call[2]
            // busy").
            if (callManagerEvent instanceof ErrorEvent2) {
               ErrorEvent2 errorEvent2 = (ErrorEvent2) callManagerEvent;
               int index = errorEvent2.index;
               int callError = errorEvent2.error;
               String callExtra = errorEvent2.extra;
               Debugger.e("PAVM", "call[" + index + "] error: e=" + callError + ", x=" + callExtra);
               ErrorEvent errorEvent3 = new ErrorEvent(callError, "call[" + errorEvent2.index + "] " + callExtra);
               pttActivityViewModel.listEventLiveData.postValue(errorEvent3);
            } else if (!(callManagerEvent instanceof AdhocCallCanceled) && !(callManagerEvent instanceof GroupCallCanceled)) {
               if (callManagerEvent instanceof EmergencyBurstCanceled) {
                  pttActivityViewModel.callStateEvent.postValue(IdleEvent.INSTANCE);
               } else if (callManagerEvent instanceof EmergencyRecordComplete) {
                  pttActivityViewModel.callStateEvent.postValue(new ServiceStatus(((EmergencyRecordComplete) callManagerEvent).call));
               } else if (callManagerEvent instanceof EmergencyBurstDeliveryStarted) {
                  pttActivityViewModel.callStateEvent.postValue(new CallRequest(((EmergencyBurstDeliveryStarted) callManagerEvent).call));
               } else if (callManagerEvent instanceof EmergencyBurstDeliveryComplete) {
                  pttActivityViewModel.callStateEvent.postValue(new ServiceRequest(((EmergencyBurstDeliveryComplete) callManagerEvent).call));
               } else if (callManagerEvent instanceof EmergencyRecordStarted) {
                  pttActivityViewModel.callStateEvent.postValue(CallRecordStarted.INSTANCE);
               }
            } else {
               Debugger.i("PAVM", "callCanceled setting callWasCanceled to true");
               // Logs the previous value before it is overwritten.
               Debugger.i("PAVM", "callWasCanceled set " + pttActivityViewModel.callWasCanceled + " -> true");
               pttActivityViewModel.callWasCanceled = true;
            }

            return unitValue;
         case 2:
            ListManagerEvent listManagerEvent = (ListManagerEvent) obj;

            pttActivityViewModel.getClass();
            if (listManagerEvent instanceof ListError) {
               ListError listError = (ListError) listManagerEvent;
               // The code's name is used only in the log; the posted ErrorEvent keeps the numeric
               // code.
               String errorName = ErrorCode.getName(listError.error);
               String listExtra = listError.extra;

               Debugger.e("PAVM", "LM error e=" + errorName + " extra=" + listExtra);

               ErrorEvent errorEvent4 = new ErrorEvent(listError.error, listExtra);
               pttActivityViewModel.listErrorLiveData.postValue(errorEvent4);
            } else if (listManagerEvent instanceof ListResult) {
               ListResult listResult = (ListResult) listManagerEvent;
               String resultName = ListManagementResult.getName(listResult.result);
               int result = listResult.result;

               Debugger.i("PAVM", "LM result " + resultName + " (" + result + ")");

               // Results travel in an ErrorEvent too, holding the result code with its name as the
               // text.
               ErrorEvent errorEvent5 = new ErrorEvent(result, ListManagementResult.getName(result));
               pttActivityViewModel.listResultLiveData.postValue(errorEvent5);
            }

            return unitValue;
         case 3:
            IntentEvent intentEvent = (IntentEvent) obj;

            // Passed on as received, with no filtering.
            pttActivityViewModel.intentEventLiveData.postValue(intentEvent);

            return unitValue;
         default:
            // Any kind other than 0 to 3 lands here, and the item must be a StateBase.
            StateBase stateBase = (StateBase) obj;

            pttActivityViewModel.fatalCrashUseCase.sendFatalCrashForSupport(stateBase);

            return unitValue;
      }
   }
}
