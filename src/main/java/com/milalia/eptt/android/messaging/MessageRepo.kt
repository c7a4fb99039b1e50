/*
 * Holds one conversation thread's messages in memory, loads further pages through the message use
 * case, and publishes each change as a copied list for the compose screen. loadState keeps the
 * paging keys: nextMessKey and nextLoadStartPos point past the last held message, while
 * prevMessKey and nextPrevLoadStartPos point at the first. Each load method changes messages and
 * loadState, and then emits a snapshot on pagingEventChannel. Sent messages are recorded in
 * tempIds and passed as update events to the actor, which must be started with initActor first,
 * because sendEvent drops events while there is no actor. Compose outcomes such as reset, error
 * and sending state go out on uiStates.
 */
package com.milalia.eptt.android.messaging

import app.messaging3.ChatEvent
import app.messaging3.copy
import app.messaging3.messageActor
import app.messaging3.ConvLoadParam
import app.messaging3.ConvLoadResult
import app.messaging3.ErrorComposeState
import app.messaging3.ESChatOutGoingMessage
import app.messaging3.Lifecycled
import app.messaging3.LoadingMoreMessages
import app.messaging3.MessageUpdateEvent
import app.messaging3.MessagePagingConfig
import app.messaging3.MessageRepository
import app.messaging3.PrevLoadState
import app.messaging3.PrevMessageLoad
import app.messaging3.RemoteContactUsc
import app.messaging3.RemoteMessage
import app.messaging3.ResetComposeState
import app.messaging3.SendingState
import app.messaging.UnOpenedMessage
import com.renvetro.eptt.android.R
import com.milalia.eptt.android.common.DeviceRecord
import com.milalia.eptt.android.common.ExtendedMessageMetaData
import com.milalia.eptt.android.domain.MessageUseCase
import com.milalia.eptt.android.domain.loadMoreMessages
import com.milalia.eptt.android.domain.loadPrevMessages
import com.milalia.eptt.android.util.messaging.PagingDirection
import com.milalia.eptt.jcommon.Debugger
import dispatch.Dispatcher
import app.state.CallRepository
import app.state.ConvThreadUsc
import java.util.Collections
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ui.tunable.PlatformFlags
import conversation.LoadLimit

/**
 * messUsc must be a MessageUseCase and remoteContactUsc a RemoteContactMessagingUseCase, because
 * the methods cast to those types and throw ClassCastException otherwise.
 */
