/*
 * Turns the vendor's hardware key broadcasts for PTT, SOS and camera into the app's own local PTT
 * and SOS down and up broadcasts. When the service is not running, only a PTT release does
 * anything: it launches the main activity. When the service runs, the action is first mapped to a
 * local key type and then the key action picks the broadcast, with the camera key sending the same
 * broadcasts as SOS. assignKeys sends a broadcast that names this package and gives each of the
 * three keys the same value string.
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

public class KyoceraNewButtonReceiver extends BroadcastReceiver {
    private static final String TAG = "KNBR";

    /*
     * Actions that result in broadcasts to apps
     */
    private static final String INTENT_ACTION_PTT_KEY = "com.kyocera.intent.action.PTT_BUTTON";
    private static final String INTENT_ACTION_SOS_KEY = "com.kyocera.intent.action.SOS_BUTTON";
    private static final String INTENT_ACTION_CAMERA_KEY = "com.kyocera.intent.EXTEND_ACTION_CAMERAKEYEVENT";

    /**
     * Sends the assignment as a normal broadcast to any receiver of that action, with this app's
     * package name in EXTRA_PACKAGE_NAME.
     */
    public static void assignKeys(Context context) {
        final String car = "Kyocera";

        Intent intent = new Intent("com.kyocera.intent.action.assignkey");
        intent.putExtra(Intent.EXTRA_PACKAGE_NAME, context.getPackageName());
        intent.putExtra("assignKeyPtt", car);
        intent.putExtra("assignKeyCamera", car);
        intent.putExtra("assignKeySos", car);

        context.sendBroadcast(intent);
    }

    /**
     * Returns -1 when the intent carries no KeyEvent. -1 matches neither ACTION_DOWN (0) nor
     * ACTION_UP (1), so such intents send nothing.
     */
    private int getKeyEvent(Intent intent) {
        KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
        return event != null ? event.getAction() : -1;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null action is rejected here because the switch on action below would throw
        // NullPointerException on it.
        if ((intent == null) || (intent.getAction() == null)) {
            return;
        }

        // Logs through android.util.Log while no Debugger exists. Otherwise it also logs the
        // intent's full content.
        final Debugger debugger = Debugger.getInstance();
        if (debugger == null) {
            PttService.applyDebugTag(context);
            Log.i(AndroidLogObserver.logTag, "KNBR Broadcast received: " + intent.getAction());
        } else {
            Debugger.i(TAG, "Broadcast received: " + intent.getAction());
            Debugger.i(TAG, ButtonEventReceiver.intentToString(intent));
        }

        final String action = intent.getAction();
        final int keyEvent = getKeyEvent(intent);

        // Foreground is not required (false), so a service that is running in the background still
        // gets the key events.
        if (!ESChatService.isServiceRunning(context, false)) {
            // If our service is not running, releasing the PTT key starts it

            if ((INTENT_ACTION_PTT_KEY.equals(action)) && (keyEvent == KeyEvent.ACTION_UP)) {
                com.bumptech.glide.e_2.launchMainActivity(context, true, true);
            }

        } else {

            // These local finals have constant initializers, so they are compile-time constants
            // and may serve as case labels below.
            final int keyKyoceraKeyPtt = 1;
            final int keyKyoceraKeyCamera = 2;
            final int keyKyoceraKeySos = 3;

            int kyoceraKeyType;
            // Any action other than the three known ones maps to -1 and reaches the warning in the
            // default case.
            switch (action) {
                case INTENT_ACTION_PTT_KEY:
                    kyoceraKeyType = keyKyoceraKeyPtt;
                    break;
                case INTENT_ACTION_CAMERA_KEY:
                    kyoceraKeyType = keyKyoceraKeyCamera;
                    break;
                case INTENT_ACTION_SOS_KEY:
                    kyoceraKeyType = keyKyoceraKeySos;
                    break;
                default:
                    kyoceraKeyType = -1;
            }

            switch (kyoceraKeyType) {
                case keyKyoceraKeyPtt:
                    switch (keyEvent) {
                        case KeyEvent.ACTION_DOWN:
                            LocalBroadcaster.getInstance(context).sendBroadcast(new Intent("com.milalia.eptt.android.local.PTT.down"));
                            break;
                        case KeyEvent.ACTION_UP:
                            LocalBroadcaster.getInstance(context).sendBroadcast(new Intent("com.milalia.eptt.android.local.PTT.up"));
                            break;
                    }
                    break;
                // The camera key falls through to the SOS case, so it sends the same SOS down and
                // up broadcasts.
                case keyKyoceraKeyCamera:
                case keyKyoceraKeySos:
                    switch (keyEvent) {
                        case KeyEvent.ACTION_DOWN:
                            LocalBroadcaster.getInstance(context).sendBroadcast(new Intent("com.milalia.eptt.android.local.SOS.down"));
                            break;
                        case KeyEvent.ACTION_UP:
                            LocalBroadcaster.getInstance(context).sendBroadcast(new Intent("com.milalia.eptt.android.local.SOS.up"));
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
