/*
 * Deletes the handler's selected history entry from a BaseRecentListFragment listener, read when
 * invoked, and does nothing when no entry is selected.
 */
package com.milalia.eptt.android.contextmenus.handler

import com.milalia.eptt.android.di.base.BaseRecentListFragment
import app.ui.GroupListListener

class RecentsMenuAction2(private val handler: RecentsMenuHandler) : (GroupListListener) -> Unit {
    override fun invoke(listener: GroupListListener) {
        handler.selectedEntry?.let {
            (listener as BaseRecentListFragment).deleteHistoryItem(it)
        }
    }
}
