package app.messaging3

import app.groupchat.MessToolBarTitle
import com.milalia.eptt.android.common.ExtendedMessageMetaData

/**
 * The title bar of a thread with remote contacts: it shows the remote placeholder until a message
 * of the thread names its receivers.
 */
interface RemoteContactUsc {
    /** Publishes the title to the compose screen. */
    fun emitToolBarTitle(toolBarTitle: MessToolBarTitle)

    /** Loads the thread's latest message and titles the bar from its receivers. */
    suspend fun getRemoteThreadMessRxMetaData()

    /** Titles the bar with the receivers of message, leaving out the local user. */
    fun setRemoteThreadTitleBar(message: ExtendedMessageMetaData?)

    /** Marks the thread as remote (or not) and shows the remote placeholder title. */
    fun setRemoteToolBarTitle(remoteThread: Boolean, refresh: Boolean)
}
