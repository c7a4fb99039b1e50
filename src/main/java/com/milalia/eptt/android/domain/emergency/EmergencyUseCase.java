/*
 * Holds the emergency state the screens share: a Boolean state flow that starts false, an event
 * shared flow, and two timers whose expiry acts on that state. The constructor launches a job in
 * the app scope. obtainEvent hands each call manager event to an EventDispatcher built around this
 * use case.
 */
package com.milalia.eptt.android.domain.emergency;

import builders.AlertUtils;
import app.coroutine.CoroutineScope;
import app.state.CallManager;

import com.milalia.eptt.android.domain.channels.ChannelListUseCase;
import com.milalia.eptt.android.sdklisteners.CallManagerEventListener;

import app.injection.EventDispatcher;
import app.events2.AdhocCallCanceled;
import app.events2.GroupCallCanceled;
import com.milalia.eptt.android.sdklisteners.event.CallManagerEvent;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.g_2;

public final class EmergencyUseCase {
   public final ChannelListUseCase channelListUseCase;
   public final CallManager callManager;
   /**
    * Starts as false, and the emergency call timer sets it back to false when it expires.
    */
   public final g_2<Boolean> emgActive;
   public final EmergencySnackBarTimer emergencyCallTimer;
   public final kotlinx.coroutines.flow.f_2 events;
   public final CoroutineScope appScope;
   public final CallManagerEventListener callManagerEventListener;
   public final EmergencySnackBarTimer offLineSnackBarTimer;

   public EmergencyUseCase(CallManager callManager, ChannelListUseCase channelListUseCase, CallManagerEventListener callManagerEventListener, CoroutineScope appScope) {
      this.callManager = callManager;
      this.channelListUseCase = channelListUseCase;
      this.callManagerEventListener = callManagerEventListener;
      this.appScope = appScope;
      this.emgActive = com.google.gson.internal.bind.a_2.mutableStateFlow(Boolean.FALSE);
      this.events = com.bumptech.glide.f_2.mutableSharedFlow(0, null, 7);
      AlertUtils.launchJob(appScope, null, null, new EmergencyUseCase$1(this, null), 3);
      // Both timers read emgActive and appScope from this use case, so they are built after those
      // fields are set. Kind 1 makes the emergency call timer and kind 0 the offline snack bar
      // timer.
      this.emergencyCallTimer = new EmergencySnackBarTimer(this, 1);
      this.offLineSnackBarTimer = new EmergencySnackBarTimer(this, 0);
   }

   /** The call manager's canceled calls (group and ad hoc), whose dialogs or offline bar the screens show. */
   public final Flow<CallManagerEvent> getCallCanceled() {
      // This filters rather than maps, so subscribers receive the original GroupCallCanceled or
      // AdhocCallCanceled objects and every other event is dropped.
      return FlowKt.filter(callManagerEventListener.eventFlow,
            (kotlin.jvm.functions.Function2<CallManagerEvent, kotlin.coroutines.Continuation<? super Boolean>, Object>) (event, continuation) ->
                  event instanceof GroupCallCanceled || event instanceof AdhocCallCanceled);
   }

   /** Each call manager event the use case collects (ChannelEventCollector): a new call that clears an emergency ends it. */
   public final void obtainEvent(CallManagerEvent event) {
      // A new EventDispatcher is built for every event, and it is given this use case.
      new EventDispatcher(8, this).handleCallEvent(event);
   }
}
