package com.milalia.eptt.android.viewmodel

import android.content.ContentValues
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import com.milalia.eptt.android.domain.MessageUseCase
import com.milalia.eptt.android.domain.getMsgsByCidWithLimit
import com.milalia.eptt.android.images.SendImageHelper as SendImageHelperImpl
import com.milalia.eptt.android.messaging.MessageConfig
import com.milalia.eptt.android.messaging.ComposeState
import com.milalia.eptt.android.messaging.MessageRepo
import com.milalia.eptt.core.common.ContactList
import com.milalia.eptt.core.common.GroupList
import com.milalia.eptt.core.platform.DebugLogger
import com.milalia.eptt.jcommon.Debugger
import app.messaging3.BannerState
import app.messaging3.MessageContactUseCase as ContactLookup
import app.messaging3.ConvLoadParam
import app.messaging3.copy
import app.messaging3.ConvLoadResult
import app.messaging3.ESChatMessage
import app.messaging3.HideBannerState
import conversation.LoadLimit
import app.messaging3.LoadingMoreMessages
import app.messaging3.Message2
import conversation.MessageID
import app.messaging3.MessagePagingConfig
import app.messaging3.MessageRepository
import app.messaging.JumpToBottomEvent
import app.messaging.UnOpenedMessage
import conversation.Msg2Cid
import app.messaging3.RemoteCxtThread
import app.messaging3.ShowBanner
import app.messaging3.UiMessageReceiver
import dispatch.Dispatcher
import app.snackbar.events.SingleEventLiveData
import glide.SendImageHelperApi
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.messages.MessageDatabase
import app.injection.ChatServiceConnection
import app.injection.IndexedFlowEmitter
import app.messaging.ConversationThread
import app.ui.tunable.PlatformFlags
import app.state.CallRepository
import app.state.ConvThreadUsc
import app.state.ConvThreadUscImpl
import app.state.CoreStateAccessor

private const val TAG = "MCVM"

/*
 * ViewModel for the message compose screen: conversation threads, paging and banners.
 * */
