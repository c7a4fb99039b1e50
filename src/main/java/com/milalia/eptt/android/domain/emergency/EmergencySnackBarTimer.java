/*
 * Timer callback shared by the two timers of an EmergencyUseCase, with the kind deciding which one
 * it acts as. The offline snack bar timer launches one of two coroutines in the use case's app
 * scope, chosen by whether an emergency is active. The emergency call timer either starts an
 * emergency call through the bound service or clears the transmit lock. It then lowers the use
 * case's emergency flag in both cases.
 */
package com.milalia.eptt.android.domain.emergency;

import builders.AlertUtils;
import app.injection.ChatServiceConnection;
import app.coroutine.CoroutineScope;
import app.state.CallManager;

import com.milalia.eptt.android.service.AbstractServiceComponent;
import com.milalia.eptt.android.service.LocalBinder;
import com.milalia.eptt.android.service.PttService;
import com.milalia.eptt.jcommon.Debugger;

import kotlinx.coroutines.flow.g_2;

public final class EmergencySnackBarTimer extends AbstractServiceComponent {
   // 0 is the offline snack bar timer, anything else the emergency call timer
   public final int kind;
   public final EmergencyUseCase useCase;

   public EmergencySnackBarTimer(EmergencyUseCase useCase, int kind) {
      this.kind = kind;
      this.useCase = useCase;
   }

   @Override
   public final void expired() {
      int kind = this.kind;
      Boolean started = null;
      EmergencyUseCase useCase = this.useCase;
      switch(kind) {
         case 0:
            boolean active = useCase.emgActive.getValue();
            CoroutineScope appScope = useCase.appScope;
            // The choice uses the flag's value at expiry time, and the chosen job runs later in
            // appScope.
            if (active) {
               AlertUtils.launchJob(appScope, null, null, new EmergencyUseCase$emgOffLineSnackBarTimer$1$expired$1(useCase, null), 3);
            } else {
               AlertUtils.launchJob(appScope, null, null, new EmergencyUseCase$emgOffLineSnackBarTimer$1$expired$2(useCase, null), 3);
            }
            break;
         default:
            boolean transmitting = CallManager.hasTransmittingCall();
            g_2 emgActive = useCase.emgActive;
            // An emergency call is started only when nothing is transmitting and no emergency is
            // active. In any other case the transmit lock is cleared instead.
            if (!transmitting && !(Boolean)emgActive.getValue()) {
               if (ChatServiceConnection.bound) {
                  LocalBinder binder = ChatServiceConnection.serviceCore;
                  if (binder != null) {
                     PttService pttService = binder.service.coreManager;
                     if (pttService != null) {
                        Debugger.i("CMUC", "startEmergencyCall");
                        started = pttService.callManager.startEmergencyCall();
                     }
                  }
               }

               if (started != null) {
                  started.booleanValue();
               }
            } else {
               CallManager.clearTxLock();
            }

            // This runs on both branches, including when the service was not bound and no call was
            // started.
            emgActive.h(Boolean.FALSE);
      }
   }
}
