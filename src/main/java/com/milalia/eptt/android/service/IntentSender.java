/*
 * Broadcasts an intent with a given action and optional extras through the stored Context, logging
 * the intent's text form first.
 */
package com.milalia.eptt.android.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.milalia.eptt.android.common.ButtonEventReceiver;
import com.milalia.eptt.jcommon.Debugger;

public final class IntentSender {

    public final Context context;

    public final PttService owner;

    public IntentSender(Context aContext, PttService eptt) {
        context = aContext;
        owner = eptt;
    }

    public final void sendBroadcastIntent(Bundle extras, String action) {
        Intent intent = new Intent();
        intent.setAction(action);
        // With null extras the intent carries only the action.
        if (extras != null) {
            intent.putExtras(extras);
        }
        Debugger.v("SIH", "Sending intent: " + ButtonEventReceiver.intentToString(intent));
        context.sendBroadcast(intent);
    }
}
