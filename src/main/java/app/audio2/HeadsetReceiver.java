/*
 * Reacts to headset plug broadcasts. Each one updates headsetState and microphoneState, and when a
 * listener is set, that listener is used as the VoiceAudioController. For a headset configured as
 * two-pulse (headsetType use 1), unplugging puts the button handler back to idle and ends any
 * push-to-talk still held. In every case where a listener is set, the controller then updates its
 * audio route if it reports that one is needed.
 */
package app.audio2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import app.audio.VoiceAudioController;
import com.milalia.eptt.android.common.HeadsetCallback;
import com.milalia.eptt.android.common.HeadsetStateListener;
import com.milalia.eptt.core.common.Configuration;
import com.milalia.eptt.jcommon.Debugger;
import androidx.core.content.ContextCompat;

public final class HeadsetReceiver extends BroadcastReceiver implements HeadsetStateListener {

    private static final String TAG = "HR";

    public HeadsetCallback headsetListener;
    public int headsetState;
    public int microphoneState;

    public HeadsetReceiver(Context parent) {
        ContextCompat.registerReceiver(parent, null, new IntentFilter(Intent.ACTION_HEADSET_PLUG), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent != null ? intent.getAction() : null;
        Debugger.i(TAG, "onReceive, action=" + (action != null ? action : "null"));
        if (action != null) {
            if (action.equals(Intent.ACTION_HEADSET_PLUG)) {
                // Missing extras read as 0, which counts as unplugged with no microphone.
                headsetState = intent.getIntExtra("state", 0);
                microphoneState = intent.getIntExtra("microphone", 0);
                Debugger.i(TAG, "onReceive: state:" + headsetState +
                        ", mic: " + microphoneState);
                if (headsetListener != null) {
                    int state = headsetState;
                    // hasMicrophone is only logged here.
                    boolean hasMicrophone = microphoneState == 1;
                    VoiceAudioController controller = (VoiceAudioController) headsetListener;
                    Debugger.i("Audio", "headsetState: " + state + ", " + hasMicrophone);
                    Configuration configuration = controller.configuration;
                    boolean twoPulseHeadset = false;
                    if (configuration != null) {
                        Configuration.SoundProfile headsetSoundProfile = configuration.headsetSoundProfile;
                        if (headsetSoundProfile != null) {
                            Configuration.IntParameter headsetType = headsetSoundProfile.headsetType;
                            // A null anywhere in configuration, sound profile or headset type
                            // leaves the headset treated as not two-pulse.
                            if (headsetType != null && headsetType.use == 1) {
                                twoPulseHeadset = true;
                            }
                        }
                    }
                    // Unplugging a two-pulse headset resets its button state machine
                    if (twoPulseHeadset && state == 0) {
                        HeadsetButtonHandler buttonHandler = controller.mediaButtonSession.handler;
                        if (buttonHandler != null) {
                            Debugger.i("WHP", "reset in state " + buttonHandler.currentState.getName());
                            SoundPlayer current = buttonHandler.currentState;
                            IdleState idle = buttonHandler.idleState;
                            // Unlike changeState, this stops the current state and switches to
                            // idle without calling idle's play. Nothing happens when the handler
                            // is already idle.
                            if (current != idle) {
                                String name = buttonHandler.currentState.getName();
                                Debugger.i("WHP", "twoPulseStateChange " + name + " -> Idle");
                                buttonHandler.currentState.stop();
                                buttonHandler.currentState = idle;
                            }
                            // A press still held at unplug is released, so push-to-talk does not
                            // stay on.
                            if (buttonHandler.buttonPressed) {
                                buttonHandler.buttonPressed = false;
                                buttonHandler.session.endPushToTalk();
                            }
                        }
                    }
                    // Runs for every plug event that has a listener, whether the headset is
                    // two-pulse or not.
                    if (controller.needsRouteUpdate()) {
                        controller.updateRoute(false);
                    }
                }
            }
        }
    }

}
