/*
 * Returns recent calls paired with a match flag, or an empty list when the service is unbound or
 * the core chain yields null.
 */
package com.milalia.eptt.android.domain

import app.call.RecentCallEntry
import com.milalia.eptt.jcommon.Debugger
import app.injection.ChatServiceConnection

private const val LOG = "RLUSC"

fun getRecentCalls(contactId: Long): List<RecentCallEntry> {
    return if (ChatServiceConnection.bound) {
        ChatServiceConnection.serviceCore?.service?.coreManager?.run {
            Debugger.v(LOG, "getRecentCalls total=${recentsManager?.getRecentCalls()?.size}")
            // Null entries are dropped first, and the flag is true only where the entry id equals
            // contactId.
            recentsManager?.getRecentCalls()?.filterNotNull()
        }?.map { RecentCallEntry(it.id == contactId, it) } ?: emptyList()
    } else {
        emptyList()
    }
}
