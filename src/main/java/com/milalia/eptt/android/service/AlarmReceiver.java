/*
 * Handles the ALARM broadcast. It passes the alarm to the registered TimerService, if there is
 * one, and when the service is not running it also launches the main activity; other actions and a
 * null intent are ignored.
 */
package com.milalia.eptt.android.service;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.annotation.Nullable;

import com.bumptech.glide.e_2;

import app.messages.TimerService;

/**
 * Alarm receiver.
 */
public class AlarmReceiver extends BroadcastReceiver {
  private static final String TAG = "AlarmReceiver";
  /**
   * Static hook shared by every receiver instance; it stays null until setUtil installs one, and
   * while it is null alarms skip the handleAlarm step.
   */
  protected static TimerService util = null;

  public static void setUtil(@Nullable TimerService util) {
    AlarmReceiver.util = util;
  }

  @TargetApi(Build.VERSION_CODES.O)
  @Override
  public void onReceive(Context context, Intent intent) {
    // Read before handleAlarm runs, so the launch decision below uses the service state from when
    // the broadcast arrived.
    boolean serviceRunning = ESChatService.isServiceRunning(context, false);
    Log.w(TAG, "onReceive: " + context + ", serviceRunning=" + serviceRunning);

    if (intent != null && intent.getAction() != null
        && (intent.getAction().equals("com.milalia.eptt.android.common.core.ALARM"))) {
      if (util != null) {
        util.handleAlarm();
      }

      // Service down: log the unlock state and API level, then bring up the main activity.
      if (!serviceRunning) {
        boolean isUserUnlocked = TimerService.isUserUnlocked2(context);
        PttService.applyDebugTag(context);
        Log.w(TAG, "Service not running. isUserUnlocked=" + isUserUnlocked
            + ", API=" + Build.VERSION.SDK_INT);
        e_2.launchMainActivity(context, true, false);
      }
    }
  }
}
