/*
 * Keeps the toolbar title for a remote-contact message thread and publishes each change through
 * titleEvents. setRemoteToolBarTitle marks the thread as remote and publishes the remote_message
 * placeholder. getRemoteThreadMessRxMetaData loads the thread's first message, and
 * setRemoteThreadTitleBar turns its receivers, minus the current user, into a title. That method
 * clears isRemoteThread once a real name is found. Every title is emitted from a coroutine
 * launched on appScope's main dispatcher, so callers return before collectors see it.
 */
package com.milalia.eptt.android.messaging

import android.content.Context
import com.renvetro.eptt.android.R
import com.milalia.eptt.android.common.ExtendedMessageMetaData
import com.milalia.eptt.android.common.ui.ParticipantNames
import com.milalia.eptt.jcommon.Debugger
import dispatch.Dispatcher
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import app.messaging3.RemoteContactUsc
import app.messaging3.RemoteMessage
import app.groupchat.MessToolBarTitle
import app.groupchat.copy
import app.state.CoreStateAccessor
import com.milalia.eptt.android.domain.MessageUseCase

class RemoteContactMessagingUseCase constructor(
    private val context: Context,
    private val messageUseCase: MessageUseCase,
    private val commonUseCase: CoreStateAccessor,
    private val appScope: CoroutineScope,
    private val dispatcher: Dispatcher
) : RemoteContactUsc {

    /**
     * This is the same AtomicBoolean instance as titleObserverActive, so a write through either
     * name is seen through both.
     */
    val isRemoteThread = AtomicBoolean(false)
    val refreshToolBar = AtomicBoolean(false)
    /** The flag the compose screen's title collector checks before applying a title: the remote thread's. */
    @JvmField val titleObserverActive = isRemoteThread
    /**
     * The cxtThreadId of this key picks the thread that getRemoteThreadMessRxMetaData queries, so
     * it must be assigned before that call.
     */
    var remoteThreadKey = RemoteMessage(-1, -1)
    var toolBarTitle =
        MessToolBarTitle(-1, context.getString(R.string.remote_message))
    /**
     * With replay = 1, a collector that subscribes late still receives the most recent title.
     */
    val titleEvents = MutableSharedFlow<MessToolBarTitle>(replay = 1)

    override fun emitToolBarTitle(toolBarTitle: MessToolBarTitle) {
        Debugger.i(TAG, "emitToolBarTitle=${toolBarTitle.string}")
        appScope.launch(dispatcher.main) { titleEvents.emit(toolBarTitle) }
    }

    override suspend fun getRemoteThreadMessRxMetaData() {
        Debugger.i(TAG, "getRemoteThreadMessRxMetaData")
        (messageUseCase.getMessagesByContext(
            remoteThreadKey.cxtThreadId,
            0,
            1
        ) as Array<ExtendedMessageMetaData>?)?.let {
            // Only the first returned message feeds the title; a null array just logs a warning
            // and leaves the title unchanged.
            setRemoteThreadTitleBar(it.first())
        } ?: Debugger.w(TAG, "getRemoteThreadMessRxMetaData null messages")
    }

    override fun setRemoteThreadTitleBar(message: ExtendedMessageMetaData?) {
        Debugger.i(TAG, "setRemoteThreadTitleBar toolBarTitle=${toolBarTitle.string}")
        message?.run {

            //make a list of strings of names from receivers, exclude me /self
            val receiverList = mutableListOf<String>()
            // This is null when receivers is null, empty, or holds only the current user, and in
            // that case the title is neither changed nor emitted. For example, receivers self, A
            // and B leave A and B.
            val participantList =
                receivers?.takeIf { it.isNotEmpty() }
                    ?.filter { it.uid != commonUseCase.getUserId() }
                    ?.takeIf { it.isNotEmpty() }

            participantList?.let {
                it.forEach {
                    receiverList.add(ParticipantNames.messageParticipantName(it))
                }
                toolBarTitle = if (receiverList.isNotEmpty()) {
                    // copy keeps the previous resId and swaps only the text; names are joined with
                    // a bare comma, so A and B become "A,B".
                    if (receiverList.size > 1) toolBarTitle.copy(string = receiverList.joinToString(","))
                    else toolBarTitle.copy(string = receiverList[0])
                } else {
                    //shouldn't get here but just in case
                    toolBarTitle.copy(resId = R.string.unknown)
                }
                // The match against the placeholder ignores case, and the flag is only ever
                // cleared here, never set.
                if (toolBarTitle.string.isNotEmpty() && !toolBarTitle.string.equals(
                        context.getString(R.string.remote_message), true
                    )
                ) {
                    isRemoteThread.set(false) //found a remote contact title set remote false
                }

                emitToolBarTitle(toolBarTitle)
                Debugger.i(TAG, "setRemoteThreadTitleBar toolBarTitle=${toolBarTitle.string}")
            }
        } ?: Debugger.w(TAG, "setRemoteThreadTitleBar null mess rx")
    }

    override fun setRemoteToolBarTitle(remoteThread: Boolean, refresh: Boolean) {
        Debugger.i(TAG, "setRemoteToolBarTitle : remoteThread=$remoteThread refreshToolBar=$refresh")
        isRemoteThread.set(remoteThread)
        refreshToolBar.set(refresh)
        val remoteString = context.getString(R.string.remote_message)
        // Unlike setRemoteThreadTitleBar, this emits a fresh placeholder without storing it in
        // toolBarTitle, so the field keeps the last receiver-based title.
        emitToolBarTitle(
            MessToolBarTitle(
                -1,
                remoteString
            )
        )
    }

    companion object {
        private const val TAG = "RCUSC"
    }
}
