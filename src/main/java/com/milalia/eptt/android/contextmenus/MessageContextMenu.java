package com.milalia.eptt.android.contextmenus;

import functions.MessageMenuBuilder;

public abstract class MessageContextMenu {

    /**
     * Shared builder instance for the message context menu.
     */
    public static final MessageMenuBuilder messageMenu = MessageContextMenuKt$message_context_menu$1.INSTANCE;
}