class MessageComposeViewModel(
    private val commonUseCase: CoreStateAccessor,
    val dispatcher: Dispatcher,
    val messUsc: CallRepository,
    val messContactUsc: ContactLookup,
    val convThreadUsc: ConvThreadUsc,
    val messRepo: MessageRepository,
    val sendImageHelperImpl: SendImageHelperApi,
    val appScope: CoroutineScope,
    val uiTunable: PlatformFlags,
) : ViewModel() {


    var currentQuery: String? = null
    var initialized: Boolean = false
    /**
     * -1 values mark "no thread loaded yet".
     */
    private var firstMessageParams: ConvLoadParam = ConvLoadParam(-1, -1, -1L, -1L)
    var viewParams = ConvLoadResult(-1L, -1, -1L, -1L, -1, -1, false, false)

    // to support scrolling
    private val pageParams = MessagePagingConfig(
        uiTunable.retryRange.pageSize,
        uiTunable.retryRange.maxPageSize,
    )
    var firstMessId: Long = -1L


    // conversation thread
    var userId: Int? = -1
    private val contactIds = arrayListOf<Int>()
    var conversationId: Long = -1

    /**
     * Mutated only through clear and add, keeping one list instance.
     */
    var messageIds = arrayListOf<Int>()
    var messageConfig = MessageConfig.NORMAL

    val uiEvent = SingleEventLiveData<Any>()

    /** Set while a page of the thread loads, so scrolling starts no second load. */
    var loadMessages = false

    /** The compose screen scrolls to its newest message when this fires. */
    val jumpToBottom = SingleEventLiveData<JumpToBottomEvent>()

    /** Keeps the paging keys of the last load; a failed load (null) keeps the previous ones. */
    fun setViewParams(loadResult: ConvLoadResult?) {
        loadResult?.let { viewParams = it }
    }

    /** The screen's scope: what is launched here ends with this view model. */
    val uiScope: CoroutineScope
        get() = viewModelScope

    /* Banner Emitter start */
    val bannerState = SingleEventLiveData<BannerState?>()

    init {
        onStarted()
    }

    val messages: LiveData<List<ESChatMessage>> =
        IndexedFlowEmitter((messRepo as MessageRepo).data, 9).asLiveData(Dispatchers.IO) as LiveData<List<ESChatMessage>>

    val viewState: LiveData<List<ESChatMessage>> = liveData {
        emitSource(messages)
    }

    val messLoadingState: LiveData<LoadingMoreMessages> = liveData {
        emitSource((messRepo as MessageRepo).loadingStates.asLiveData())
    }

    /** The compose states the repository publishes (sending, sent, errors, loads), for the screen. */
    val messageViewState: LiveData<ComposeState> = (messRepo as MessageRepo).uiStates.asLiveData()

    val unOpenedMess: LiveData<UnOpenedMessage> = liveData {
        Debugger.i(TAG, "unOpenedMess : called")

        unOpenedMess(this)
    }

    fun checkIfFirstMessageIsDisplayed(messId: Long) {
        Debugger.i(TAG, "checkIfFirstMessageIsDisplayed : firstMessId is = ${firstMessageParams.firstThreadMid} messId = $messId")
        // Before any thread is set up, firstMessId is -1, so every real id triggers a load of
        // earlier messages.
        val isTrue = (firstMessageParams.firstThreadMid == messId)

        if (!(isTrue)) {
            Debugger.i(TAG, "checkIfFirstMessageIsDisplayed  pull first mess")
            // Runs on appScope rather than viewModelScope, so onCleared does not cancel the load.
            appScope.launch {
                loadPreviousMessages()
            }
        }

    }


    private fun postBannerState(bannerState: BannerState) {
        Debugger.i(TAG, "emptyBannerState bannerState =${bannerState.label} ")

        // postValue may be called from any thread; if several posts arrive before the main thread
        // runs, only the last is delivered.
        this.bannerState.postValue(bannerState)
    }
    /* Banner Emitter end */


    fun initAdhocMessageThread(contacts: ArrayList<ContactList.Entry>) {
        Debugger.i(TAG, "initAdhocMessageThread size=${contacts.size}")

        contactIds.clear()
        for (it in contacts) {
            contactIds.add(it.id)
        }

        // A null userId is never added, so the lookup then uses only the given contacts.
        if (!contactIds.contains(userId)) {
            userId?.let {
                contactIds.add(userId as Int)
            }
        }


        val messUseCase = messUsc as MessageUseCase
        val cid = messUseCase.getContextIdByContactIds(contactIds)
        Debugger.i(TAG, "initAdhocMessageThread cid=${cid}")


        if (cid != -1L) {
            Debugger.i(TAG, "initAdhocMessageThread existing cid=${cid}")
            setConversationThreadId(cid)
            postBannerState(HideBannerState)

            appScope.launch(Dispatchers.IO) {
                // The repo's current thread is cleared before the first page of this cid is
                // inserted.
                var res = (messRepo as MessageRepo).clearMessThread()
                if (res) {
                    Debugger.i(TAG, "initAdhocMessageThread messThread state res=${res}")

                }

                // A null result inserts nothing and leaves the repo empty.
                messUsc.getMsgsByCidWithLimit(cid, pageParams.pageSize)?.let {
                    messRepo.insert(it)
                }
            }
        } else {
            var contactArr = contacts.toTypedArray()

            //Establish a user contacts thread
            val messageStore = if (ChatServiceConnection.bound) {
                ChatServiceConnection.serviceCore?.service?.coreManager?.messageManager
            } else {
                null
            }
            val newCid: Long? = if (messageStore != null) {
                val self = messageStore.participant
                val database = messageStore.database
                // the thread key is built from the local user followed by all the contacts
                val ids = IntArray(contactArr.size + 1)
                ids[0] = self.uid
                var pos = 1
                for (entry in contactArr) {
                    ids[pos] = entry.id
                    pos++
                }
                val key = MessageDatabase.contextKey(ids)
                var cxtId = database.getContextIdFor(key)
                // A negative id means no thread exists for this key.
                if (cxtId < 0L) {
                    // no local thread yet: create it together with its receivers
                    val db = database.helper
                    // The context, the local participant and every receiver row are committed
                    // together.
                    db.beginTx()
                    cxtId = database.createContext(key, null)
                    database.addParticipant(cxtId, self)
                    for (entry in contactArr) {
                        val values = ContentValues()
                        values.put("cid", cxtId)
                        values.put("uid", entry.id)
                        values.put("username", entry.username)
                        // Missing names are stored as empty strings.
                        values.put("firstname", entry.firstName ?: "")
                        values.put("lastname", entry.lastName ?: "")
                        values.put("customer", entry.customer ?: "")
                        Debugger.s("MDB", "add contact to cid=$cxtId, ${entry.id}:${entry.username}")
                        db.insertRow("mesgrxers", values)
                    }
                    db.markTxSuccessful()
                    db.endTx()
                }
                cxtId
            } else {
                null
            }
            val id: Long = newCid ?: -1
            // -1 from either path means no thread, so nothing below runs.
            var newCxtId: Number? = if (id == -1L) {
                null
            } else {
                id
            }

            Debugger.i(TAG, "initAdhocMessageThread new cid=${id}")

            newCxtId?.let {
                Debugger.i(TAG, "initAdhocMessageThread : created a new contacts cxtId ")
                setConversationThreadId(it.toLong())
                postBannerState(ShowBanner.instance)

            }
        }
    }


    /**
    Remote Threads Section of Code =================================================================================
     */

    fun setUpRemoteContactsThread(messRx: Array<UiMessageReceiver>): RemoteCxtThread {
        contactIds.clear()
        for (it in messRx) {
            contactIds.add(it.messageReceiver.uid)
        }
        // As for adhoc threads, a null userId is left out of the lookup.
        if (!contactIds.contains(userId)) {
            userId?.let {
                contactIds.add(userId as Int)
            }
        }

        val messUseCase = messUsc as MessageUseCase
        val cxtId = messUseCase.getContextIdByContactIds(contactIds)
        // This is evaluated before any thread is created below, so for a new thread the returned
        // value reflects cxtId -1: first flag true, second false.
        var isRemote: RemoteCxtThread = this.isRemoteThreadCxt(cxtId)
        Debugger.i(
            TAG,
            "isRemoteThreadCxt contextId=$cxtId remoteCxt=${isRemote.remoteCxt} localRemote=${isRemote.localRemote}"
        )

        // Only non-negative ids are real threads; -1 falls through to creation.
        if (cxtId > -1L) {
            Debugger.i(TAG, "setUpRemoteContactsThread pre-existing cxtThreadId = ${cxtId}")
            setConversationThreadId(cxtId)
            postBannerState(HideBannerState)
            appScope.launch(Dispatchers.IO) {
                messUsc.getMsgsByCidWithLimit(cxtId, pageParams.pageSize)?.let {
                    messRepo.insert(it)
                }
            }
        } else {
            Debugger.i(TAG, "setUpRemoteContactsThread creating new cxtId")

            val foo = arrayListOf<Int>()
            messRx.forEach {
                foo.add(
                    it.messageReceiver.uid)
            }
            var bar = foo.toIntArray()

            //Establish a user contacts thread
            val messageStore = if (ChatServiceConnection.bound) {
                ChatServiceConnection.serviceCore?.service?.coreManager?.messageManager
            } else {
                null
            }
            val newCid: Long? = if (messageStore != null) {
                val self = messageStore.participant
                val database = messageStore.database
                // the thread key is built from the local user followed by all the receivers
                val ids = IntArray(bar.size + 1)
                ids[0] = self.uid
                var pos = 1
                // Only receiver uids are stored here, without names, unlike the adhoc path.
                for (uid in bar) {
                    ids[pos] = uid
                    pos++
                }
                val key = MessageDatabase.contextKey(ids)
                var newId = database.getContextIdFor(key)
                if (newId < 0L) {
                    // no local thread yet: create it together with its receivers
                    val db = database.helper
                    db.beginTx()
                    newId = database.createContext(key, null)
                    database.addParticipant(newId, self)
                    for (uid in bar) {
                        val values = ContentValues()
                        values.put("cid", newId)
                        values.put("uid", uid)
                        Debugger.s("MDB", "add contact to cid=$newId, $uid")
                        db.insertRow("mesgrxers", values)
                    }
                    db.markTxSuccessful()
                    db.endTx()
                }
                newId
            } else {
                null
            }
            val id: Long = newCid ?: -1

            val newCxtId: Number? = if (id == -1L) {
                null
            } else {
                id
            }
            newCxtId?.let {
                Debugger.i(TAG, "setUpRemoteContactsThread:created a new contacts cxtId newCxtId=${id}")

                setConversationThreadId(it.toLong())
                postBannerState(ShowBanner.instance)
            }
        }

        return isRemote
    }

    /**
     * Paging work on the repo always runs on the IO dispatcher.
     */
    suspend fun loadMoreMessages(limit: LoadLimit, expandRange: Boolean) {
        withContext(Dispatchers.IO) {
            (messRepo as MessageRepo).let {
                messRepo.loadMoreMessages(limit, expandRange)
                Debugger.i(TAG, "loadMoreMessages : limit ${limit.toString()} expandRange ${expandRange}")

            }

        }
    }


    suspend fun loadPreviousMessages() {
        withContext(Dispatchers.IO) {
            (messRepo as MessageRepo).let {
                loadPreviousPage()

            }

        }
    }

    override fun onCleared() {
        Debugger.i(TAG, "onCleared this=${this}")
    }


    fun onStarted() {

        Debugger.i(TAG, "onStarted this=${this}")

        (messRepo as MessageRepo).let { x ->
            messRepo.initActor()
            // userId becomes null when no configuration is available.
            userId = commonUseCase.getConfiguration()?.userId
            // A conversationId of -1 is ignored by setConversationThreadId, so no thread is activated.
            setConversationThreadId(x.conversationId)

        }

    }


    fun setConversationThreadId(id: Long) {
        Debugger.i(TAG, "setConversationThreadId cid=${id} this=${this}")

        // An id of -1 means "no thread" and leaves the current thread untouched.
        if (id != -1L) {
            // The reset sets conversationId to -1, so the new id must be assigned after it.
            resetMessageThread()
            conversationId = id
            val repo = messRepo as MessageRepo
            Debugger.i("MESSREPO", "setActiveThread cid=$id")
            repo.conversationId = id
        }
    }

    fun processMessageEvent(msgTxt: String, src: ArrayList<MessageID>) {

        // The message is built and inserted on IO; the outer Main launch only starts the work.
        appScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                val msg = messUsc.constructSendMessage(msgTxt, src)

                messRepo.insert(msg)
            }
        }
    }


    /** Sends the typed text and attached images into this thread, off the caller's thread. */
    fun sendMessage(text: String?, imageUris: ArrayList<Uri>?) {
        appScope.launch(Dispatchers.IO) {
            processMessageEvent(text, imageUris)
        }
    }

    fun setUpMessageThread(messThread: ConversationThread) {
        var data = messThread.message
        setConversationThreadId(data.thread.id)
        val id = messThread.firstMessId
        Debugger.i(TAG, " setUpMessageThread : firstMessId is = ${id} ")
        firstMessId = id

        Debugger.i(TAG, " conversationParams : decompose thread is ${DebugLogger.beSensitive(messThread.toString())}")
        Debugger.i(TAG, " conversationParams :  pageSize = ${pageParams.pageSize} maxPageSize = ${pageParams.maxPageSize}")

        val transientMessId = data.thread.id
        val pageSize = pageParams.pageSize


        val unreadMess = messThread.unreadCount
        val lastMessPos = messThread.lastSeenPos
        val messCount = messThread.messCount

        // Worked example: pageSize 20, messCount 100, unreadCount 10, positionOffset 5 gives
        // startPos 85, opening just above the unread block. Negative results are clamped to 0.
        val convOps = if ((unreadMess > 0) && (messCount > pageSize)) {
            val startPos = (messCount - unreadMess - uiTunable.positionOffset)
            firstMessageParams.copy(startPos = if (startPos < 0) 0 else startPos, threadSize = messCount, threadId = transientMessId, firstThreadMid = firstMessId)
        } else if ((lastMessPos != -1) && (lastMessPos > pageSize)) {
            Debugger.i(TAG, "conversationParams : last seen mess pos Case A")
            val startPos = (lastMessPos - uiTunable.positionOffset)
            firstMessageParams.copy(startPos = if (startPos < 0) 0 else startPos, threadSize = messCount, threadId = transientMessId, firstThreadMid = firstMessId)
        } else {
            // Threads that fit in one page, or have no useful position, always start at 0.
            Debugger.i(TAG, "conversationParams :  free fall for all  ")
            firstMessageParams.copy(startPos = 0, threadSize = messCount, threadId = transientMessId, firstThreadMid = firstMessId)
        }
        // Stored so checkIfFirstMessageIsDisplayed can compare against this thread's first message
        // id.
        firstMessageParams = convOps

        Debugger.i(TAG, " getThreadConversation : conv params ${convOps} ")

        appScope.launch(Dispatchers.Main) {
            // viewParams keeps its -1 defaults until the thread's first page is loaded on IO;
            // getThreadConversation then sets it.
            withContext(Dispatchers.IO) {
                getThreadConversation(convOps)
            }
        }
    }


    suspend fun processRemainingImages(cids: ArrayList<Msg2Cid>): ArrayList<Message2> {
        var res = ArrayList<Message2>()
        // An empty list returns an empty result without touching the image helper.
        if (!cids.isNullOrEmpty()) {
            Debugger.i(TAG, "processRemainingImages : processing the remaining images")

            res = (sendImageHelperImpl as SendImageHelperImpl).processMultipleImages(cids)
        }
        return res
    }

    private fun resetMessageThread() {
        Debugger.i(TAG, "resetMessageThread cid=${conversationId} this=${this}")
        firstMessId = -1
        conversationId = -1
        (messages as? MutableLiveData<List<ESChatMessage>>)?.value = emptyList()

    }

    private fun isRemoteThreadCxt(cxtId: Long): RemoteCxtThread {

        val remoteCxt: RemoteCxtThread
        val threadUsc = convThreadUsc as ConvThreadUscImpl

        if (cxtId == -1L) {

            remoteCxt = RemoteCxtThread(true, false)
        } else {
            // Returns the first flag true and the second false when cxtId is -1, or when cxtId is
            // 0 or more and the thread has no messages. Otherwise the first flag is false and the
            // second is true only for a non-negative cxtId with at least one message.
            remoteCxt = if ((cxtId <= -1L) || (threadUsc.getMessageCount(cxtId) != 0)) {
                RemoteCxtThread(false, ((cxtId > -1L) && (threadUsc.getMessageCount(cxtId) > 0)))

            } else {
                RemoteCxtThread(true, false)
            }
        }
        return remoteCxt
    }

    /**
    ==================================================================================================
         other Thread Section of Code
    */
    // GroupMessages Section of Code

    fun initGroupMessageThread(group: GroupList.Entry) {
        Debugger.i(TAG, "initGroupMessageThread : init groupMess")

        val grpId = group.id
        // -1 means no local thread exists for this group.
        val cid = (messUsc as MessageUseCase).getContextIdByUid(grpId)

        val newcId = if (cid != -1L) {
            cid
        } else {
            null
        }
        newcId?.let {

            resetMessageThread()
            setConversationThreadId(it)
            postBannerState(HideBannerState)
            Debugger.i(TAG, "initGroupMessageThread : pulling prev grp ctx Mess ")


            appScope.launch(Dispatchers.IO) {


                var res = (messRepo as MessageRepo).clearMessThread()
                if (res) {
                    Debugger.i(TAG, "initGroupMessageThread messThread state res=${res}")

                }

                messUsc.getMsgsByCidWithLimit(cid, pageParams.pageSize)?.let {
                    messRepo.insert(it)
                }
            }
        }
        // Reached only when no existing thread was found above.
        if (newcId == null) {

            // Establish a group conversation thread
            val messageStore = if (ChatServiceConnection.bound) {
                ChatServiceConnection.serviceCore?.service?.coreManager?.messageManager
            } else {
                null
            }
            val cid: Long? = if (messageStore != null) {
                val self = messageStore.participant
                val database = messageStore.database
                // Group threads are keyed by group id alone, with null as the first argument.
                val key = MessageDatabase.groupKey(null, group.id)
                var cxtId = database.getContextIdFor(key)
                if (cxtId < 0L) {
                    val db = database.helper
                    db.beginTx()
                    // Group threads take the group's full name, while contact threads use null.
                    cxtId = database.createContext(key, group.fullyQualifiedName)
                    database.addParticipant(cxtId, self)
                    db.markTxSuccessful()
                    db.endTx()
                }
                cxtId
            } else {
                null
            }

            val id: Long = cid ?: -1
            val newcId: Number? = if (id == -1L) {
                null
            } else {
                id

            }

            newcId?.let { it ->

                resetMessageThread()
                setConversationThreadId(it.toLong())
                Debugger.i(TAG, "initGroupMessageThread :created a new grp cxtId ")
                postBannerState(ShowBanner.instance)


            }

        }
    }
}
