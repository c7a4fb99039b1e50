/*
 * Handles a new-message request in one of two ways, chosen by the repository's loadState. When no
 * further page is pending, it pulls only the request's ids that are not yet in cachedUiIds.
 * Otherwise it emits ShowJump, runs loadMoreMessages and stores the result as the new loadState.
 */
package app.messaging3

import com.milalia.eptt.android.messaging.MessageRepo
import com.milalia.eptt.android.messaging.pullNewMessages
import app.messaging3.NewMessage
import app.messaging3.ShowJump
import com.milalia.eptt.jcommon.Debugger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MessageRepo.loadNewMessages(request: NewMessage) {
    // The direct pull runs when loadMoreItems is false or nextLoadStartPos is -1 or lower; for
    // example, loadMoreItems true with nextLoadStartPos 0 takes the else branch.
    if (!loadState.loadMoreItems || loadState.nextLoadStartPos <= -1) {
        Debugger.i("MESSREPO", "newMessage : just pull the new received mess")
        val ids = ArrayList<Long>()

        // only pull ids that are not cached yet
        request.newMessageIds.forEach {
            if (!cachedUiIds.contains(it)) {
                ids.add(it)
            }
        }

        val messageIds = ids.toList()
        withContext(Dispatchers.IO) {
            pullNewMessages(messageIds)
        }
    } else {
        emitUiState(
            ShowJump.instance
        )
        Debugger.i(
            "MESSREPO",
            "newMessage : we first load some prev mess for now "
        )

        // This branch does not pull the request's ids, and the loadState stored here decides which
        // branch the next call takes.
        val result = loadMoreMessages()
        loadState = result

        Debugger.i(
            "MESSREPO",
            "newMessage : loadResult is nextMessKey = ${loadState.nextMessKey}" +
                    " itemsAfter  = ${loadState.loadMoreItems}" +
                    " prevMessKey = ${loadState.prevMessKey}" +
                    " lastSeenMessInDb  = ${loadState.nextLoadStartPos}"
        )
    }
}
