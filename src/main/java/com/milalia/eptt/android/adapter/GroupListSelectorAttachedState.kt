/*
 * When the group list selector is attached, clears the call view model's selection, passing 1; the
 * listener must be a GroupListFragment.
 */
package com.milalia.eptt.android.adapter

import channellist.GroupListUseCase

import com.milalia.eptt.android.fragment.GroupListFragment

object GroupListSelectorAttachedState: (GroupListUseCase) -> Unit {
    override operator fun invoke(listener: GroupListUseCase) {
        (listener as GroupListFragment).callViewModel.clearSelection(1)
    }
}
