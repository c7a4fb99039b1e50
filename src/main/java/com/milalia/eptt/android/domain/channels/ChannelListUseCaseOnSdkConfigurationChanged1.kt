/*
 * Clears the favorite flag on each favorite group entry after an SDK configuration change, then
 * re-adapts the group list. A null groupList skips everything; null entries skips only the reset.
 */
package com.milalia.eptt.android.domain.channels

import com.milalia.eptt.core.common.GroupList
import com.milalia.eptt.jcommon.Debugger

private suspend fun ChannelListUseCase.resetFavoritesOnSdkChange() {
    groups.groupList?.let { group ->
        group.entries?.let {
            with(groups) {
                val favoriteChannels = it.filterIsInstance<GroupList.Entry>()
                    .filter { entry -> entry.favorite }
                if (favoriteChannels.isNotEmpty())  {
                    Debugger.i("GLUC", "resetFavorites")
                    favoriteChannels.filter { entry ->
                        entry.favorite }.forEach { entry -> setFavoriteGroup(entry, false)
                    }
                }
            }
        }
        // adaptAsync runs even when no entry was a favorite or entries is null.
        adaptAsync(group)
    }
}
