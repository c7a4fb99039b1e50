package com.milalia.eptt.android.contextmenus.handler

import callhistory.getParticipantUserId
import com.milalia.eptt.android.common.AbstractCallHistEntry
import com.milalia.eptt.android.fragment.RecentsListFragment
import listeners.RecentsListListener

class RecentsMenuAction7b(private val entry: AbstractCallHistEntry): (RecentsListListener) -> Unit {
    override fun invoke(listener: RecentsListListener) {
        // Makes the entry's participant user id the default callee, rather than its group id.
        val userId = entry.getParticipantUserId()
        (listener as RecentsListFragment).setDefaultCalleeContact(userId)
    }
}
