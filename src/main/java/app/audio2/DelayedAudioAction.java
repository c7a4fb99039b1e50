/*
 * Holds one deferred step for a voice controller, selected by type and usually posted on its
 * handler. Types 0, 2, 5 and 6 all post the controller's cleanup task. Type 1 sets up audio and
 * requests focus after a voice call. Type 3 plays a pending channel name. Type 4 restarts
 * recording in emergency mode. Any other value starts the prepared channel-name player.
 */
package app.audio2;

import app.audio.VoiceAudioController;

import com.milalia.eptt.core.common.GroupList;
import com.milalia.eptt.jcommon.Debugger;

public final class DelayedAudioAction implements Runnable {
    public final int type;
    public final VoiceAudioController owner;

    public DelayedAudioAction(VoiceAudioController controller, int type) {
        this.type = type;
        this.owner = controller;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                this.owner.postCleanupTask();
                return;
            case 1: {
                VoiceAudioController controller = this.owner;
                Debugger.w("Audio", "voiceCallEnded requestAudioFocus");
                // Audio is set up before focus is requested, with true for the focus request.
                controller.setupAudio(true, false);
                controller.requestAudioFocus(true);
                return;
            }
            case 2:
                this.owner.postCleanupTask();
                return;
            case 3: {
                VoiceAudioController controller = this.owner;
                GroupList.Entry entry = controller.pendingChannelEntry;
                if (entry != null) {
                    controller.playChannelName(entry);
                    // The pending entry is cleared only after playChannelName returns, so
                    // each entry is announced once.
                    controller.pendingChannelEntry = null;
                    return;
                }
                return;
            }
            case 4: {
                VoiceAudioController controller = this.owner;
                Debugger.w("Audio", "Restart recorder for emergency mode");
                // The restart happens only while the emergency recorder exists and is still
                // recording; otherwise the step is a no-op.
                if (controller.emergencyRecorder != null && controller.emergencyRecorder.isRecording()) {
                    // prepareRecording and startRecording run as one block under the
                    // recordingState lock, so other code locking that object sees neither step
                    // alone.
                    synchronized (controller.recordingState) {
                        controller.recorder.prepareRecording();
                        controller.recorder.startRecording();
                    }
                    return;
                }
                return;
            }
            case 5:
                this.owner.postCleanupTask();
                return;
            case 6:
                this.owner.postCleanupTask();
                return;
            // Posted as type 7 by ChannelNameTask 50 ms after prepare. It needs mediaPlayer to be
            // set and prepared when it runs.
            default: {
                VoiceAudioController controller = this.owner;
                Debugger.i("Audio", "start playing channel name");
                controller.mediaPlayer.start();
                return;
            }
        }
    }
}
