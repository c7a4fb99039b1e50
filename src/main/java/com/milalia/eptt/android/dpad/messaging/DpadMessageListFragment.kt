/*
 * Shows the message thread list on D-pad devices and opens a thread in the compose screen when one
 * is selected. onViewCreated attaches the fragment as a listener to the adapter, the menu queues
 * and the message updater, registers an adapter data observer, and starts collectors for toolbar
 * actions and back key presses. onDestroyView detaches each of these again, so the two methods
 * must stay paired. The selected channel id in messageViewModel is shared state: onChannelId
 * writes it, while onResume, the drawer callback and the adapter's focusedId read it to restore
 * scroll and focus.
 */
package com.milalia.eptt.android.dpad.messaging

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.DataChangeObserver
import app.channellist.ChannelIdListener
import app.keystore.Logger2
import app.messaging3.Message2
import app.ui.DpadMessageListListener
import com.milalia.eptt.android.dpad.KyoceraSoftKeyManager
import com.milalia.eptt.android.dpad.SoftKeyStates
import com.milalia.eptt.android.dpad.bindSoftKeyListener
import com.milalia.eptt.android.dpad.launchKyoceraMenuSoftKey
import com.milalia.eptt.android.dpad.requestFocusAfterDrawerClose
import com.milalia.eptt.android.dpad.device.DpadDevice
import com.milalia.eptt.android.dpad.navigation.toolbar.ESChatToolbarController
import com.milalia.eptt.android.fragment.BaseMessageListFragment
import com.milalia.eptt.android.navigation.ESChatNavigation
import com.milalia.eptt.android.navigation.ESChatScreen
import com.milalia.eptt.android.util.messaging.MessagingDestination
import com.milalia.eptt.jcommon.Debugger
import dpad.events.SoftKeyManager
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DpadMessageListFragment : BaseMessageListFragment(), DpadMessageListListener, ChannelIdListener {
    companion object {
        private const val TAG = "DMF"
    }

    @Inject
    lateinit var dpadSoftKeyMng: SoftKeyManager

    @Inject
    lateinit var dpadDevice: DpadDevice

    @JvmField var threadAdapter: DpadMessageListActions? = null

    @Inject
    lateinit var toolbarController: ESChatToolbarController

    @Inject
    lateinit var navigation: ESChatNavigation

    private var hasPendingRefresh = false
    // Set once the thread adapter's observer (DataChangeObserver kind 5) has scrolled to the selected thread.
    @JvmField
    var hasPendingFocus = false
    /**
     * True while a drawer opening should make the next onChannelId call be ignored; that call
     * clears it again, so only one update is dropped.
     */
    private var suppressThreadUpdate = false
    private var toolbarBinding: Job? = null
    private var threadAdapterObserver: DataChangeObserver? = null
    /**
     * Does nothing when the fragment has no activity or window yet.
     */
    private fun applyDefaultSoftKeys() {
        activity?.window?.let { window ->
            dpadSoftKeyMng.showSoftKey(SoftKeyStates.DEFAULT, window)
        }
    }

    /** The yes/no dialog under tag that the screen actions confirm with; yes runs action. */
    fun showConfirmDialog(title: Int, textResId: Int, action: () -> Unit, tag: String) =
        deleteMessagesOrConversation(title, textResId, action, tag)

    override fun onSelect(message: Message2?) {
        Debugger.i(TAG, "messageClicked :messageMetaData =" + message?.channelInfo)

        // Records the chosen message as the thread for the message list destination before
        // navigating, so Compose opens that thread; a null message is passed on unchanged.
        messageViewModel.setMessagingThreadId(MessagingDestination.MESSAGE_LIST, message)
        navigation.navigateTo(ESChatScreen.Compose)
    }

    /**
     * Example: the drawer opens and the flag is set; onChannelId(42) changes nothing and clears
     * the flag; a later onChannelId(43) on the MessageList screen stores 43. Calls on other
     * screens are dropped, apart from clearing the flag.
     */
    override fun onChannelId(channelId: Long) {
        if (navigation.getCurrentScreen() == ESChatScreen.MessageList && !suppressThreadUpdate) {
            messageViewModel.channelId = channelId
        } else if (suppressThreadUpdate) {
            suppressThreadUpdate = false
        }
    }

    override fun onResume() {
        super.onResume()
        Debugger.i(TAG, "onResume")

        if (dpadDevice.isDpadEnabled()) applyDefaultSoftKeys()
        // The threads are read each time the screen shows, as on the touch screen's message list
        messageListVm.loadMessages()

        // Scroll back to the currently selected channel
        messageBinding.messageList.scrollToPosition(
            messageListAdapter.indexOfId(
                messageViewModel.channelId
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Debugger.i(TAG, "onViewCreated")

        if (dpadDevice.isDpadEnabled()) applyDefaultSoftKeys()

        val requestFocus = this

        // The callback gets true when the drawer opens and false when it closes; on close, focus
        // returns to the row of the selected channel if the view still exists, and on open the
        // next channel id update is suppressed.
        toolbarBinding = requestFocusAfterDrawerClose(requestFocus, toolbarController) { opening ->
            val suppressThreadUpdate = opening
            if (!opening && this.view != null) {
                messageBinding.messageList.findViewHolderForItemId(messageViewModel.channelId)?.itemView?.requestFocus()
            } else if (suppressThreadUpdate) {
                this.suppressThreadUpdate = true
            }
        }

        messageListAdapter.focusedId = messageViewModel.channelId
        messageListAdapter.dispatcher = this

        bindSoftKeyListener(this, KyoceraSoftKeyManager.INSTANCE)

        launchKyoceraMenuSoftKey(this) {
            toolbarController.openDrawer("", true)
        }

        menuHandler.navQueue.addListener(this)
        messageListAdapter.listener = this
        messagingManager.messageUpdater.addListener(this)
        menuHandler.actionQueue.addListener(this)

        val observer = DataChangeObserver(5, this)
        threadAdapterObserver = observer
        messageListAdapter.registerAdapterDataObserver(observer)

        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Toolbar actions are collected only while the view is at least STARTED, and
                // collection restarts each time it returns to STARTED.
                toolbarController.actionEvents.collect(DpadMessageListCollector(this@DpadMessageListFragment, 0))
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A back key press leaves this screen by navigating up.
                dpadDevice.keyEvents.collect { event ->
                    if (event.keyCode == KeyEvent.KEYCODE_BACK) findNavController().navigateUp()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        Debugger.i(TAG, "onDestroyView")

        bindSoftKeyListener(this, null)
        // Cancelling the drawer job first keeps its callback from reaching messageBinding after
        // the unbind below.
        toolbarBinding?.cancel(null)
        toolbarBinding = null
        messageBinding.unbind()
        messageListAdapter.listener = null
        menuHandler.navQueue.removeListener(this)
        messagingManager.messageUpdater.removeListener(this)
        menuHandler.actionQueue.removeListener(this)

        // Unregisters only an observer that was registered, and clearing the field makes a
        // repeated call a no-op.
        threadAdapterObserver?.let(messageListAdapter::unregisterAdapterDataObserver)
        threadAdapterObserver = null
    }
}
