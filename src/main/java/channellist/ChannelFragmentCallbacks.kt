package channellist

/**
 * A marker with no members: the touch channel list screen (ChannelListFragment), which its row
 * and search callbacks cast back to.
 */
interface ChannelFragmentCallbacks
