package app.messaging3

import com.milalia.eptt.android.common.ExtendedMessageMetaData
import com.milalia.eptt.android.messaging.ComposeState

/**
 * The message store of one conversation as the compose and message list screens use it: send an
 * outgoing message, clear the thread, remember the remote contact's last message, publish the
 * compose screen's state and take in a page of the thread. MessageRepo is the one implementation.
 */
interface MessageRepository {
    suspend fun sendOutGoingMess(message: ESChatOutGoingMessage)

    fun cleanUpMessageThread()

    fun cacheRemoteMessagingMid(messageId: Long, sendStatus: Long)

    suspend fun emitUiState(state: ComposeState)

    /** Tells the compose screen whether older messages are loading (its pull-to-refresh spinner). */
    suspend fun handlePrevLoadState(state: PrevLoadState) = emitUiState(state)

    /** Loads the first page of a thread from the request's start position and keeps its paging keys. */
    suspend fun loadInitialThreadConv(loadParam: ConvLoadParam): ConvLoadResult?

    /** Adds a page of the thread's messages that are not held yet, and shows them. */
    suspend fun insert(page: Array<ExtendedMessageMetaData>)
}
