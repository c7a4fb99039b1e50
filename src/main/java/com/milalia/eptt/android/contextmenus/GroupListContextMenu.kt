/*
 * Builds the context menu for one group-list entry as a function value. It adds one item per
 * action, and each item's enabled state comes from core feature checks, the group's own
 * attributes, the configured username and the current default group. Every item is disabled while
 * showOnTrafficCall is true.
 */
package com.milalia.eptt.android.contextmenus

import app.state.CoreStateAccessor
import com.renvetro.eptt.android.R
import com.milalia.eptt.android.domain.DefaultCalleeUseCase
import com.milalia.eptt.core.common.GroupList
import contextmenu.ContextMenus
import com.milalia.eptt.android.contextmenus.ContactListContextMenu.hasDefaultCallee

val group_list_context_menu: (CoreStateAccessor, GroupList.Entry, DefaultCalleeUseCase, Boolean) -> ContextMenus = { coreStateAccessor, group, defaultCalleeUseCase, showOnTrafficCall
    ->
    contextMenu {
        addItem {
            itemId = R.id.send_group_message
            titleId = R.string.messages
            enabled = !showOnTrafficCall && coreStateAccessor.isFeatureFlagSet && group.rxMessages
        }
        addItem {
            itemId = R.id.show_on_map
            titleId = R.string.show_on_map
            enabled =
                !showOnTrafficCall && coreStateAccessor.isDeferredAllowed && group.hasLocation && !group.largeGroup
        }
        addItem {
            itemId = R.id.block_calls
            // Both states share the block_calls id and only the title changes, so the selected id
            // alone does not tell block from unblock.
            titleId = if (group.blocked) R.string.unblock_calls else R.string.block_calls
            enabled =
                !showOnTrafficCall && coreStateAccessor.isFeatureEnabled(
                    22
                ) && group.blockable
        }
        // With no configuration the username falls back to an empty string. Remove and delete
        // split groups on the same owner comparison: owner "alice" with username "alice" enables
        // delete and disables remove.
        addItem {
            itemId = R.id.remove_group
            titleId = R.string.remove_group
            // Only groups owned by someone else can be removed
            enabled = !showOnTrafficCall && coreStateAccessor.isFeatureEnabled(4) && group.editorOption && group.owner != (
                coreStateAccessor.configuration?.username ?: ""
            )
        }
        addItem {
            itemId = R.id.hide_group
            titleId = R.string.hide_group
            // Elvis binds tighter than &&, so when there is no default group the last term is
            // true. The group that is currently the default cannot be hidden.
            enabled = !showOnTrafficCall && coreStateAccessor.isFeatureEnabled(4) && group.visibilityOption && !(coreStateAccessor.isFeature23Enabled) && DefaultCalleeUseCase.getDefaultGroup()
                ?.let { it.id != group.id } ?: true
        }
        addItem {
            itemId = R.id.delete_group
            titleId = R.string.delete_group
            // Only the group's owner can delete it
            enabled = !showOnTrafficCall && coreStateAccessor.isFeatureEnabled(
                4
            ) && group.owner == (coreStateAccessor.configuration?.username ?: "")
        }
        addItem {
            itemId = R.id.set_default_callee
            titleId = R.string.set_default_callee
            // Set and remove are exclusive per group. With default group id 7, group 7 can only
            // get remove and group 8 can only get set. With no default group, only set can be
            // enabled.
            enabled =
                !showOnTrafficCall && hasDefaultCallee(coreStateAccessor) && DefaultCalleeUseCase.getDefaultGroup()
                    ?.let { it.id != group.id } ?: true
        }
        addItem {
            itemId = R.id.remove_default_callee
            titleId = R.string.remove_default_callee
            enabled =
                !showOnTrafficCall && hasDefaultCallee(coreStateAccessor) && DefaultCalleeUseCase.getDefaultGroup()
                    ?.let { it.id == group.id } ?: false
        }

    }


}
