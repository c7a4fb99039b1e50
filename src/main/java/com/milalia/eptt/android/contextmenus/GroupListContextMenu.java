/*
 * Exposes the Kotlin group-list menu function as a static builder. It reuses
 * ChannelListMenuBuilder with a group entry in the second type slot.
 */
package com.milalia.eptt.android.contextmenus;

import functions.ChannelListMenuBuilder;
import app.state.CoreStateAccessor;
import com.milalia.eptt.android.domain.DefaultCalleeUseCase;
import com.milalia.eptt.core.common.GroupList;

public abstract class GroupListContextMenu {

    public static final ChannelListMenuBuilder<CoreStateAccessor, GroupList.Entry, DefaultCalleeUseCase, Boolean> groupListMenu = GroupListContextMenuKt.getGroup_list_context_menu()::invoke;
}
