/*
 * Exposes the Kotlin group member menu function to Java as a static GroupMemberListMenuBuilder.
 */
package com.milalia.eptt.android.contextmenus;

import functions.GroupMemberListMenuBuilder;

public abstract class GroupMemberListContextMenu {

    public static final GroupMemberListMenuBuilder groupMemberListMenu = GroupMemberListHandlerKt.getMemberList_context_menu()::invoke;
}