class MessageRepo(
    serviceApi: MessageEventHandler,
    val messUsc: CallRepository,
    val dispatcher: Dispatcher,
    val convThreadUsc: ConvThreadUsc,
    uiTunable: PlatformFlags,
    val remoteContactUsc: RemoteContactUsc
) : CoroutineScope, Lifecycled, MessageRepository {
    /**
     * One SupervisorJob is the parent of every coroutine launched from this scope, so one failing
     * does not cancel the others, while cancelling this scope stops them all.
     */
    override val coroutineContext: CoroutineContext =
        SupervisorJob() + Dispatchers.IO

    /**
     * Normal and largest page sizes both come from the platform flags' retry range.
     */
    val pagingParams = MessagePagingConfig(
        pageSize = uiTunable.retryRange.pageSize, maxPageSize = uiTunable.retryRange.maxPageSize
    )

    /**
     * No replay: an emit suspends until current collectors take it, and it is dropped when there
     * are none.
     */
    val pagingEventChannel = MutableSharedFlow<PagingEvent>()

    /** The loaded messages of each paging event, as the compose screen shows them. */
    val data: kotlinx.coroutines.flow.Flow<List<ExtendedMessageMetaData>>
        get() = pagingEventChannel.map { it.messages }

    val loadingStates = MutableSharedFlow<LoadingMoreMessages>()

    val pagingRequests = MutableSharedFlow<UnOpenedMessage>()

    /** The unopened messages of the thread, as the compose screen follows them. */
    val unOpenedMess: kotlinx.coroutines.flow.SharedFlow<UnOpenedMessage>
        get() = pagingRequests

    val uiStates = MutableSharedFlow<ComposeState>()

    /**
     * Paging works off both ends: prepends go at the front and forward pages are appended, so the
     * first mid keys earlier loads and the last mid keys later ones.
     */
    internal var messages: MutableList<ExtendedMessageMetaData> = mutableListOf()

    /**
     * Ids returned by sendMessage, each kept once.
     */
    internal val tempIds = mutableListOf<Long>()

    @JvmField val cachedUiIds = mutableListOf<Long>()

    /**
     * -1L makes every forward load return an empty page instead of querying the use case.
     */
    var conversationId: Long = 0L

    var messageActor: SendChannel<ChatEvent>? = null

    var loaded = false

    /**
     * The -1 keys also make findMessPosInDb return -1 without a lookup.
     */
    var loadState: ConvLoadResult =
        // threadId, threadSize, nextMessKey, prevMessKey, nextLoadStartPos, nextPrevLoadStartPos,
        // loadMoreItems, loadPrevItems: nothing loaded yet.
        ConvLoadResult(-1L, -1, -1L, -1L, -1, -1, false, false)

    init {
        Debugger.i(TAG, " init called in messRepo")
        // Registered before the listener starts, so handled events can reach this repository.
        serviceApi.messageRepository = this

        // The handler collects the message manager's events for as long as this scope lives.
        launch { serviceApi.registerMessSdkListener() }
    }

    /**
     * A new actor is made only when none exists or the old one is closed. Each event is handled by
     * messageActor, which then re-emits the whole message list.
     */
    fun initActor() {
        if (messageActor == null || messageActor?.isClosedForSend == true) {
            Debugger.i(TAG, "initActor messageActor=$messageActor")
            // Built on this scope's context, so the actor shares its SupervisorJob and is
            // cancelled with it.
            messageActor = CoroutineScope(coroutineContext).actor {
                messageActor(channel)
            }
        }
    }

    override suspend fun loadInitialThreadConv(loadParam: ConvLoadParam): ConvLoadResult? =
        withContext(Dispatchers.IO) {
            // A failure is logged and then rethrown to the caller.
            runCatching {
                loadInitialThreadConvBlock(loadParam)
            }.onFailure { e: Throwable ->
                Debugger.e(
                    TAG, "loadInitialThreadConv Error getting all conversations :${e.message}"
                )
            }.getOrThrow()
        }

    /**
     * Forward page of the normal page size, continuing from nextMessKey.
     */
    suspend fun loadMoreMessages(): ConvLoadResult =
        withContext(Dispatchers.IO) {
            var messThreadStartPos = loadState.nextLoadStartPos

            runCatching {
                // Loads only when the last page was full or a start position is known.
                if (loadState.loadMoreItems || (messThreadStartPos > -1)) {
                    val firstChunk =
                        (if (conversationId != -1L) (messUsc as MessageUseCase).loadMoreMessages(
                            convId = conversationId,
                            lastMessId = loadState.nextMessKey,
                            limit = pagingParams.pageSize,
                        ) else emptyList()).reversed().toMutableList()
                    messages.addAll(firstChunk)
                    if (firstChunk.isNotEmpty()) {
                        val nextStartMessageId = getLastMessageId(firstChunk)
                        messThreadStartPos = findMessPosInDb(conversationId, nextStartMessageId)
                    }
                    // When conversationId is -1L the chunk is empty, so this resets nextMessKey to
                    // -1L.
                    if (firstChunk.isNotEmpty() || conversationId == -1L) {
                        loadState.nextMessKey = getLastMessageId(firstChunk)
                    }
                    loadState.nextLoadStartPos = messThreadStartPos
                    // Example: a page size of 20 that returns 12 messages sets loadMoreItems to
                    // false.
                    loadState.loadMoreItems = (firstChunk.size == pagingParams.pageSize)
                }
            }.onFailure { e: Throwable ->
                Debugger.e(TAG, "loadMoreMessages Error getting more messages :${e.message}")
            }.getOrThrow().let {
                // Publishes even when nothing was loaded; after a failure getOrThrow rethrows
                // before this step.
                fetchDownMessages(messages)
                loadState
            }
        }

    /**
     * The next page after the last loaded message, of limit's size; expandRange takes the largest
     * page (maxPageSize) instead. A full page means more may follow.
     */
    suspend fun loadMoreMessages(limit: LoadLimit, expandRange: Boolean): ConvLoadResult =
        withContext(Dispatchers.IO) {
            val pageSize = if (expandRange) pagingParams.maxPageSize else limit.size
            val chunk = if (conversationId != -1L) (messUsc as MessageUseCase).loadMoreMessages(
                convId = conversationId,
                lastMessId = loadState.nextMessKey,
                limit = pageSize,
            ).reversed() else emptyList()
            messages.addAll(chunk)
            // An empty page leaves both keys unchanged, so the next call asks from the same point.
            if (chunk.isNotEmpty()) {
                loadState.nextMessKey = getLastMessageId(chunk)
                loadState.nextLoadStartPos = findMessPosInDb(conversationId, loadState.nextMessKey)
            }
            loadState.loadMoreItems = (chunk.size == pageSize)
            fetchDownMessages(messages)
            loadState
        }

    private suspend fun emitMessUsingMutable(
        messagesList: MutableList<ExtendedMessageMetaData>,
        pagingDirection: PagingDirection = PagingDirection.DOWN
    ) {
        var pagingEvent: PagingEvent? = null
        withContext(Dispatchers.IO) {
            // The list is copied into a new ArrayList, so later changes to messages cannot alter
            // an event that has already been emitted.
            pagingEvent = PagingEvent(Collections.unmodifiableList(ArrayList(messagesList))
                .toMutableList(), pagingDirection)
            pagingEvent?.let {
                pagingEventChannel.emit(it)
            }
        }
    }

    /** Publishes a copy of messagesList to the screen, paging down (newest last). */
    internal suspend fun fetchDownMessages(messagesList: MutableList<ExtendedMessageMetaData>) =
        emitMessUsingMutable(messagesList, PagingDirection.DOWN)

    /**
     * Loads the messages before the first held one and prepends them through prependMessages.
     */
    suspend fun loadPrevMessages(
        loadParam: PrevMessageLoad,
    ): Any? = withContext(Dispatchers.IO) {
        val stThreadMessageId = getFirstMessageId(messages)

        val messPos = findMessPosInDb(loadParam.threadId, stThreadMessageId)

        // Example: position 0 and a first mid that equals firstThreadMid give false, which means
        // the thread start is already held.
        val loadPrevItems = (messPos > 0) || (stThreadMessageId != loadParam.firstThreadMid)
        val loadPrevMessParams = PrevMessageLoadParam(
            loadUI = loadParam.loadUI,
            threadId = loadParam.threadId,
            messListSize = loadParam.messListSize,
            nextLoadStartPos = messPos,
            isThreadStart = loadPrevItems,
        )
        runCatching {
            (messUsc as MessageUseCase).loadPrevMessages(loadPrevMessParams)
        }.onFailure { e: Throwable -> Debugger.e(TAG, "Error getting all conversations :${e.message}") }
            .getOrThrow().let {
                // Returns prependMessages' ConvLoadResult; failures at either step are logged and
                // rethrown.
                runCatching {
                    prependMessages(it, loadParam)
                }.onFailure { e ->
                    Debugger.e(
                        TAG, "loadPrevMessages failed with prependMessages :${e.message}"
                    )
                }.getOrThrow()
            }
    }

    suspend fun prependMessages(
        prevMessageList: Array<ExtendedMessageMetaData>,
        prevLoadParam: PrevMessageLoad,
    ): ConvLoadResult {
        Debugger.i(
            TAG, "prependMessages : messList size b4 prepend = ${messages.size}"
        )
        val resultList = mutableListOf<ExtendedMessageMetaData>()
        // A new list replaces messages instead of changing the old list in place.
        resultList.addAll(prevMessageList + messages)
        Debugger.i(
            TAG, "prependMessages : after prepend new size = ${resultList.size}"
        )
        messages = resultList
        // With nothing held, loadState is returned unchanged and nothing is emitted.
        if (messages.isEmpty()) {
            return loadState
        }


        val stThreadMessageId = getFirstMessageId(messages)

        val loadPrevItems = (stThreadMessageId != prevLoadParam.firstThreadMid)
        val messPos = findMessPosInDb(prevLoadParam.threadId, stThreadMessageId)

        val endMessageId = getLastMessageId(messages)
        // Both ends are keyed again from the combined list.
        loadState = loadState.copy(
            nextMessKey = endMessageId,
            prevMessKey = stThreadMessageId,
            nextPrevLoadStartPos = messPos,
            loadPrevItems = (loadPrevItems || messPos > 0)
        )
        Debugger.i(
            TAG,
            "prependMessages : loadResult is  loadPrevItems = ${loadState.loadPrevItems}  prevMessKey = ${loadState.prevMessKey} prevLoadStartPos  = ${loadState.nextPrevLoadStartPos}"
        )
        // The previous-load flag goes out before the list, which is emitted paging UP.
        this.emitUiState(PrevLoadState(loadState.loadPrevItems))
        emitMessUsingMutable(
            messages,
            PagingDirection.UP
        )

        return loadState
    }

    suspend fun emitLoadingState(loadingState: LoadingMoreMessages) {
        Debugger.i(TAG, " emitLoadingState loadingState=${loadingState.loading}")
        loadingStates.emit(loadingState)
    }

    internal suspend fun sendEvent(event: ChatEvent) {
        // With no actor the event is dropped silently; a channel that closes between the check and
        // the send is caught and logged.
        messageActor?.also { channel ->
            if (channel.isClosedForSend) {
                Debugger.i(TAG, "sendEvent closed for send")
                return@also
            }
            try {
                channel.send(event)
            } catch (e: ClosedSendChannelException) {
                Debugger.w(TAG, "Skip sendEvent $e")
                Debugger.s(TAG, "Skip sendEvent event=$event")
            }
        }
    }

    /*Message event*/
    override suspend fun sendOutGoingMess(message: ESChatOutGoingMessage) {
        Debugger.i(TAG, "sendOutGoingMess in repo")
        // -1L marks an invalid context: an error state is shown and nothing is sent.
        if (message.contextId != -1L) {
            /*reset state*/
            this.emitUiState(ResetComposeState)
        } else {
            Debugger.w(
                TAG, "sendMessage : cannot send message invalid cid=$conversationId"
            )
            this.emitUiState(ErrorComposeState(R.string.retry_sending_message))
            return
        }
        val chatMess = message.message
        when (message.messType) {
            MessageConfig.NORMAL -> {
                Debugger.v(TAG, "sendOutGoingMess NORMAL")
                val messageResult = (messUsc as MessageUseCase).sendMessage(chatMess)
                // True unless sendMessage returned -1L.
                this.emitUiState(SendingState(messageResult != -1L))

                /*added messRefe*/
                addTempId(messageResult)
            }
            MessageConfig.MULTI -> {
                Debugger.v(TAG, "sendOutGoingMess MULTI")
                val messageResult = (messUsc as MessageUseCase).sendMessage(chatMess)
                this.emitUiState(SendingState(messageResult != -1L))

                /*added messRefe*/
                addTempId(messageResult)

                // Each image URI is sent as a separate DeviceRecord keyed by this repository's
                // conversationId; only the text result drives SendingState.
                message.imageUri?.forEach {
                    val dr = DeviceRecord(conversationId, it.toString())
                    val messageResult = (messUsc as MessageUseCase).sendMessage(dr)
                    addTempId(messageResult)
                }
            }
        }
    }

    /**
     * Returns -1 without a lookup when either id is negative, for example for the initial -1L
     * keys.
     */
    fun findMessPosInDb(ctxId: Long, messId: Long): Int {
        var messPos = -1
        if (ctxId > -1 && messId > -1) {
            Debugger.i(
                TAG,
                "findMessPosInDb : messPos for cxtId=$ctxId messId=$messId"
            )
            messPos = convThreadUsc.getPositionOfMessageInContext(
                ctxId,
                messId
            )
        }
        return messPos
    }

    /**
     * -1L and already-known ids are ignored; the id is recorded before the lookup.
     */
    suspend fun addTempId(messageId: Long) {
        if (messageId != -1L) {
            if (!tempIds.contains(messageId)) {
                Debugger.i(TAG, "addTempId : adding temp mess in queue $messageId")
                tempIds.add(messageId)
                withContext(Dispatchers.IO) {
                    val mess = CallRepository.findCallInfo(messUsc, messageId)
                    mess?.let {
                        // Launched inside withContext, which waits for this child, so addTempId
                        // returns only after the event is sent or dropped.
                        launch {
                            sendEvent(MessageUpdateEvent(it))
                        }
                    }
                    addTempIdBody(messageId)
                }
            }
        }
    }

    fun cacheUiMessage(list: List<Long>) {
        Debugger.i(
            TAG, "cacheUiMessage no of messages being cached=${list.size} "
        )
        for (item in list) {
            // Keeps cachedUiIds free of duplicates; each check scans the whole list.
            if (!cachedUiIds.contains(item)) {
                cachedUiIds.add(item)
            }
        }
    }

    override fun cleanUpMessageThread() {
        Debugger.i(TAG, "cleanUpMessageThread cid=$conversationId")
        this.tempIds.clear()
        // The existing loadState is changed in place, and positions become 0 here, while
        // clearMessThread uses -1.
        loadState.threadSize = 0
        loadState.nextMessKey = -1L
        loadState.nextLoadStartPos = 0
        loadState.prevMessKey = -1L
        loadState.nextPrevLoadStartPos = 0
        loadState.loadMoreItems = false
        loadState.loadPrevItems = false
        cachedUiIds.clear()
        // messages is cleared before this function returns; the list is published from a
        // coroutine.
        messages.clear()
        launch {
            emitMessUsingMutable(messages)
        }
    }

    override fun cacheRemoteMessagingMid(messageId: Long, sendStatus: Long) {
        if ((remoteContactUsc as RemoteContactMessagingUseCase).isRemoteThread.get()) {
            Debugger.i(
                TAG,
                "cacheRemoteMessagingMid messId=$messageId,sendStatus=$sendStatus"
            )
            remoteContactUsc.remoteThreadKey =
                RemoteMessage(messageId, sendStatus)
        }
    }

    override suspend fun insert(page: Array<ExtendedMessageMetaData>) {
        // Example: with held mids [1, 2], page [2, 3] adds only 3; added messages are appended at
        // the end whatever their mid.
        val added = page.filter { m -> messages.none { it.mid == m.mid } }
        Debugger.i(TAG, "insert page=${page.size} added=${added.size} cid=$conversationId")
        messages.addAll(added)
        cacheUiMessage(added.map { it.mid })
        // The paging keys now span every held message, as after a load below.
        val firstMessId = getFirstMessageId(messages)
        val firstPos = findMessPosInDb(conversationId, firstMessId)
        val lastPos = findMessPosInDb(conversationId, getLastMessageId(messages))
        loadState = loadState.copy(
            threadId = conversationId,
            nextMessKey = getLastMessageId(messages),
            prevMessKey = firstMessId,
            nextLoadStartPos = lastPos,
            nextPrevLoadStartPos = firstPos,
            loadMoreItems = lastPos > -1,
            loadPrevItems = firstPos > 0
        )
        fetchDownMessages(messages)
    }

    /**
     * Empties the held thread (sent ids, cached ids, paging keys and messages) at once and shows the
     * empty list; true when it held messages.
     */
    suspend fun clearMessThread(): Boolean {
        val held = messages.isNotEmpty()
        tempIds.clear()
        cachedUiIds.clear()
        // Replaced with a new result that has the -1 sentinels, unlike cleanUpMessageThread's
        // zeros.
        loadState = ConvLoadResult(-1L, -1, -1L, -1L, -1, -1, false, false)
        messages.clear()
        // Awaited here, unlike the launched emit in cleanUpMessageThread.
        fetchDownMessages(messages)
        return held
    }

    override suspend fun emitUiState(state: ComposeState) {
        Debugger.v(TAG, "emitUiState state=${state.name}")
        this.uiStates.emit(state)
    }

    companion object {
        private const val TAG = "MESSREPO"
    }

}

/**
 * -1L on an empty list matches the "nothing loaded" key value.
 */
internal fun getLastMessageId(messages: List<ExtendedMessageMetaData>) = messages.lastOrNull()?.mid ?: -1L
internal fun getFirstMessageId(messages: List<ExtendedMessageMetaData>) = messages.firstOrNull()?.mid ?: -1L
