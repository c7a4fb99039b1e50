/*
 * Runs loadNewMessages for the request on the IO dispatcher, suspending the caller until it
 * returns.
 */
package app.messaging3

import com.milalia.eptt.android.messaging.MessageRepo
import app.messaging3.NewMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MessageRepo.newMessage(request: NewMessage) {
        withContext(Dispatchers.IO) {
            loadNewMessages(request)
        }
    }
