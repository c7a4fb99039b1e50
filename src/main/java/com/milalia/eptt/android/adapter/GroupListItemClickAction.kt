/*
 * Syncs group selection with a row's activated state. An activated row becomes the fragment
 * adapter's selected group, is added to the call view model's selection and shows the
 * clear-selection menu item. An inactive row clears the selected group and is removed from the
 * selection. The listener must be a GroupListFragment or the cast throws.
 */
package com.milalia.eptt.android.adapter

import channellist.GroupListUseCase

import com.milalia.eptt.android.fragment.GroupListFragment
import com.milalia.eptt.core.common.GroupList

class GroupListItemClickAction(private val viewHolder: GroupListViewHolderItem, private val entry: GroupList.Entry): (GroupListUseCase) -> Unit {
    override operator fun invoke(listener: GroupListUseCase) {
        val isActivated = viewHolder.binding.rootLayout.isActivated
        ((listener as GroupListFragment)).viewAdapter.setSelectedGroup(if (isActivated) entry else null)
        if (isActivated) {
            listener.callViewModel.addSelectedEntry(entry, false)
        } else {
            listener.callViewModel.removeSelectedEntry(entry)
        }

        listener.clearSelectionVisible = isActivated
        listener.clearSelectionMenuItem?.isVisible = isActivated
    }
}
