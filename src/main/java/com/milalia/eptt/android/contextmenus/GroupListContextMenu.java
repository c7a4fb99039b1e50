package com.milalia.eptt.android.contextmenus;

import functions.ChannelListMenuBuilder;

public abstract class GroupListContextMenu {

    /**
     * Uses ChannelListMenuBuilder, the same builder type as the channel list menu.
     */
    public static final ChannelListMenuBuilder groupListMenu = GroupListContextMenuKt$group_list_context_menu$1.INSTANCE;
}
