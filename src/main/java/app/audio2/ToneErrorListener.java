/*
 * Error listener for the channel-name player that only logs. Returning false marks the error as
 * unhandled, so MediaPlayer then calls the completion listener.
 */
package app.audio2;

import android.media.MediaPlayer;

import com.milalia.eptt.jcommon.Debugger;

public final class ToneErrorListener implements MediaPlayer.OnErrorListener {
    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        Debugger.e("Audio", "error playing channel name");
        return false;
    }
}
