/*
 * Pairs each floor state of a call with a border drawable and a label string resource. Only
 * GRANTED uses the transmitting border; all the others share the idle border.
 */
package com.milalia.eptt.android.model;

import androidx.annotation.Keep;

import com.renvetro.eptt.android.R;

@Keep
public enum UiCallFloorStates {
    IDLE(R.drawable.call_idle_border, R.string.call_idle),
    EMERGENCY(R.drawable.call_idle_border, R.string.emergency),
    GRANTED(R.drawable.transmitting_border, R.string.transmitting),
    /**
     * TAKEN shows the empty string resource, so no label text appears for it.
     */
    TAKEN(R.drawable.call_idle_border, R.string.empty),
    /**
     * REVOKE and DENY reuse the idle label, so on screen they read the same as IDLE.
     */
    REVOKE(R.drawable.call_idle_border, R.string.call_idle),
    DENY(R.drawable.call_idle_border, R.string.call_idle),
    WaitingForFloor(R.drawable.call_idle_border, R.string.waitForFloor);

    private final int inCallBorderId;
    private final int stringId;

    UiCallFloorStates(int inCallBorderId, int stringId) {
        this.inCallBorderId = inCallBorderId;
        this.stringId = stringId;
    }

    public final int getInCallBorderId(){
        return inCallBorderId;
    }

    public final int getStringId(){
        return stringId;
    }
}
