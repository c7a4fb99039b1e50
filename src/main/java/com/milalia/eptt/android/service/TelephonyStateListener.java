/*
 * Forwards platform TelephonyCallback events to PhoneNetworkMonitor's static handlers and passes
 * owner with each call. Call-state changes are turned into incoming, answered and idle calls. Data
 * activity, data connection and signal strength events go straight through unchanged.
 */
package com.milalia.eptt.android.service;

import android.telephony.SignalStrength;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyManager;

import com.milalia.eptt.jcommon.Debugger;

/**
 * This is the TelephonyCallback counterpart of PhoneStateListener2, and TelephonyCallback needs
 * Android 12 (API 31) or later. Both feed the same static PhoneNetworkMonitor handlers.
 */
public final class TelephonyStateListener extends TelephonyCallback
        implements TelephonyCallback.SignalStrengthsListener
                , TelephonyCallback.CallStateListener
                , TelephonyCallback.DataConnectionStateListener
                , TelephonyCallback.DataActivityListener
                , TelephonyCallback.UserMobileDataStateListener
{
    /**
     * The monitor passed to every handler; the listener keeps no other state.
     */
    public final PhoneNetworkMonitor owner;

    public TelephonyStateListener(PhoneNetworkMonitor networkState) {
        super();
        owner = networkState;
    }

    @Override
    public void onCallStateChanged(final int state) {
        // Ringing maps to the incoming handler, off-hook to the answered handler and idle to the
        // idle handler; any other state value is dropped with no effect.
        switch (state) {
            case TelephonyManager.CALL_STATE_RINGING:
                PhoneNetworkMonitor.handleIncomingCall(owner);
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                PhoneNetworkMonitor.handleAnsweredCall(owner);
                break;
            case TelephonyManager.CALL_STATE_IDLE:
                PhoneNetworkMonitor.handleCallIdle(owner);
                break;
        }
    }

    @Override
    public void onDataActivity(final int direction) {
        PhoneNetworkMonitor.logDataActivity(owner, direction);
    }

    @Override
    public void onDataConnectionStateChanged(final int state, final int networkType) {
        // state and networkType are passed on unchanged.
        PhoneNetworkMonitor.logDataConnectionState(owner, state, networkType);
    }

    @Override
    public void onSignalStrengthsChanged(final SignalStrength signalStrength) {
        PhoneNetworkMonitor.handleSignalStrength(owner, signalStrength);
    }

    @Override
    public void onUserMobileDataStateChanged(final boolean enabled) {
        // Mobile-data toggles are only logged and not passed to PhoneNetworkMonitor.
        Debugger.w("SNM", "onUserMobileDataStateChanged" + enabled);
    }

}
