/*
 * Reports new message ids for one context as a MessageManagerEvent; equality, hash and text use
 * the id array's contents, so two events with equal ids match even when built from different
 * arrays.
 */
package app.events2

import com.milalia.eptt.android.sdklisteners.event.MessageManagerEvent
import java.util.Arrays

data class ContextThreadUpdate(
    val contextId: Long,
    val newMessageIds: LongArray?,
) : MessageManagerEvent("ContextThreadUpdate") {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ContextThreadUpdate
        // The cheap id check runs before the array scan.
        if (contextId != other.contextId) return false
        if (newMessageIds != null) {
            if (other.newMessageIds == null) return false
            if (!newMessageIds.contentEquals(other.newMessageIds)) return false
        } else if (other.newMessageIds != null) return false
        return true
    }

    override fun hashCode(): Int = contextId.hashCode() * 31 + (newMessageIds?.contentHashCode() ?: 0)

    override fun toString(): String =
        "ContextThreadUpdate(contextId=$contextId, newMessageIds=${Arrays.toString(newMessageIds)})"
}
