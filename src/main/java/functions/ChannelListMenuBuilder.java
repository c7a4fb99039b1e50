package functions;

import contextmenu.ContextMenus;

/**
 * Builds a list's context menu from four arguments: the menu block of ChannelListContextMenu.kt
 * (state, default callee, channel, restricted) and of GroupListContextMenu.kt (state, group,
 * default callee, default-callee flag), as the Java menu holders hand them to the handlers.
 */
public interface ChannelListMenuBuilder<A, B, C, D> {
    ContextMenus build(A first, B second, C third, D fourth);
}
