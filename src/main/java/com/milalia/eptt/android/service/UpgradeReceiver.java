/*
 * Relaunches the main activity after this app's package is replaced. MY_PACKAGE_REPLACED is
 * accepted directly; PACKAGE_REPLACED is accepted only when its data string contains this app's
 * package name.
 */
package com.milalia.eptt.android.service;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import app.messages.AndroidLogObserver;

public class UpgradeReceiver extends BroadcastReceiver {
    @TargetApi(26)
    @Override
    public void onReceive(Context context, Intent intent) {
        // Applied before any logging, so the log lines below use the debug tag.
        PttService.applyDebugTag(context);
        String action = intent != null ? intent.getAction() : null;
        Log.i(AndroidLogObserver.logTag, "UpgradeReceiver: onReceive: " + Build.VERSION.SDK_INT +
                ", " + action);

        boolean enabled = false;
        if (action != null) {
            if (action.equals(Intent.ACTION_MY_PACKAGE_REPLACED)) enabled = true;
            else if (action.equals(Intent.ACTION_PACKAGE_REPLACED)
                    && intent.getDataString() != null
                    && intent.getDataString().contains(context.getApplicationContext().getPackageName())) {
                enabled = true;
            }
        }

        if (enabled) {
            Log.i(AndroidLogObserver.logTag, "UpgradeReceiver: onReceive: " + Build.VERSION.SDK_INT);
            // Reached only for an accepted action; the arguments match those StartupButtonReceiver
            // passes.
            com.bumptech.glide.e_2.launchMainActivity(context, true, true);
        }
    }
}
