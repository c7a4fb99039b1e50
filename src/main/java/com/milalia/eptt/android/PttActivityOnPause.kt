/*
 * Runs both int preference writes on Dispatchers.IO, so the caller suspends instead of blocking on
 * them.
 */
package com.milalia.eptt.android

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Persists the last seen view, and for view 8 also the selected group.
internal suspend fun PttActivity2.savePauseState() {
    withContext(Dispatchers.IO) {
        // Read once, so the view-8 check and the stored view refer to the same index.
        val currentView = currentTabIndex
        if (currentView == 8) {
            // With no selected group, the stored LAST_SEEN_GROUP_ID keeps its old value.
            viewModel.selectedGroup?.let { selection ->
                com.google.gson.internal.bind.a_2.putIntPreference(selection.id, this@savePauseState, "LAST_SEEN_GROUP_ID")
            }
        }
        com.google.gson.internal.bind.a_2.putIntPreference(currentView, this@savePauseState, "LAST_SEEN_VIEW")
    }
}
