/*
 * Exposes the Kotlin channel-list menu function to Java as a static ChannelListMenuBuilder,
 * through a method reference to its invoke.
 */
package com.milalia.eptt.android.contextmenus;

import functions.ChannelListMenuBuilder;
import app.call.ChannelItem2;
import app.state.CoreStateAccessor;
import com.milalia.eptt.android.domain.DefaultCalleeUseCase;

public abstract class ChannelListContextMenu {

    public static final ChannelListMenuBuilder<CoreStateAccessor, DefaultCalleeUseCase, ChannelItem2, Boolean> channelListMenu = ChannelListContextMenuKt.getChannel_list_context_menu()::invoke;  // ChannelListContextMenu.kt
}
