/*
 * Handles the user-unlocked broadcast by starting the service when startup is allowed, and then
 * launching the main activity. A static field holds a registered instance so it can be
 * unregistered once the user is confirmed unlocked.
 */
package com.milalia.eptt.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.milalia.eptt.android.common.tunable.PlatformTunablesHelper;
import app.messages.AndroidLogObserver;
import app.messages.TimerService;

public final class UserUnlockedReceiver extends BroadcastReceiver {

    /**
     * Static so unregister can reach it from any context. It is null after unregistering, so a
     * second unregister call does nothing.
     */
    public static UserUnlockedReceiver registeredReceiver;

    public static void unregister(Context context) {
        if (registeredReceiver != null) {
            Log.i(AndroidLogObserver.logTag, "UserUnlockedReceiver: unregisterReceiver=" + registeredReceiver);
            context.unregisterReceiver(registeredReceiver);
            registeredReceiver = null;
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        PttService.applyDebugTag(context);

        // A null intent leaves action null, so only the debug tag is applied.
        String action = intent != null ? intent.getAction() : null;
        if (intent != null) {
            Log.i(AndroidLogObserver.logTag, "UserUnlockedReceiver: onReceive, action=" + intent.getAction());
        }
        if (Intent.ACTION_USER_UNLOCKED.equals(action)) {
            boolean unlocked2 = TimerService.isUserUnlocked2(context);
            Log.i(AndroidLogObserver.logTag, "UserUnlockedReceiver: ACTION_USER_UNLOCKED: isUserUnlocked=" + unlocked2 + ", API=" + Build.VERSION.SDK_INT);
            // Unregisters only when the unlock check agrees; otherwise the receiver stays
            // registered for a later broadcast.
            if (unlocked2) {
                unregister(context);
            }

            if (ESChatService.canStartApp(context)) {
                Log.i(AndroidLogObserver.logTag, "UserUnlockedReceiver: Power on start enabled: API=" + Build.VERSION.SDK_INT);
                // Reached only when canStartApp returns true for this context.
                ESChatService.checkKeyStoreAndStart(context, true);
            }
            else {
                Log.i(AndroidLogObserver.logTag, "UserUnlockedReceiver: Power on start disabled or no config or already started by app layer");
            }

            Log.i(AndroidLogObserver.logTag, "UserUnlockedReceiver: Launch UI now. hasNoWayToStartApp=" + PlatformTunablesHelper.tunables().hasNoWayToStartApp);
            // The UI is launched whether or not the service was started above.
            com.bumptech.glide.e_2.launchMainActivity(context, true, false);
        }
    }

}
