package com.milalia.eptt.android.common.audio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import app.audio2.HeadsetButtonHandler;
import com.milalia.eptt.jcommon.Debugger;

/**
 * Receives the media button broadcasts of a wired headset and hands their key events to the
 * service's wired headset handler, which turns them into push-to-talk presses and releases.
 */
public class RemoteControlReceiver extends BroadcastReceiver {

    private static HeadsetButtonHandler wiredHeadsetProcessor = null;

    public static void setWiredHeadsetProcessor(HeadsetButtonHandler processor) {
        wiredHeadsetProcessor = processor;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Intent.ACTION_MEDIA_BUTTON.equals(intent.getAction())) {
            return;
        }
        KeyEvent event = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
        HeadsetButtonHandler processor = wiredHeadsetProcessor;
        Debugger.i("WHM", "media button " + event + ", processor=" + processor);
        if (event != null && processor != null && processor.handleKeyEvent(event) && isOrderedBroadcast()) {
            abortBroadcast();
        }
    }
}
