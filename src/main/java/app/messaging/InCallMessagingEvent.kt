package app.messaging

import com.milalia.eptt.android.common.ChannelInfo

/**
 * A conversation's messages were read (read) or not: contextInfo names the conversation by its
 * group (channelNumber) or its contacts (channelList), and when (timestamp). The in-call screen
 * matches it against the call it shows.
 */
data class InCallMessagingEvent(val contextInfo: ChannelInfo, val read: Boolean)
