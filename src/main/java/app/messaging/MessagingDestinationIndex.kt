package app.messaging

import com.milalia.eptt.android.util.messaging.MessagingDestination

/**
 * The touch screen's tab for each messaging destination that has one (contacts 0, channels or
 * groups 1, messages 2, map 3, recents 4), so backing out of compose returns to the tab it came from.
 */
object MessagingDestinationIndex {
    @JvmField
    val positions: Map<MessagingDestination, Int> = mapOf(
        MessagingDestination.CONTACT_LIST to 0,
        MessagingDestination.GROUP_CHANNEL_LIST to 1,
        MessagingDestination.MESSAGE_LIST to 2,
        MessagingDestination.MAP_LIST to 3,
        MessagingDestination.RECENT_LIST to 4,
    )
}
