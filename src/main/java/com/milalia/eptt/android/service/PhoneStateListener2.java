package com.milalia.eptt.android.service;

import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;

import com.milalia.eptt.android.common.LocationCallback;
import com.milalia.eptt.jcommon.Debugger;

@SuppressWarnings("deprecation")
public final class PhoneStateListener2 extends PhoneStateListener implements LocationCallback {
    /**
     * Not owned here; every callback forwards to a static NetworkState handler with this owner.
     */
    public final NetworkState owner;

    public PhoneStateListener2(final NetworkState nw) {
        owner = nw;
    }

    /**
     * The data and signal callbacks reach the same NetworkState handlers as
     * TelephonyStateListener, so NetworkState sees the same calls from either listener.
     */
    @Override
    public void onDataActivity(final int direction) {
        NetworkState.logDataActivity(owner, direction);
    }

    @Override
    public void onDataConnectionStateChanged(final int state, final int networkType) {
        NetworkState.logDataConnectionState(owner, state, networkType);
    }

    @Override
    public void onSignalStrengthsChanged(final SignalStrength signalStrength) {
        NetworkState.handleSignalStrength(owner, signalStrength);
    }

    @Override
    public void onUserMobileDataStateChanged(final boolean enabled) {
        Debugger.w("SNM", "onUserMobileDataStateChanged" + enabled);
    }

    /**
     * The LocationCallback events go to the call handlers: position change to incoming, lost to
     * idle, fixed to answered.
     */
    @Override
    public void onPositionChanged() {
        NetworkState.handleIncomingCall(owner);
    }

    @Override
    public void onLocationLost() {
        NetworkState.handleCallIdle(owner);
    }

    @Override
    public void onLocationFixed() {
        NetworkState.handleAnsweredCall(owner);
    }
}
