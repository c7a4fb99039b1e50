package com.milalia.eptt.android.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.milalia.eptt.android.common.ExtendedMessageMetaData
import com.milalia.eptt.android.messaging.MessageListState
import com.milalia.eptt.android.sdklisteners.event.ESChatEvent
import com.milalia.eptt.jcommon.Debugger
import dispatch.Dispatcher
import app.events2.MessageManagerAvailableEvent
import app.events2.SessionState2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.milalia.eptt.android.sdklisteners.ESChatEventListener
import com.milalia.eptt.android.sdklisteners.MessageManagerEventListener
import app.snackbar.events.SingleEventLiveData
import app.messaging3.ContextReset
import app.messaging3.Message2
import app.messaging3.MessageDelivery
import app.messaging3.MessageListEvent
import app.state.CallRepository
import app.state.ConvThreadUsc
import com.milalia.eptt.android.domain.MessageUseCase
import com.milalia.eptt.android.domain.onStarted
import com.milalia.eptt.android.domain.setUpEschatEventListener
import com.milalia.eptt.android.domain.setUpMessageDeliveryListener
import com.milalia.eptt.android.domain.setUpMessageEventListener
import java.util.HashSet
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.CoroutineContext

class MessageListViewModel(
    val messUseCase: MessageUseCase,
    private val dispatcher: Dispatcher,
    private val eschatEventListener: ESChatEventListener,
    private val messageManagerEventListener: MessageManagerEventListener,
    private val convThreadUsc: ConvThreadUsc,
) : ViewModel(), CoroutineScope {

    companion object {
        private const val TAG = "MESSAGELVM"
    }

    private var listenersRegistered = false

    // used to expose the list of messages to the UI
    val messListLiveData = MutableLiveData<List<Message2>>()

    private val pendingEvents = SingleEventLiveData<MessageListEvent>()

    /** The list's banner state, as the use case sets it. */
    val stateEvents: LiveData<MessageListState>
        get() = messUseCase.messageListState

    // actor that processes the message list events
    var messageListActor: SendChannel<MessageListEvent>? = null

    // store of ExtendedMessageMetaData models
    private val messageThreads = CopyOnWriteArrayList<ExtendedMessageMetaData>()

    // used to hold refs to launched coroutine
    private val listenerJobs = HashSet<Job>()

    /**
     * SupervisorJob keeps one failed child coroutine from cancelling the others or the scope.
     * Plain launch calls run on dispatcher.io, which is why LiveData is updated with postValue.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + dispatcher.io

    init {
        // Construction starts the actor and registers the listeners; onCleared undoes both.
        startMessageList()
    }

    /**
     * When a channel is deleted, remove the corresponding coverEntry
     */
    private suspend fun handleContextDeleted(contextId: Long) {
        Debugger.i(TAG, "contextDeleted: contextId=$contextId")

        val delThread1 = messageThreads.find { it.channelInfo.timestamp == contextId }
        if (delThread1 != null) {
            // ContextReset is sent only when an entry was actually removed. A repeated delete for
            // the same context sends nothing.
            if (messageThreads.remove(delThread1)) {
                Debugger.i(TAG, "contextDeleted: contextId=$contextId thread was deleted")
                this.sendMessListEvent(ContextReset.instance)
            }
        }
    }

    /**
     * Delete all message threads action sent from the messList event channel.
     */
    fun deleteAllMessageThreads() {
        Debugger.i(TAG, "Deleting all messages in VM")
        launch {
        }
    }

    /**
     * Delete the [Message2] thread that triggered the message list event channel.
     *
     * @param message the message thread that is to be deleted.
     */
    suspend fun deleteMessageThread(message: Message2) {

        Debugger.i(TAG, "deleteMessage : deleting  message ${message.mid} ")

        // delete the message from the message store by its thread Id
        messUseCase.deleteMessageThread(message.thread.id)
        convThreadUsc.resetNewMessageCount(message.thread.id)

        // The cache is matched by mid, while the store is cleared by thread id. The list refresh
        // and banner update below still run when no cached entry matches.
        messageThreads
            .firstOrNull { it.mid == message.mid }
            ?.let {
                removeFor(it)
            } ?: let {
            Debugger.i(TAG, "purgeContextThreadMessage null mess")
        }

        // send an action to the UI to update message soft list

        this.sendMessListEvent(ContextReset.instance)

        // update the warning banner in the UI
        deleteContextEvent()
    }

    private suspend fun deleteContextEvent() {
        // The banner call runs on the main dispatcher and receives the cache as it stands after
        // the removal.
        withContext(dispatcher.main) {
            showEmptyMessBannerState()
        }
    }

    /**
     * Pulls the message meta data from the core and stores the full messages of it.
     * If there is no data, the message list is reset.
     */
    private suspend fun emitMessageMetaData() {
        Debugger.i(TAG, "emitMessageMetaData pulling data from core")
        // An empty result is treated the same as no result. takeIf turns it into null, so the run
        // branch clears the list and shows the banner.
        messUseCase.emitMessageMetaData().takeIf { it.isNotEmpty() }?.let { metaData ->
            Debugger.i(TAG, "emitMessageMetaData we got data from the core")
            for (data in metaData) {
                // Metadata whose full message lookup returns null is logged and skipped, so it
                // never enters the cache.
                val fullMess = CallRepository.findCallInfo(messUseCase, data.mid)
                if (fullMess != null) {
                    // Entries are kept one per channel. A message for a channel already cached
                    // replaces that entry in place and keeps its position. Otherwise it is
                    // appended. Example: with [A(ch1), B(ch2)], an incoming C(ch1) gives [C, B].
                    if (messageThreads.any { it.channelInfo?.timestamp == fullMess.channelInfo?.timestamp }) {
                        Debugger.i(TAG, "updateExistingContextMessage")
                        messageThreads.find { it.channelInfo.timestamp == fullMess.channelInfo.timestamp }?.let {
                            val index = messageThreads.indexOf(it)
                            if (index >= 0 && index < messageThreads.size) {
                                messageThreads[index] = fullMess
                            }
                        }
                        continue
                    }
                    messageThreads.add(fullMess)
                } else {
                    Debugger.w(TAG, "emitMessageMetaData fullMess is null")
                }
            }
            // The banner is hidden and the list is published only after every metadata entry is
            // processed, so the UI gets one update.
            hideEmptyMessBannerState()
            updateMessageList()
        } ?: run {
            Debugger.i(TAG, "emitMessageMetaData message meta emitted is null")
            resetMessLiveData()
            showEmptyMessBannerState()
        }
    }

    /**
     * Mark all messages read action sent from the messList event channel.
     */
    fun markAllAsRead() {
        launch {
            // Every cached thread is marked read first, and the list is rebuilt once at the end.
            messageThreads.forEach {
                messUseCase.markAsRead(it.mid)
            }
            Debugger.s(TAG, "markAllAsRead")
            updateMessageList()
        }
    }

    override fun onCleared() {
        Debugger.i(TAG, " onCleared : message list VM has been cleared")
        resetMessLiveData()
        setUpMessageListeners(false)
        // Listeners are unregistered first, then the whole context is cancelled. This also ends
        // the actor, which runs in a scope built on this same context, and any launches still
        // pending.
        coroutineContext.cancel()
        super.onCleared()
    }

    /**
     * Mark a single context message thread as read action sent from the messList event channel.
     */
    fun markAllContextMessAsRead(contextId: Long){
        launch {
            messageThreads.forEach {
                if ( it.channelInfo?.timestamp == contextId){
                    messUseCase.markAsRead(it.mid)
                }
            }
            Debugger.s(TAG, "markContextMessAsRead")
            updateMessageList()
        }
    }

    /**
     * Process [ESChatEvent] coming from the ESChat lib.
     */
    fun onESChatEvent(event: ESChatEvent) {
        when (event) {
            // state 14 means we are deregistering, so the message list is cleared
            is SessionState2 -> {
                if (event.state == 14) {
                    Debugger.i(TAG, "deregistering, clear message list")
                    resetMessLiveData()
                }
            }

            is MessageManagerAvailableEvent -> {
                Debugger.i(TAG, "onESChatEvent MessageManagerAvailable is available")
                launch {
                    emitMessageMetaData()
                }
            }
        }
    }


    /** Reloads the newest message of every thread (the screen calls it each time it is shown). */
    fun loadMessages() {
        launch { emitMessageMetaData() }
    }

    /**
     * Start the messList actor if necessary
     */
    fun startMessageList() {
        Debugger.i(TAG, "onStart")
        // The actor is recreated only when it is missing or closed. An open actor is kept, so
        // events are never split across two channels.
        messageListActor?.let {
            if (it.isClosedForSend) {
                Debugger.i(TAG, "initCoverListActor messListActor=$it")
                messageListActor = conversationListActor()
            }
        } ?: let {
            Debugger.i(TAG, "initCoverListActor messListActor=$messageListActor")
            messageListActor = conversationListActor()
        }
        launch {
            messUseCase.onStarted(TAG)
        }
        setUpMessageListeners(true)
    }


    /**
     * This is called to update the message livedata item.
     */
    private fun updateMessageList() {
        // Threads for which toMessageItem returns null are left out of the published list.
        // postValue keeps only the latest value if several are posted before the main thread
        // handles them.
        val messList = emptyList<Message2>().toMutableList()
        val tempList = ArrayList<Message2>()

        messageThreads.forEach { thread ->
            val message = messUseCase.toMessageItem(thread)
            message?.let {
                tempList.add(it)
            }
        }

        // the messages are sorted  before they are sending out to the UI
        messList += tempList.sortedWith { a, b ->
            0
        }

        messList.also {
            messListLiveData.postValue(it)
        }
    }

    private fun resetMessLiveData() {
        Debugger.i(TAG, "resetMessLiveData : resetting messListVm")
        messListLiveData.postValue(emptyList())
    }

    /**
     * Resets the live data for the message list. This is called ont he disconnect event
     * to ensure a new list shows up on reconnect
     */
    fun resetMessageListVm() {
        Debugger.i(TAG, "resetMessageListVm : resetting the message list VM")
        messListLiveData.postValue(emptyList())
        launch {
            messageThreads.forEach {
                // Counts are zeroed on the cached objects and each thread is marked read. The
                // LiveData was already emptied above and is not rebuilt here, so it stays empty
                // until the next updateMessageList.
                it.total = 0
                it.received = 0
                it.opened = 0
            }
            messageThreads.run {
                Debugger.i(TAG, "resetMessageListVm total threads are $size")
                messageThreads.forEach {
                    Debugger.i(TAG, "resetMessageListVm total message ${it.mid}")
                    messUseCase.markAsRead(it.mid)
                }
            }
        }
    }

    /**
     * Remove the message thread from the cache when delete is requested
     * @param messThread the message thread to be removed from the cache
     */
    private fun removeFor(messThread: ExtendedMessageMetaData) {
        val indexToRemove = messageThreads.indexOf(messThread)
        if (indexToRemove >= 0 && indexToRemove < messageThreads.size) {
            messageThreads.removeAt(indexToRemove)
        }
    }

    /**
     * Send a [MessageListEvent] to the message list actor. If it is closed for send, the event is skipped;
     * a [ClosedSendChannelException] thrown while sending is caught and logged.
     *
     * @param event the [MessageListEvent] that is being send through to the channel
     */
    suspend fun sendMessListEvent(event: MessageListEvent) {
        Debugger.i(TAG, "sendMessListEvent")
        // With no actor, the event is dropped without a log entry.
        messageListActor?.let {
            if (it.isClosedForSend) {
                Debugger.i(TAG, "sendMessListEvent closed for send")
                return
            } else {
                try {
                    it.send(event)
                } catch (e: ClosedSendChannelException) {
                    Debugger.w(TAG, "Skip sendMessListEvent $e")
                    // Thrown if close for send was called
                    // after null checked but before sending
                    Debugger.s(TAG, "Skip sendMessListEvent event=$event")
                }
            }
        }
    }

    /**
     * This registers and un-registers all the event listeners.
     *
     * @param register the event listeners are registered if true, unregistered if false
     */
    private fun setUpMessageListeners(register: Boolean) {
        Debugger.i(TAG, "setUpMessageListeners : register listeners =$register")
        // The flag makes registration idempotent. A second register call adds no duplicate
        // listeners, and unregistering when nothing is registered does nothing.
        if (register && !listenersRegistered) {

            // Each listener runs in its own job so that unregistering can cancel them all through
            // listenerJobs.
            listenerJobs += launch {
                messUseCase.setUpEschatEventListener(
                    TAG,
                    eschatEventListener,
                    dispatcher
                ) {
                    this@MessageListViewModel.onESChatEvent(it)
                }
            }

            listenerJobs += launch {
                messUseCase.setUpMessageDeliveryListener(
                    TAG,
                    messageManagerEventListener,
                    dispatcher
                ) {
                    updateMessageDeliveryStatus(it)
                }
            }

            listenerJobs += launch {
                messUseCase.setUpMessageEventListener(
                    TAG,
                    messageManagerEventListener,
                    dispatcher
                ) {
                    updateMessageData(it)
                }
            }

            listenersRegistered = true
        } else if (!register && listenersRegistered) {
            Debugger.i(TAG, "unregister ")
            listenerJobs.forEach { handle ->
                handle.cancel(null)
            }
            listenerJobs.clear()
            listenersRegistered = false
        }
    }

    /**
     * Shows the empty message banner state on the main dispatcher.
     */
    private suspend fun showEmptyMessBannerState () {
        withContext(dispatcher.main) {
            Debugger.i(TAG, "showEmptyMessBannerState")
            messUseCase.showEmptyMessBanner(messageThreads)
        }
    }

    /**
     * Hides the empty message banner state on the main dispatcher.
     */
    private suspend fun hideEmptyMessBannerState() {
        withContext(dispatcher.main) {
            messUseCase.hideEmptyMessBanner()
        }
    }

    /**
     * Update the [ExtendedMessageMetaData] metadata for the message thread
     */
    private suspend fun updateMessageData(data: ExtendedMessageMetaData) {
        val thread = messageThreads.find { it.mid == data.mid }
        if (thread != null) {
            val dataIndex = messageThreads.indexOf(thread)
            // A cached entry is replaced only when the incoming data has text or xml content. An
            // update with both null leaves the old entry as it is. An unknown mid is never
            // inserted. The change reaches messListLiveData only on the next updateMessageList
            // call.
            if ((data.text != null || data.xml != null) && dataIndex != -1) {
                Debugger.i(TAG, "upDateMessageData update index=$dataIndex")
                messageThreads[dataIndex] = data
            }
        }
        else {
            Debugger.w(TAG, "updateMessageData skip mid=${data.mid}")
        }
    }

    /**
     * Called when the message delivery state changes. Update so we can  show the right stats in the delivery status icon
     *
     * @param delivery the message delivery data that indicates that the state of the message thread has changed
     */
    private suspend fun updateMessageDeliveryStatus(delivery: MessageDelivery) {
        val data = messageThreads.find { it.mid == delivery.mid }
        if (data != null) {
            val index = messageThreads.indexOf(data)
            // The cached object itself is changed here, so the assignment below stores the same
            // reference. The new counts are already visible to anything holding it.
            data.total = delivery.total
            data.received = delivery.received
            data.opened = delivery.opened
            if (index != -1) {
                Debugger.i(TAG, "updateMessageDeliveryStatus update index=$index")
                messageThreads[index] = data
            }
        }
        else {
            Debugger.w(TAG, "updateMessageDeliveryStatus skip mid=${delivery.mid}")
        }
    }

    /**
     * Creates the actor that processes the [MessageListEvent]s sent to it
     * @return An [SendChannel] that can be used to send messList events
     */
    private fun conversationListActor () : SendChannel<MessageListEvent> {
        val scope = CoroutineScope(coroutineContext)
        return scope.actor<MessageListEvent>(scope.coroutineContext) {
            for (event in channel) {
                // Only ContextReset is acted on; other MessageListEvent types are taken off the
                // channel and dropped. The isActive check skips a rebuild once the actor's
                // coroutine is being cancelled.
                if (event is ContextReset && isActive) {
                    Debugger.i(
                        TAG,
                        "conversationListActor: ContextReset requested"
                    )
                    updateMessageList()
                }
            }
        }
    }

}
