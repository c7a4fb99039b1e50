/*
 * Broadcast receiver that launches the main activity when a hardware PTT key release arrives while
 * the service is not running. Every broadcast is logged first; the generic PTT action and a null
 * action are then ignored, as is any broadcast once the service runs. The Sonim key-up action
 * always launches; the two Knox hard-key actions launch only for key code 1015 with report type 2.
 */
package com.milalia.eptt.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.milalia.eptt.jcommon.Debugger;

import logging.LogHelper;
import app.messages.AndroidLogObserver;

public class StartupButtonReceiver extends BroadcastReceiver {
    private static final String TAG = "SSBR";

    private static final String INTENT_ACTION_PTT = "android.intent.action.PTT";
    private static final String INTENT_ACTION_PTT_KEY_UP = "com.sonim.intent.action.PTT_KEY_UP";
    private static final String INTENT_ACTION_SAMSUNG1 = "com.samsung.android.knox.intent.action.HARD_KEY_REPORT";
    private static final String INTENT_ACTION_SAMSUNG2 = "com.samsung.android.knox.intent.action.HARD_KEY_PRESS";

    private static final String EXTRA_KEY_CODE = "com.samsung.android.knox.intent.extra.KEY_CODE";
    private static final String EXTRA_REPORT_TYPE = "com.samsung.android.knox.intent.extra.KEY_REPORT_TYPE";

    private static final int KEYCODE_PTT = 1015;
    private static final int KEY_ACTION_UP = 2;

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent gives a null action, which later ends the method.
        final String action = intent != null ? intent.getAction() : null;

        // Without a Debugger instance the debug tag is applied and the entry goes straight to the
        // Android log.
        if (Debugger.getInstance() == null) {
            PttService.applyDebugTag(context);
            Log.i(AndroidLogObserver.logTag, TAG + " Broadcast received: " + action);
        } else LogHelper.logValue("Broadcast received: ", action, TAG);

        // Generic PTT actions never start the service
        if (action != null) {
            // Matching ignores case, so any casing of the generic PTT action returns early.
            if (action.equalsIgnoreCase(INTENT_ACTION_PTT)) {
                return;
            }
        }

        final boolean isServiceRunning = ESChatService.isServiceRunning(context, false);
        // action is non-null past here, so intent is too and the extras below can be read.
        if (action == null || isServiceRunning) return;

        final boolean sonimIntent = action.equalsIgnoreCase(INTENT_ACTION_PTT_KEY_UP);
        final boolean samsungIntent = action.equalsIgnoreCase(INTENT_ACTION_SAMSUNG1)
                || action.equalsIgnoreCase(INTENT_ACTION_SAMSUNG2);

        final boolean shouldRunService = (sonimIntent) ||
                (samsungIntent
                        && intent.getIntExtra(EXTRA_KEY_CODE, 0) == KEYCODE_PTT
                        && intent.getIntExtra(EXTRA_REPORT_TYPE, 0) == KEY_ACTION_UP)
                ;

        if (shouldRunService) {
            com.bumptech.glide.e_2.launchMainActivity(context, true, true);
        }
    }
}
