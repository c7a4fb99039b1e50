/*
 * Turns four vendor broadcast actions for the PTT and SOS keys into the inherited PTT and
 * emergency listener callbacks. The constructor builds the IntentFilter once, and getIntentFilter
 * hands out that same filter so the receiver hears exactly these actions. The other overrides
 * report fixed capabilities, except the emergency-button check, which reads platform tunables.
 * isManufacturerMatch restricts this receiver to tunables of the Sonim type.
 */
package com.milalia.eptt.android.common.sonim;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.milalia.eptt.android.common.ButtonEventReceiver;
import com.milalia.eptt.android.common.tunable.PlatformTunables;
import com.milalia.eptt.android.common.tunable.PlatformTunablesHelper;
import com.milalia.eptt.android.common.tunable.platforms.Sonim;
import com.milalia.eptt.android.common.EmergencyListener;
import com.milalia.eptt.android.common.PttListener;
import com.milalia.eptt.jcommon.Debugger;

import app.messages.AndroidLogObserver;

public class SonimButtonReceiver extends ButtonEventReceiver {
    private static final String TAG = "SBR";

    // Sonim Model Specific Support Class
    private static final String INTENT_ACTION_PTT_KEY_DOWN =
            "com.sonim.intent.action.PTT_KEY_DOWN";
    private static final String INTENT_ACTION_PTT_KEY_UP =
            "com.sonim.intent.action.PTT_KEY_UP";
    private static final String INTENT_ACTION_SOS_KEY_DOWN =
            "com.sonim.intent.action.SOS_KEY_DOWN";
    private static final String INTENT_ACTION_SOS_KEY_UP =
            "com.sonim.intent.action.SOS_KEY_UP";

    /**
     * Created once in the constructor; every getIntentFilter call returns this same object.
     */
    private final IntentFilter intentFilter;

    public SonimButtonReceiver() {
        intentFilter = new IntentFilter();
        intentFilter.addAction(INTENT_ACTION_PTT_KEY_DOWN);
        intentFilter.addAction(INTENT_ACTION_PTT_KEY_UP);
        intentFilter.addAction(INTENT_ACTION_SOS_KEY_DOWN);
        intentFilter.addAction(INTENT_ACTION_SOS_KEY_UP);
    }

    @Override
    public IntentFilter getIntentFilter() {
        return intentFilter;
    }

    @Override
    public boolean hasPttButton() {
        return true;
    }

    @Override
    public boolean hasEmergencyButton() {
        // Taken from the platform tunables rather than fixed, so an emergency button is reported
        // only for models configured with a dedicated one.
        return PlatformTunablesHelper.tunables().hasDedicatedEmergencyButton;
    }

    @Override
    public boolean hasOtherEvents() {
        return false;
    }

    @Override
    public boolean hasEmergencyAction() {
        return false;
    }

    @Override
    public boolean debounceEvents() {
        // Reports that key events from this receiver should be debounced.
        return true;
    }

    @Override
    public boolean isManufacturerMatch() {
        PlatformTunables tunables = PlatformTunablesHelper.tunables();
        // instanceof also accepts subclasses of Sonim, so every model-specific tunables class
        // derived from it matches.
        return tunables instanceof Sonim;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Falls back to the Android log when no Debugger instance exists, so a broadcast is still
        // logged before Debugger is available.
        if (Debugger.getInstance() == null) {
            Log.i(AndroidLogObserver.logTag, TAG + " Broadcast received: " + intent.getAction());
        } else {
            Debugger.i(TAG, "Broadcast received: " + intent.getAction());
        }

        String action = intent.getAction();

        // A broadcast without an action cannot be one of the four key events, so it is ignored.
        if (action == null) {
            return;
        }

        // Key down maps to press or emergency start, and key up maps to release or emergency end.
        // Each listener is null-checked because none may be attached yet. Unknown actions fall
        // through without effect.
        if (action.equals(INTENT_ACTION_PTT_KEY_DOWN)) {
            if (pttListener != null) pttListener.onPttPressed();
        } else if (action.equalsIgnoreCase(INTENT_ACTION_PTT_KEY_UP)) {
            if (pttListener != null) pttListener.onPttReleased();
        } else if (action.equals(INTENT_ACTION_SOS_KEY_DOWN)) {
            if (emergencyListener != null) emergencyListener.onEmergencyStart();
        } else if (action.equals(INTENT_ACTION_SOS_KEY_UP)) {
            if (emergencyListener != null) emergencyListener.onEmergencyEnd();
        }
    }
}
