package com.milalia.eptt.android.contextmenus;

import functions.ChannelListMenuBuilder;

public abstract class ChannelListContextMenu {

    /**
     * Shared builder instance for the channel list context menu.
     */
    public static final ChannelListMenuBuilder channelListMenu = ChannelListContextMenuKt$channel_list_context_menu$1.INSTANCE;  // ChannelListContextMenu.kt
}
