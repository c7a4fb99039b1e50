package utils

import app.call.ChannelItem2
import java.util.LinkedList

/** The user's own channel order, as the channel list keeps it by channel id. */
object UserSortUtil {

    /** Drops the saved ids whose channel is no longer in the list. */
    fun removeStaleIds(userSortList: MutableList<Int>, channels: List<ChannelItem2>) {
        val ids = channels.map { it.entry.id }.toSet()
        userSortList.retainAll(ids)
    }

    /**
     * Places a channel the saved order does not hold yet: right after the nearest channel before
     * it in the current order that the saved order holds, or first when there is none.
     */
    fun insertMissingId(current: LinkedList<Int>, missingId: Int, sorted: LinkedList<Int>) {
        for (i in current.indexOf(missingId) - 1 downTo 0) {
            val at = sorted.indexOf(current[i])
            if (at >= 0) {
                sorted.add(at + 1, missingId)
                return
            }
        }
        sorted.add(0, missingId)
    }
}
