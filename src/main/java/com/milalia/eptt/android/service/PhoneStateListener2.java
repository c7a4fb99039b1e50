package com.milalia.eptt.android.service;

import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;

import com.milalia.eptt.android.common.LocationCallback;
import com.milalia.eptt.jcommon.Debugger;

@SuppressWarnings("deprecation")
public final class PhoneStateListener2 extends PhoneStateListener implements LocationCallback {
    /**
     * Not owned here; every callback forwards to a static PhoneNetworkMonitor handler with this owner.
     */
    public final PhoneNetworkMonitor owner;

    public PhoneStateListener2(final PhoneNetworkMonitor nw) {
        owner = nw;
    }

    /**
     * The data and signal callbacks reach the same PhoneNetworkMonitor handlers as
     * TelephonyStateListener, so PhoneNetworkMonitor sees the same calls from either listener.
     */
    @Override
    public void onDataActivity(final int direction) {
        PhoneNetworkMonitor.logDataActivity(owner, direction);
    }

    @Override
    public void onDataConnectionStateChanged(final int state, final int networkType) {
        PhoneNetworkMonitor.logDataConnectionState(owner, state, networkType);
    }

    @Override
    public void onSignalStrengthsChanged(final SignalStrength signalStrength) {
        PhoneNetworkMonitor.handleSignalStrength(owner, signalStrength);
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
        PhoneNetworkMonitor.handleIncomingCall(owner);
    }

    @Override
    public void onLocationLost() {
        PhoneNetworkMonitor.handleCallIdle(owner);
    }

    @Override
    public void onLocationFixed() {
        PhoneNetworkMonitor.handleAnsweredCall(owner);
    }
}
