package usecase

import com.milalia.eptt.android.service.CallRecordingManager
import com.milalia.eptt.jcommon.recording.RecordedTalkBurst

/**
 * Plays back the talk bursts of a recorded call for the playback screens: the service's recording
 * manager, the listener that gets the timed bursts, and start, pause and stop off the main thread.
 */
interface PlaybackUseCaseBase {
    var listener: PlaybackListener?

    fun getService(): CallRecordingManager?

    fun cancelTimer()

    /** Stops the player and its burst timer at once, on the caller's thread. */
    fun stop()

    suspend fun startPlayBack(burst: RecordedTalkBurst?): Any?

    suspend fun pausePlayBack(): Any?

    suspend fun stopPlayBack(): Any?
}
