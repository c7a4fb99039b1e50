/*
 * Completion listener that ChannelNameTask attaches to each channel-name player. It releases the
 * finished player, clears the controller's reference to it, and lets the controller play the next
 * pending announcement. The play path's catch block follows the same order.
 */
package app.audio2;

import android.media.MediaPlayer;

import app.audio.VoiceAudioController;

import com.milalia.eptt.jcommon.Debugger;

public final class ToneCompletionListener implements MediaPlayer.OnCompletionListener {
    public final VoiceAudioController owner;

    public ToneCompletionListener(VoiceAudioController owner) {
        this.owner = owner;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        VoiceAudioController voiceAudioController = this.owner;
        Debugger.v("Audio", "finished playing channel name");
        mediaPlayer.release();
        voiceAudioController.mediaPlayer = null;
        voiceAudioController.playPendingChannelAnnouncement();
    }
}
