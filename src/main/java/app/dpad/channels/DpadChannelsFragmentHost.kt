package app.dpad.channels

/**
 * The channel list screen as ChannelScreenActions.listState knows it: the screen subscribes while
 * its view exists, and each soft-key toggle notifies it to apply the new ChannelSoftKeyState.
 */
interface DpadChannelsFragmentHost
