package app.dpad.channels

/**
 * Emitted on DpadChannelListViewModel.selectorFlow when the channel structure changed (an ad hoc
 * channel was created): the channel list scrolls to it.
 */
object ShowAllChannelsState

/**
 * Emitted on DpadChannelListViewModel.selectorFlow when switching the channel selection failed:
 * the channel list tells the user the network is offline.
 */
object ShowActiveChannelsState
