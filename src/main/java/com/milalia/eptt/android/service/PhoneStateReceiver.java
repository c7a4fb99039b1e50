/*
 * Turns phone-state broadcasts into the inherited listener's callbacks, at most once per change of
 * call state. The state comes from TelephonyManager, else from the broadcast's state extra, else
 * stays the last one seen; only a new value is passed on.
 */
package com.milalia.eptt.android.service;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.telephony.TelephonyManager;

import com.milalia.eptt.android.common.ListenerReceiver;
import com.milalia.eptt.jcommon.Debugger;

public final class PhoneStateReceiver extends ListenerReceiver {
  /**
   * -1 matches no call state, so the first broadcast with a readable state always fires a
   * callback.
   */
  public int lastCallState = -1;

  @Override
  public final IntentFilter getIntentFilter() {
    return new IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    String action = (null != intent) ? intent.getAction() : null;
    if (null != action &&
        action.equals(TelephonyManager.ACTION_PHONE_STATE_CHANGED)) {

      int state = -1;
      TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
      if (null != tm) {
        state = tm.getCallState();
      }
      // Reached only without a telephony service; an unknown or missing extra keeps the last
      // state, so no callback fires.
      if (0 > state) {
        String extraState = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
        state = TelephonyManager.EXTRA_STATE_OFFHOOK.equals(extraState) ? TelephonyManager.CALL_STATE_OFFHOOK
            : TelephonyManager.EXTRA_STATE_RINGING.equals(extraState) ? TelephonyManager.CALL_STATE_RINGING
            : TelephonyManager.EXTRA_STATE_IDLE.equals(extraState) ? TelephonyManager.CALL_STATE_IDLE
            : lastCallState;
      }
      String incomingNumber = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
      if (null != incomingNumber) {
        Debugger.s("PSR", "incomingNumber : " + incomingNumber);
      }
      if (state != lastCallState) {
        Debugger.i("PSR", "CallStateChange: " + state);
        if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
          // The listener's callbacks carry the call states: fixed is off hook, position change is
          // ringing, lost is idle (see PhoneStateListener2).
          listener.onLocationFixed();
        } else if (state == TelephonyManager.CALL_STATE_RINGING) {
          listener.onPositionChanged();
        } else if (state == TelephonyManager.CALL_STATE_IDLE) {
          listener.onLocationLost();
        }
        lastCallState = state;
      }
    }
  }
}
