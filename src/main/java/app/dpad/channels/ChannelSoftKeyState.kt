package app.dpad.channels

/**
 * What the channel list's soft keys offer: showAllChannels when the list shows every channel
 * (so the key offers the active ones), showActiveChannels when it shows the active ones only.
 * ChannelScreenActions holds the current one and replaces it on each toggle.
 */
data class ChannelSoftKeyState(
    val showAllChannels: Boolean,
    val showActiveChannels: Boolean,
)
