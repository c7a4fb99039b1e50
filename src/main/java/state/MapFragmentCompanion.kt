package state

import app.call.RecentCallEntry

/**
 * Loads the recent calls off the calling thread. since is the selected entry's id, -1 when nothing
 * is selected. RecentListUseCase is the one implementation.
 */
interface MapFragmentCompanion {
    suspend fun getRecentCalls(since: Long): List<RecentCallEntry>
}
