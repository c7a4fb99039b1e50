/*
 * Carries a uids array and a reason code as a CallManagerEvent, overriding the generated
 * data-class members so uids is compared, hashed and printed by content instead of by array
 * reference.
 */
package app.events2

import com.milalia.eptt.android.sdklisteners.event.CallManagerEvent
import java.util.Arrays

data class AdhocCallCanceled(
    val uids: IntArray?,
    val reason: Int,
) : CallManagerEvent("AdhocCallCanceled") {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as AdhocCallCanceled
        if (uids != null) {
            if (other.uids == null) return false
            if (!uids.contentEquals(other.uids)) return false
        } else if (other.uids != null) return false
        return reason == other.reason
    }

    /**
     * Null uids hash as 0; for example uids [1] hashes to 32, giving 32*31+reason.
     */
    override fun hashCode(): Int = (uids?.contentHashCode() ?: 0) * 31 + reason

    override fun toString(): String = "AdhocCallCanceled(uids=${Arrays.toString(uids)}, reason=$reason)"
}
