/*
 * Shows the message list in a tab and keeps its options menu and empty-state text in step with the
 * list view model. onCreateView must run first, since it binds the view and fetches the
 * activity-scoped TabViewModel that later callbacks read. State events from messageListVm clear
 * the adapter, toggle the empty text or refresh the tab's message count. Unread counts flow into
 * hasUnread, and invalidating the menu makes onPrepareOptionsMenu read that flag and the current
 * list value.
 */
package com.milalia.eptt.android.fragment

import android.widget.Toast
import com.milalia.eptt.android.util.ext.FragmentActivityExtKt
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.renvetro.eptt.android.R
import com.milalia.eptt.android.util.messaging.MessagingDestination
import com.milalia.eptt.android.viewmodel.TabViewModel
import com.milalia.eptt.jcommon.Debugger
import databinding.MessageListFragBinding
import kotlinx.coroutines.launch
import app.messaging3.ListEmpty
import app.messaging3.ListError
import app.messaging3.ListIdle
import app.messaging3.ListLoading
import app.messaging3.ListRefreshing
import app.messaging3.ListScroll
import app.messaging3.Message2
import app.viewstate.ComposeViewState
import androidx.core.view.isVisible

class MessagesListFragment : BaseMessageListFragment() {

    /**
     * Set only in onCreateView when an activity is attached; if that step was skipped,
     * onViewCreated and onResume throw on first access.
     */
    lateinit var tabViewModel: TabViewModel

    /**
     * Every change is followed by invalidateOptionsMenu, so onPrepareOptionsMenu rebuilds the menu
     * from the new value.
     */
    private var hasUnread = false

    private fun updateOptionsMenu(unread: Int) {
        // For example, 3 gives true and shows mark-all-read, while 0 or a negative count hides it.
        hasUnread = unread > 0
        activity?.invalidateOptionsMenu()
    }

    override fun onResume() {
        super.onResume()
        setHasOptionsMenu(true)
        tabViewModel.tabTitle.value = getString(R.string.message_fragment)
        // Runs on every resume, not only the first, so the count is cleared each time the list is
        // shown again.
        messageListVm.messUseCase.resetNewMessageCount()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Debugger.i("MESFR", " onViewCreated called in message list")
        viewLifecycleOwner.lifecycleScope.launch {
            // Reloads each time the view reaches STARTED, such as when returning from the
            // background, and cancels the block when the view drops below STARTED.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                messageListVm.loadMessages()
            }
        }
        menuHandler.actionQueue.register(this)
        messageListAdapter.dispatcher = this
        messagingManager.messageUpdater.register(this)

        // Bound to viewLifecycleOwner, so the observer is removed with the view and never touches
        // a destroyed binding.
        messageListVm.stateEvents.observe(viewLifecycleOwner) { event ->
            when (event) {
                is ListScroll -> {
                    Debugger.i("MESFR", "ErrorState")
                    if (context != null) {
                        activity?.let {
                            // The event's position is used as a string resource id.
                            val text = getString(event.position)
                            FragmentActivityExtKt.showToastWhenStarted(it, text, Toast.LENGTH_SHORT)
                        }
                    }
                }
                is ListEmpty-> {
                    Debugger.i("MESFR", "DeleteAllEvent")
                    // Clearing and notifying happen under the adapter's own lock, so the change is
                    // not interleaved with other code that synchronizes on the same adapter.
                    synchronized(messageListAdapter) {
                        messageListAdapter.items.clear()
                        messageListAdapter.notifyDataSetChanged()
                    }
                    tabViewModel.refreshMessageCount()
                }
                is ListRefreshing -> {
                    Debugger.i("MESFR", "MarkAllAsRead")
                    tabViewModel.refreshMessageCount()
                }
                is ListLoading -> {
                    Debugger.i("MESFR", "DeleteContextEvent")
                    tabViewModel.refreshMessageCount()
                }
                is ListError -> {
                    // An error shows the empty-thread text with no items, and a later ListIdle
                    // hides it again.
                    messageBinding.txtEmptyMessageThread.isVisible = true
                    synchronized(messageListAdapter) {
                        messageListAdapter.items.clear()
                        messageListAdapter.notifyDataSetChanged()
                    }
                }
                is ListIdle -> {
                    messageBinding.txtEmptyMessageThread.isVisible = false
                }
                else -> {
                    // Do nothing
                }
            }
        }

        // The Int returned by refreshMessageCount is used directly as the unread count for the
        // menu.
        updateOptionsMenu(tabViewModel.refreshMessageCount())
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        Debugger.v("MESFR", "onCreateOptionsMenu")
        // Skips inflation when the fragment is no longer attached.
        if (!isAdded) return
        inflater.inflate(R.menu.menu_messages, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        messageBinding = MessageListFragBinding.inflate(inflater, container, false)
        // Scoped to the activity, so every fragment in it that asks this way gets the same
        // TabViewModel and shared tab title.
        activity?.let { tabViewModel = ViewModelProvider(it, viewModelFactory).get(TabViewModel::class.java) }
        return messageBinding.root
    }

    override fun isViewStateActive(): Boolean =
        activity != null && appViewState.currentState == viewState ||
            orientationManager.viewState == viewState

    override fun onStateChanged(message: Message2) {
        Debugger.i("MESFR", "markedAsRead : marked as read")
        super.onStateChanged(message)
        updateOptionsMenu(tabViewModel.refreshMessageCount())
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.mark_all_read -> {
                markAllRead()
                // Cleared at once, unlike delete-all, where the flag waits for the user's
                // confirmation.
                hasUnread = false
                activity?.invalidateOptionsMenu()
                return true
            }
            R.id.delete_all_messages -> {
                deleteMessagesOrConversation(
                    R.string.delete_all_title,
                    R.string.delete_all_text,
                    {
                        // The flag is cleared only once the user confirms.
                        hasUnread = false
                        activity?.invalidateOptionsMenu()
                        messageListVm.deleteAllMessageThreads()
                    },
                    "DELETE_ALL_MESSAGES"
                )
                return true
            }
            else -> return false
        }
    }

    override fun onPositionChange(position: Int) {
        // The value is treated as an unread count, so 0 hides mark-all-read.
        updateOptionsMenu(position)
    }

    override fun onSelect(message: Message2?) {
        orientationManager.navigate(
            ComposeViewState, true, messageViewModel.setMessagingThreadId(
                MessagingDestination.MESSAGE_LIST, message
            )
        )
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        if (isMenuVisible || isViewStateActive()) {
            menu.findItem(R.id.mark_all_read)?.isVisible = hasUnread
            // A null or empty list value hides delete-all.
            menu.findItem(R.id.delete_all_messages)?.isVisible = !messageListVm.messListLiveData.value.isNullOrEmpty()
        }
    }
}
