/*
 * Wraps a nullable AudioDevice array as an ESChatVoiceEvent, with equality, hash and text based on
 * the array's elements rather than its identity.
 */
package app.events2

import com.milalia.eptt.android.common.AudioDevice
import com.milalia.eptt.android.sdklisteners.event.ESChatVoiceEvent
import java.util.Arrays

data class AudioPathChange(
    val paths: Array<AudioDevice>?,
) : ESChatVoiceEvent() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as AudioPathChange
        if (paths != null) {
            if (other.paths == null) return false
            if (!paths.contentEquals(other.paths)) return false
        } else if (other.paths != null) return false
        // Two null arrays count as equal; one null and one non-null never do.
        return true
    }

    override fun hashCode(): Int = paths?.contentHashCode() ?: 0

    override fun toString(): String = "AudioPathChange(paths=${Arrays.toString(paths)})"
}
