/*
 * Reacts to device boot broadcasts to bring the app back up. It first shows a locked-state
 * notification for a provisioned client whose user is still locked, then picks a start path by API
 * level. Above 29 it launches the main activity only when several conditions hold; at 29 or below
 * it starts the service or the activity depending on which boot action arrived.
 */
package com.milalia.eptt.android.service;

import static app.messages.AndroidLogObserver.logTag;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.bumptech.glide.e_2;
import com.google.gson.internal.a_2;
import com.milalia.eptt.android.common.tunable.PlatformTunablesHelper;
import com.milalia.eptt.jcommon.Debugger;

import java.lang.reflect.Constructor;

import app.fragment.listeners.AppHelperBase;
import app.messages.TimerService;

/**
 * Boot receiver. This is the callback from when the Android system boots.
 */
public class BootReceiver extends BroadcastReceiver {

	/**
	 * Instantiates the class named by the serviceNotification config value and calls
	 * showLockedNotification on it. A null name does nothing; any failure, such as a missing
	 * class, no public no-arg constructor or a class that is not a ServiceCallback, is logged and
	 * swallowed so boot handling continues.
	 */
	private static void triggerLockedNotification(Context context) {
		try {
			String configClassName = a_2.k(context, "serviceNotification");
			if (configClassName != null) {
				Class<?> configClass = Class.forName(configClassName);
				Constructor<?> constructor2 = configClass.getConstructor();
				ServiceCallback configImpl = (ServiceCallback) constructor2.newInstance();
				configImpl.showLockedNotification(context);
			}
		} catch (Exception e) {
			Debugger.e(logTag, "Failed to load service notifier ", e);
		}
	}

	@Override
	public void onReceive(final Context context, Intent intent) {
		PttService.applyDebugTag(context);
		final boolean isUnlocked = TimerService.isUserUnlocked2(context);
		final boolean shouldStart = !ESChatService.isServiceRunning(context, false);
		// A null intent gives "(null)", which matches neither boot action, so the branches below
		// launch nothing.
		String action = (intent != null ? intent.getAction() : "(null)");
		int api = Build.VERSION.SDK_INT;

		final Class<?> appClass = a_2.mainActivityClass(context);
		boolean provisionedClient = AppHelperBase.loadProvisionStatus(context);

		boolean isUserUnlocked = TimerService.isUserUnlocked2(context);
		Log.i(logTag, "BootReceiver: onReceive" +
				", action=" + action +
				", isUnlocked=" + isUnlocked +
				", shouldStart=" + shouldStart +
				", api=" + api +
				", provisionedClient=" + provisionedClient +
				", isUserUnlocked=" + isUserUnlocked
		);
		// An unprovisioned device, or one whose user is already unlocked, gets no notification.
		if (!isUserUnlocked && provisionedClient) {
			Log.i(logTag, "BootReceiver: onReceive trigger unlocked notification");
			triggerLockedNotification(context);
		}

		if(api > 29) {
			// Needs all four: a boot action, an unlocked user, no running service and a resolvable
			// main activity class; e.g. a boot broadcast arriving while locked launches nothing
			// here.
			if((Intent.ACTION_BOOT_COMPLETED.equals(action) || Intent.ACTION_LOCKED_BOOT_COMPLETED.equals(action)) && isUnlocked && shouldStart && appClass != null){
				Log.i(logTag, "BootReceiver: booted and user unlocked. Start 'er up");
				e_2.launchMainActivity(context, true, false);
			}
		} else {
			// API 29 and earlier: LOCKED_BOOT_COMPLETED calls e_2.launchMainActivity whatever the unlock state.
			if (Intent.ACTION_BOOT_COMPLETED.equals(action)) {
				Log.i(logTag, "BootReceiver: BOOT_COMPLETED");
				if (ESChatService.canStartApp(context)) {
					Log.i(logTag, "BootReceiver: Power on start enabled: API=" + api);
					ESChatService.checkKeyStoreAndStart(context, true);
				} else {
					Log.i(logTag, "BootReceiver: Power on start disabled or no config or already started by app layer");
				}

				// Checked apart from canStartApp, so the UI can launch even after the service
				// start above.
				if (PlatformTunablesHelper.tunables().hasNoWayToStartApp) {
					Log.i(logTag, "BootReceiver: No way to start app. Launch UI now.");
					e_2.launchMainActivity(context, false, false);
				}
			} else if (Intent.ACTION_LOCKED_BOOT_COMPLETED.equals(action)) {
				Log.i(logTag, "BootReceiver: LOCKED_BOOT_COMPLETED: isUserUnlocked=" + isUnlocked + ", API=" + api);
				e_2.launchMainActivity(context, false, false);
			}
		}
	}
}
