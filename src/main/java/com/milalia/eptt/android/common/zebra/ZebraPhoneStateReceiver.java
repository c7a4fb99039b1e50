/*
 * Listens for the phone-state broadcast and forwards each change in its "state" extra to the
 * inherited listener. lastState holds the previous value so a repeated state is ignored. States
 * map onto location-style callbacks: ACTIVE to onLocationFixed, CALLING or RINGING to
 * onPositionChanged, and IDLE to onLocationLost.
 */
package com.milalia.eptt.android.common.zebra;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BaseBundle;

import com.milalia.eptt.android.common.ListenerReceiver;
import com.milalia.eptt.jcommon.Debugger;

/**
 * Broadcast receiver for Zebra device phone state.
 *
 * The phone states arrive via the intent 'wfc.voice.PHONE_STATE' with
 * state=CALLING, RINGING, ACTIVE or IDLE.
 */
public class ZebraPhoneStateReceiver extends ListenerReceiver {

    private static final String TAG = "ZPSR";

    /**
     * Starts as "none", so the first real state always counts as a change.
     */
    private String lastState = "none";

    @Override
    public IntentFilter getIntentFilter() {
        // A new filter object is created on each call.
        return new IntentFilter("wfc.voice.PHONE_STATE");
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        Debugger.i(TAG, "Broadcast recieved: " + intent.getAction());

        if (listener != null) {
            BaseBundle bundle = intent.getExtras();

            if (bundle != null) {
                String number;
                String state = bundle.getString("state");
                number = bundle.getString("number");

                // Only act when the state actually changes
                if (state != null && !state.equals(lastState)) {
                    Debugger.i(TAG, "state=" + state + ", number=" + number);
                    // An unrecognised state fires no callback but is still stored in lastState.
                    // For example, RINGING, then an unknown value, then RINGING again fires
                    // onPositionChanged a second time.
                    switch (state) {
                        case "ACTIVE":
                            listener.onLocationFixed();
                            break;
                        case "CALLING":
                        case "RINGING":
                            listener.onPositionChanged();
                            break;
                        case "IDLE":
                            listener.onLocationLost();
                            break;
                    }
                    lastState = state;
                }
            }
        }
    }
}
