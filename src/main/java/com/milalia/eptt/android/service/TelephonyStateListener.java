package com.milalia.eptt.android.service;

import android.telephony.SignalStrength;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyManager;

import com.milalia.eptt.jcommon.Debugger;

/**
 * This is the TelephonyCallback counterpart of PhoneStateListener2, and TelephonyCallback needs
 * Android 12 (API 31) or later. Both feed the same static NetworkState handlers.
 */
public final class TelephonyStateListener extends TelephonyCallback
        implements TelephonyCallback.SignalStrengthsListener
                , TelephonyCallback.CallStateListener
                , TelephonyCallback.DataConnectionStateListener
                , TelephonyCallback.DataActivityListener
                , TelephonyCallback.UserMobileDataStateListener
{
    public final NetworkState owner;

    public TelephonyStateListener(NetworkState networkState) {
        super();
        owner = networkState;
    }

    @Override
    public void onCallStateChanged(final int state) {
        // Each call state maps to exactly one handler: ringing to incoming, offhook to answered,
        // idle to idle. Any other value is ignored.
        switch (state) {
            case TelephonyManager.CALL_STATE_RINGING:
                NetworkState.handleIncomingCall(owner);
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                NetworkState.handleAnsweredCall(owner);
                break;
            case TelephonyManager.CALL_STATE_IDLE:
                NetworkState.handleCallIdle(owner);
                break;
        }
    }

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
        // Mobile-data toggles are only logged and not passed to NetworkState.
        Debugger.w("SNM", "onUserMobileDataStateChanged" + enabled);
    }

}
