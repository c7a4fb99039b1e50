/*
 * Turns the standard critical-communication PTT and SOS key broadcasts into the app's local PTT
 * and SOS down and up broadcasts. When the service is not running, only a PTT release acts, and it
 * launches the main activity. When the service runs, the action string and the key action together
 * choose the local broadcast to send.
 */
package com.milalia.eptt.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;

import localbroadcast.LocalBroadcaster;
import app.messages.AndroidLogObserver;

import com.milalia.eptt.android.common.ButtonEventReceiver;
import com.milalia.eptt.jcommon.Debugger;

public class McpttIntentButtonReceiver extends BroadcastReceiver {
    private static final String TAG = "MIBR";

    // Actions that result in broadcasts to apps
    private static final String INTENT_ACTION_PTT = "com.mcx.intent.action.CRITICAL_COMMUNICATION_CONTROL_KEY";
    private static final String INTENT_ACTION_SOS = "com.mcx.intent.action.CRITICAL_COMMUNICATION_SOS_KEY";

    /**
     * Returns -1 when no KeyEvent extra is present, which matches neither ACTION_DOWN (0) nor
     * ACTION_UP (1), so nothing is sent for it.
     */
    private int getKeyEvent(Intent intent) {
        KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
        return event != null ? event.getAction() : -1;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // This guard keeps a null action out of the string switch below, which would throw
        // NullPointerException on it.
        if ((intent == null) || (intent.getAction() == null)) {
            return;
        }

        final Debugger debugger = Debugger.getInstance();
        if (debugger == null) {
            PttService.applyDebugTag(context);
            Log.i(AndroidLogObserver.logTag, "MIBR Broadcast received: " + intent.getAction());
        } else {
            Debugger.i(TAG, "Broadcast received: " + intent.getAction());
            Debugger.i(TAG, ButtonEventReceiver.intentToString(intent));
        }

        final String action = intent.getAction();
        final int keyEvent = getKeyEvent(intent);

        // Any running instance counts, foreground or not, because false is passed.
        if (!ESChatService.isServiceRunning(context, false)) {
            // If our service is not running, releasing the PTT key starts it

            if ((INTENT_ACTION_PTT.equals(action)) && (keyEvent == KeyEvent.ACTION_UP)) {
                com.bumptech.glide.e_2.launchMainActivity(context, true, true);
            }

        } else {
            // Within each key, only ACTION_DOWN and ACTION_UP send a broadcast. Other key actions,
            // such as ACTION_MULTIPLE, fall out of the inner switch silently.
            switch (action) {
                case INTENT_ACTION_SOS:
                    switch (keyEvent) {
                        case KeyEvent.ACTION_DOWN:
                            LocalBroadcaster.getInstance(context).sendBroadcast(new Intent("com.milalia.eptt.android.local.SOS.down"));
                            break;
                        case KeyEvent.ACTION_UP:
                            LocalBroadcaster.getInstance(context).sendBroadcast(new Intent("com.milalia.eptt.android.local.SOS.up"));
                            break;
                    }
                    break;
                case INTENT_ACTION_PTT:
                    switch (keyEvent) {
                        case KeyEvent.ACTION_DOWN:
                            LocalBroadcaster.getInstance(context).sendBroadcast(new Intent("com.milalia.eptt.android.local.PTT.down"));
                            break;
                        case KeyEvent.ACTION_UP:
                            LocalBroadcaster.getInstance(context).sendBroadcast(new Intent("com.milalia.eptt.android.local.PTT.up"));
                            break;
                    }
                    break;
                default:
                    Debugger.w(TAG, "Unknown intent received: " + intent.getAction());
                    break;
            }
        }
    }
}
