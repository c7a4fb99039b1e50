/*
 * Translates PTT and SOS broadcast intents into calls on the PTT and emergency listeners held by
 * ButtonEventReceiver. The constructor type picks the actions: 1 registers the app's own local
 * actions, and any other value registers the android.intent.action ones in both cases. onReceive
 * branches on the same field, handling the android actions for type 0 and the local actions for
 * every other type. debounceEvents returns true only for type 0.
 */
package com.milalia.eptt.android.common;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.milalia.eptt.jcommon.Debugger;

/**
 * Button event knowledge is sequestered in the onReceive
 */
public final class PttBroadcastReceiver extends ButtonEventReceiver
{
    public final IntentFilter intentFilter;
    public final int receiverType;

    public PttBroadcastReceiver(final int type)
    {
        super();
        this.receiverType = type;
        // Type 1 listens only to actions under the app's own local prefix.
        if (type == 1) {
            this.intentFilter = new IntentFilter();
            this.intentFilter.addAction("com.milalia.eptt.android.local.PTT.down");
            this.intentFilter.addAction("com.milalia.eptt.android.local.PTT.up");
            this.intentFilter.addAction("com.milalia.eptt.android.local.SOS.down");
            this.intentFilter.addAction("com.milalia.eptt.android.local.SOS.up");
        } else {
            // Both casings are registered because IntentFilter matching is case-sensitive, while
            // onReceive compares with equalsIgnoreCase, so either form reaches the same handler.
            this.intentFilter = new IntentFilter();
            intentFilter.addAction("android.intent.action.PTT.down");
            intentFilter.addAction("android.intent.action.PTT.up");
            intentFilter.addAction("android.intent.action.SOS.down");
            intentFilter.addAction("android.intent.action.SOS.up");
            intentFilter.addAction("android.intent.action.ptt.down");
            intentFilter.addAction("android.intent.action.ptt.up");
            intentFilter.addAction("android.intent.action.sos.down");
            intentFilter.addAction("android.intent.action.sos.up");
        }
    }

    @Override
    public final void onReceive(final Context context, final Intent intent)
    {
        switch (receiverType) {
            case 0:
                Debugger.i("GPBR", "Broadcast recieved: " + intent.getAction());
                Debugger.i("GPBR", intentToString(intent));
                // In this branch PTT actions need a PTT listener and SOS actions an emergency listener.
                if (pttListener != null || emergencyListener != null) {
                    final String action = intent.getAction();
                    if (action != null) {
                        // Example: "android.intent.action.ptt.down" also matches here. With no PTT
                        // listener, a PTT action falls through to the SOS checks, matches neither,
                        // and is dropped.
                        if (pttListener != null && action.equalsIgnoreCase("android.intent.action.PTT.down")) {
                            pttListener.onPttPressed();
                        } else if (pttListener != null && action.equalsIgnoreCase("android.intent.action.PTT.up")) {
                            pttListener.onPttReleased();
                        } else {
                            if (action.equalsIgnoreCase("android.intent.action.SOS.down")) {
                                if (emergencyListener != null) {
                                    emergencyListener.onEmergencyStart();
                                    // Returning here ends the handling, so the SOS.up check below
                                    // is skipped.
                                    return;
                                }
                            }
                            if (action.equalsIgnoreCase("android.intent.action.SOS.up")) {
                                if (emergencyListener != null) {
                                    emergencyListener.onEmergencyEnd();
                                }
                            }
                        }
                    }
                }
                return;
            default: {
                Debugger.i("IBR", "Broadcast recieved: " + intent.getAction());
                Debugger.i("IBR", intentToString(intent));
                final String action = intent.getAction();
                if (action != null) {
                    // Each local action is checked in turn; an action whose listener is absent
                    // falls through to the later checks, none of which can match it.
                    if (action.equalsIgnoreCase("com.milalia.eptt.android.local.PTT.down")) {
                        if (pttListener != null) {
                            pttListener.onPttPressed();
                            return;
                        }
                    }
                    if (action.equalsIgnoreCase("com.milalia.eptt.android.local.PTT.up")) {
                        if (pttListener != null) {
                            pttListener.onPttReleased();
                            return;
                        }
                    }
                    if (action.equalsIgnoreCase("com.milalia.eptt.android.local.SOS.down")) {
                        if (emergencyListener != null) {
                            emergencyListener.onEmergencyStart();
                            return;
                        }
                    }
                    if (action.equalsIgnoreCase("com.milalia.eptt.android.local.SOS.up")) {
                        if (emergencyListener != null) {
                            emergencyListener.onEmergencyEnd();
                        }
                    }
                }
                return;
            }
        }
    }

    @Override
    public final boolean debounceEvents()
    {
        // True only for type 0, the android action set.
        switch (receiverType) {
            case 0:
                return true;
            default:
                return false;
        }
    }

    @Override
    public final IntentFilter getIntentFilter()
    {
        return this.intentFilter;
    }

    @Override
    public final boolean isManufacturerMatch()
    {
        return true;
    }

    @Override
    public final boolean hasPttButton()
    {
        return true;
    }

    @Override
    public final boolean hasEmergencyButton()
    {
        return true;
    }

    @Override
    public final boolean hasOtherEvents()
    {
        return false;
    }

    @Override
    public final boolean hasEmergencyAction()
    {
        return false;
    }
}
