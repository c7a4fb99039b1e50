/*
 * Builds the context menu for one member of a group's member list. It enables an alert call and
 * removal from the group based on whether the member is the signed-in user and on the group's
 * type, ownership and visibility.
 */
package com.milalia.eptt.android.contextmenus

import app.state.CoreStateAccessor
import com.renvetro.eptt.android.R
import com.milalia.eptt.android.common.ui.UiHelpers
import com.milalia.eptt.core.common.GroupList
import com.milalia.eptt.core.common.GroupMemberList
import com.milalia.eptt.jcommon.lists.ListHelper
import contextmenu.ContextMenus

val memberList_context_menu: (GroupMemberList.Entry, CoreStateAccessor, GroupList.Entry) -> ContextMenus =
    { contact, coreStateAccessor, group ->

        contextMenu {
            // A missing configuration gives userId -1 and a null username, which
            // ListHelper.isSameUser then compares against.
            val userId = coreStateAccessor.configuration?.userId ?: -1
            val username = coreStateAccessor.configuration?.username
            addItem {
                itemId = R.id.menu_alert_call
                titleId = R.string.alert_call
                enabled =
                    !(contact?.let { ListHelper.isSameUser(it.userId, it.username, userId, username) } == true || UiHelpers.isInitiateGroup(group))
            }
            addItem {
                itemId = R.id.remove_contact
                titleId = R.string.remove_from_group

                // Removal needs isFeatureEnabled(4) and a group that UiHelpers.isInitiateGroup
                // rejects. On top of that it needs either groupType 0 or a visible group whose
                // owner matches the username ignoring case. For example, groupType 2 with owner
                // "Bob" and username "bob" enables it.
                enabled = (coreStateAccessor.isFeatureEnabled(4) && !(((!group.visibilityOption || !group.owner.equals(
                    username,
                    true
                )) && group.groupType != 0) || UiHelpers.isInitiateGroup(group)))
            }

        }
    }
