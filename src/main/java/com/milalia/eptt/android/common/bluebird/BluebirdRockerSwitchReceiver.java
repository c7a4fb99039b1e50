/*
 * Turns the speakerphone on or off to match the speaker extra of each rocker switch broadcast. A
 * caller registers the receiver with the filter that getIntentFilter returns. onReceive sets the
 * AudioManager itself and writes the registered listener to the log.
 */
package com.milalia.eptt.android.common.bluebird;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

import com.milalia.eptt.android.common.RockerSwitchListener;
import com.milalia.eptt.android.common.RockerSwitchRegistrar;
import com.milalia.eptt.jcommon.Debugger;

/**
 * Broadcast receiver for the Bluebird RP350 rocker switch, which moves the audio between the
 * earpiece and the speaker.
 */
public class BluebirdRockerSwitchReceiver extends BroadcastReceiver implements RockerSwitchRegistrar {

    private static final String TAG = "BRSR";
    public static final String ACTION_ROCKER_SWITCH = "com.bluebird.intent.action.ROCKER_SWITCH";
    public static final String EXTRA_SPEAKER = "speaker";

    private final IntentFilter intentFilter = new IntentFilter(ACTION_ROCKER_SWITCH);
    private RockerSwitchListener listener = null;

    public IntentFilter getIntentFilter() {
        return intentFilter;
    }

    @Override
    public void registerRockerSwitchListener(RockerSwitchListener callback) {
        // Each call replaces the earlier listener, and passing null clears it.
        listener = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action is ignored and changes no audio route.
        if (!ACTION_ROCKER_SWITCH.equals(intent.getAction())) {
            return;
        }
        // A broadcast without the extra counts as false, so it turns the speakerphone off.
        boolean speaker = intent.getBooleanExtra(EXTRA_SPEAKER, false);
        Debugger.i(TAG, "rocker switch speaker=" + speaker + " listener=" + listener);
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // When getSystemService gives null, the broadcast is logged but changes nothing.
        if (audioManager != null) {
            audioManager.setSpeakerphoneOn(speaker);
        }
    }
}
