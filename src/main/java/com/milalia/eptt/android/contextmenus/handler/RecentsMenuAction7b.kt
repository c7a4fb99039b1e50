/*
 * Sets the default callee on a RecentsListFragment listener from the participant user id that
 * CallHistoryUtilsKt extracts from the stored entry.
 */
package com.milalia.eptt.android.contextmenus.handler

import app.calls.util.CallHistoryUtilsKt
import com.milalia.eptt.android.common.AbstractCallHistEntry
import com.milalia.eptt.android.fragment.RecentsListFragment
import listeners.RecentsListListener

class RecentsMenuAction7b(private val entry: AbstractCallHistEntry): (RecentsListListener) -> Unit {
    override fun invoke(listener: RecentsListListener) {
        val userId = CallHistoryUtilsKt.getParticipantUserId(entry)
        (listener as RecentsListFragment).setDefaultCalleeContact(userId)
    }
}
