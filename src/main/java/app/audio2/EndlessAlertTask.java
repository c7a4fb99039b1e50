/*
 * Runs one of two alert jobs on a voice controller. Type 0 is a repeating alert: each run checks
 * the ringer mode and the sound profile, may vibrate for 2000 ms and may play the call-ended tone.
 * It then reposts itself after 5000 ms. Once endlessAlertActive is false, the next run reposts
 * nothing and the loop ends. Any other type ends recorded playback, stops the headset player
 * unless it must keep playing, and posts the cleanup action 500 ms later.
 */
package app.audio2;

import android.media.AudioManager;
import app.audio.VoiceAudioController;

import com.milalia.eptt.core.common.Configuration;
import com.milalia.eptt.jcommon.Debugger;

public final class EndlessAlertTask implements Runnable {
    public final int type;
    public final VoiceAudioController owner;

    public EndlessAlertTask(VoiceAudioController owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                com.bumptech.glide.e_2.d(new StringBuilder("playEndlessAlert, enabled="), owner.endlessAlertActive, "Audio");
                if (owner.endlessAlertActive) {
                    int ringerMode = this.owner.audioManager.getRingerMode();
                    Configuration.SoundProfile soundProfile = owner.getSoundProfile();
                    // endlessAlertLoop routes the tone to the headset player; otherwise the
                    // speaker player is used.
                    AudioPlayer audioPlayer = owner.endlessAlertLoop ? owner.headsetPlayer : owner.speakerPlayer;
                    boolean shouldPlay = ringerMode == AudioManager.RINGER_MODE_NORMAL && !owner.voiceCallActive;
                    // Normal mode vibrates only if the profile asks for it, vibrate mode always
                    // vibrates, and silent mode does neither. Example: in RINGER_MODE_VIBRATE,
                    // shouldPlay is false and shouldVibrate is true, so the alert only vibrates.
                    boolean shouldVibrate = (ringerMode == AudioManager.RINGER_MODE_NORMAL && soundProfile.vibrateOnIncomingCall.use) || ringerMode == AudioManager.RINGER_MODE_VIBRATE;

                    com.bumptech.glide.e_2.d(new StringBuilder("playEndlessAlert: rm=").append(ringerMode)
                            .append(", play=").append(shouldPlay).append(", vib="), shouldVibrate, "Audio");
                    if (shouldVibrate)
                        this.owner.vibrator.vibrate(2000);
                    if (audioPlayer != null && owner.voiceCallEndedTone != null && shouldPlay) {
                        Debugger.i("Audio", "playing endlessAlert");
                        boolean isAnyCallRecording = owner.isAnyCallRecording();
                        if (!isAnyCallRecording)
                            this.owner.callVolumeController.b();
                        // Example: with the loop on, the headset already playing and no call
                        // recording, the arguments are (true, false). With the loop off they are
                        // (recording, true).
                        this.owner.setupAudio(isAnyCallRecording || this.owner.endlessAlertLoop, !this.owner.endlessAlertLoop || !audioPlayer.playing);
                        this.owner.startPlayer(audioPlayer);
                        // The tone plays at the profile's ring gain, with true as the final
                        // argument to playBeep.
                        audioPlayer.playBeep(this.owner.voiceCallEndedTone, soundProfile.ringGain.use, true);
                    }
                    // Repeats itself while the alert stays enabled.
                    this.owner.handler.postDelayed(this, 5000);
                    return;
                }
                break;
            default:
                this.owner.recordedPlaybackActive = false;
                if (this.owner.headsetPlayer != null && !this.owner.shouldPlayerBeContinuouslyPlaying()) {
                    // A headset player that is still playing and expecting data sets
                    // delayAudioCleanup before it is stopped.
                    if (this.owner.headsetPlayer.playing && this.owner.headsetPlayer.expectData)
                        this.owner.delayAudioCleanup = true;
                    this.owner.headsetPlayer.stop(0L, false);
                    this.owner.headsetPlayer.setContinuousPlayback(false);
                }
                // The cleanup action is posted whether or not the headset player was touched.
                this.owner.handler.postDelayed(new DelayedAudioAction(this.owner, 0), 500L);
                break;
        }
    }
}
