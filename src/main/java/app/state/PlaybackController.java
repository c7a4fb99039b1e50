/*
 * Mutable holder for playback of a recorded talk burst: the current state, the burst being played
 * and three position counters, all public fields that callers read and write directly.
 */
package app.state;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.milalia.eptt.android.domain.RecordingPlaybackState;
import com.milalia.eptt.jcommon.Debugger;
import com.milalia.eptt.jcommon.recording.RecordedTalkBurst;

public final class PlaybackController {

    @NonNull
    public RecordingPlaybackState.States playbackState = RecordingPlaybackState.States.STOPPED;

    @Nullable
    public RecordedTalkBurst talkBurst = null;

    public int lastIndex = 0;
    public int sequenceNumber = 0;
    public int currentIndex = 0;

    /**
     * Logs the old and new state names before overwriting, so only transitions made through this
     * setter are logged; direct writes to the field are not.
     */
    public void setPlaybackState(@NonNull final RecordingPlaybackState.States playbackState) {
        Debugger.i("CPBUC", "changing playbackState from state=" + this.playbackState.name() + "->" + playbackState.name());
        this.playbackState = playbackState;
    }
}
