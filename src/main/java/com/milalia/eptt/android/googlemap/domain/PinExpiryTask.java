/*
 * Runs when the expiry timer for one user's pin fires. It wipes that pin's location in the
 * CURRENT_SELECTED_TX_CALL context and, when the chat service is bound and available, cancels the
 * user's timer and removes it from the registry's map. It then asks the map use case's listener to
 * clear.
 */
package com.milalia.eptt.android.googlemap.domain;

import app.injection.ChatServiceConnection;

import com.bumptech.glide.manager.r_2;
import com.milalia.eptt.android.service.AbstractServiceComponent;
import com.milalia.eptt.android.service.PttService;
import com.milalia.eptt.android.service.LocalBinder;
import com.milalia.eptt.jcommon.Debugger;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class PinExpiryTask extends AbstractServiceComponent {

  public final r_2 timerRegistry;
  /**
   * The user id whose pin and timer this task handles, used as the key in both the pins map and
   * the registry's timer map.
   */
  public final int uid;

  public PinExpiryTask(r_2 timerRegistry, int uid) {
    this.timerRegistry = timerRegistry;
    this.uid = uid;
  }

  @Override
  public final void expired() {
    // The pin is looked up only in the CURRENT_SELECTED_TX_CALL context, whichever context the map
    // is showing; a missing pin is skipped without error.
    ConcurrentHashMap pins = MapContextEnum.CURRENT_SELECTED_TX_CALL.getContext().pins;
    MapPin pin = (MapPin) pins.get(uid);
    AbstractServiceComponent remove = null;
    if (pin != null) {
      pin.locationInfo = null;
      pin.androidLocation = null;
    }
    r_2 registry = this.timerRegistry;
    // Cancelling needs registry.b to be true, the service connection to be bound and the core
    // manager to exist; if any of these fails, the timer map is left as is.
    if (registry.b && ChatServiceConnection.bound) {
      LocalBinder holder = ChatServiceConnection.serviceCore;
      if (holder != null) {
        PttService pttService = holder.service.coreManager;
        if (pttService != null) {
          HashMap hashMap = (HashMap) registry.c;
          AbstractServiceComponent timer = (AbstractServiceComponent) hashMap.get(uid);
          if (timer != null) {
            pttService.scheduler.cancel(timer);
            remove = (AbstractServiceComponent) hashMap.remove(Integer.valueOf(uid));
          }
          // remove stays null when no timer was stored for uid, so this warning marks an expiry
          // with nothing to cancel.
          if (remove == null) {
            Debugger.w("MUC", "clear uid=" + uid + " skip");
          }
        }
      }
    }
    // This runs outside the checks above, so the listener is asked to clear even when the timer
    // could not be cancelled.
    MapListener listener = ((MapUseCase) registry.d).listener;
    if (listener != null) {
      listener.onClearRequested();
    }
  }
}
