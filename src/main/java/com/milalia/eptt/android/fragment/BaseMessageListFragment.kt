/*
 * Base fragment that shows message threads in a RecyclerView and passes user actions to
 * MessageListViewModel. onCreateView inflates the binding, and onViewCreated starts the view
 * model's list, attaches the adapter and replaces its items on each LiveData emission with a
 * DiffUtil diff. Shared view model events either trigger a context reset or close the list and
 * repository actors. Deletion asks for confirmation first, then removes the row locally. The
 * fragment is its own CoroutineScope; its job is cancelled in onDestroyView and recreated in
 * onViewCreated.
 */
package com.milalia.eptt.android.fragment

import com.milalia.eptt.android.util.ext.FragmentActivityExtKt
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.renvetro.eptt.android.R
import databinding.MessageListFragBinding
import com.milalia.eptt.android.contextmenus.handler.ContextMenuHandler
import com.milalia.eptt.android.di.base.BaseFragment
import com.milalia.eptt.android.dialog.showYesNoDialog
import com.milalia.eptt.android.managers.NewMessageIconManager
import com.milalia.eptt.android.messaging.MessageRepo
import com.milalia.eptt.android.util.messaging.MessagingDestination
import com.milalia.eptt.android.util.view.LinearLayoutManagerWithSmoothScroller
import com.milalia.eptt.android.viewmodel.MessageListViewModel
import com.milalia.eptt.jcommon.Debugger
import app.dispatch.Dispatcher
import app.diff.MixedListDiffCallback
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.messaging3.ContextReset
import app.messaging.CloseMessageActors
import app.messaging3.Message2
import app.messaging3.MessageRepository
import app.channellist.ItemSelectListener
import app.channellist.MessageListAdapter
import app.navigation.PositionListener
import app.snackbar.Snackbar
import app.ui.StateListener
import app.viewstate.ComposeViewState
import app.viewstate.MessageViewState
import androidx.core.app.NotificationManagerCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.core.view.isVisible

/**
 * Subclasses must assign messageListAdapter before onViewCreated, because it is attached to the
 * RecyclerView there.
 */
abstract class BaseMessageListFragment : BaseFragment(MessageViewState), ItemSelectListener, StateListener, CoroutineScope, PositionListener {
    @Inject lateinit var dispatcher: Dispatcher
    @Inject lateinit var messRepo: MessageRepository
    @Inject lateinit var messagingManager: NewMessageIconManager
    @Inject lateinit var menuHandler: ContextMenuHandler

    lateinit var messageBinding: MessageListFragBinding
    lateinit var messageListAdapter: MessageListAdapter

    val messageListVm: MessageListViewModel by viewModels { viewModelFactory }

    override fun onResume() {
        super.onResume()
        // The new-message count is reset on every resume, not only the first.
        messageListVm.messUseCase.resetNewMessageCount()
    }

    /**
     * Delete the selected message item and refresh the adapter
     */
    internal fun deleteMessageItem(message: Message2, position: Int) {
        deleteMessagesOrConversation(
            R.string.delete_conversation_title,
            R.string.delete_conversation_text,
            {
                // Deletion runs in the fragment's lifecycleScope, so the row below is removed at
                // once without waiting for it to finish.
                lifecycleScope.launch {
                    messageListVm.deleteMessageThread(message)
                }
                val adapter = messageListAdapter
                // Locks on the same adapter as the list observer, so a removal and a full item
                // swap never interleave.
                synchronized(adapter) {
                    // A position of -1, or one past the current list (for example 5 when a refresh
                    // left 4 items), skips the local removal.
                    if (position != -1 && position < adapter.items.size) {
                        adapter.items.removeAt(position)
                        adapter.notifyItemRemoved(position)
                    }
                }
                // getString needs an attached context; when detached, only a warning is logged.
                if (context != null) {
                    Snackbar.make(messageBinding.snackbarAnchor, getString(R.string.conversation_deleted), Snackbar.LENGTH_SHORT).show()
                } else {
                    Debugger.w(TAG, "deleteMessageItem skip snackbar mid=${message.id} adapterPos=$position")
                }
            },
            "DELETE_CONVERSATION"
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // onDestroyView cancels the job, so a recreated view needs a fresh Job or every launch in
        // this scope would do nothing.
        if (job.isCancelled) job = Job()
        viewLifecycleOwner.lifecycleScope.launch {
            // The block restarts each time the view lifecycle reaches CREATED and is cancelled
            // when the view is destroyed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.CREATED) {
                messageListVm.startMessageList()
            }
        }

        messageBinding.messageList.apply {
            layoutManager = LinearLayoutManagerWithSmoothScroller()
            setHasFixedSize(true)
            adapter = messageListAdapter
            requestFocus()
        }
        messageListVm.messListLiveData.observe(viewLifecycleOwner) { list ->
            list?.run {
                messageBinding.txtEmptyMessageThread.isVisible = false
                val adapter = messageListAdapter
                // Swap the adapter's items and dispatch the computed difference
                synchronized(adapter) {
                    // The diff compares a copy of the old items with the new list before the items
                    // are cleared.
                    val diffResult = DiffUtil.calculateDiff(MixedListDiffCallback(adapter.items.toList(), this, 0))
                    adapter.items.clear()
                    adapter.items.addAll(this)
                    diffResult.dispatchUpdatesTo(adapter)
                }
                // The options menu is rebuilt because it may depend on the list contents.
                activity?.invalidateOptionsMenu()
            }
        }
        messageViewModel.contactsEvent.observe(viewLifecycleOwner) {
            Debugger.i(TAG, " messRead Event")
            // Runs in this fragment's scope on dispatcher.main, so it stops when the view is
            // destroyed.
            launch {
                messageListVm.sendMessListEvent(ContextReset.instance)
            }
        }
        messageViewModel.closeActorsEvent.observe(viewLifecycleOwner) { event ->
            if ((event as CloseMessageActors).closeActors) {
                Debugger.i(TAG, " observeCloseMessageActorEvent close")
                val listVm = messageListVm
                Debugger.i("MESSAGELVM", "closingMessageListActor")
                // Each actor is closed with no cause and its reference set to null.
                listVm.messageListActor?.close(null)
                listVm.messageListActor = null
                // The cast to MessageRepo gives access to its messageActor.
                val repo = messRepo as MessageRepo
                Debugger.i("MESSREPO", "closingMessageActor")
                repo.messageActor?.close(null)
                repo.messageActor = null
            }
        }
    }

    /**
     * Create and show dialog showing confirmation option to user
     */
    internal fun deleteMessagesOrConversation(title: Int, textResId: Int, action: () -> Unit, tag: String) {
        // The action runs only on OK; cancel does nothing. The tag is passed to the dialog
        // factory.
        dialogFactory.showYesNoDialog(getString(title), getString(textResId), getString(R.string.ok), {
            action() }, getString(R.string.cancel), {}, tag)
    }

    fun markAllRead() {
        // With no context, both the notification cancel and the toast are skipped, but all
        // messages are still marked read.
        context?.let {
            NotificationManagerCompat.from(it).cancel(2)
            activity?.let { FragmentActivityExtKt.showToastWhenStarted(it, getString(R.string.marking_all_read), Toast.LENGTH_SHORT) }
        }
        messageListVm.markAllAsRead()
    }

    override fun onSelect(message: Message2?) {
        // The message may be null; the thread id comes from the view model for the MESSAGE_LIST
        // destination.
        orientationManager.navigate(ComposeViewState, true, messageViewModel.setMessagingThreadId(MessagingDestination.MESSAGE_LIST, message))
    }

    private var job: Job = Job()

    /**
     * Coroutines launched here run on the main dispatcher and are all cancelled with job.
     */
    override val coroutineContext: CoroutineContext
        get() = job + dispatcher.main

    final override fun onContextItemSelected(item: MenuItem): Boolean {
        val highlight = messageListAdapter.highlight
        // Only group 3 items with a highlighted message are handled; false lets other handlers
        // receive the item.
        return if (highlight.data != null && item.groupId == 3) {
            Debugger.i(TAG, "context menu selected in messages fragment")
            menuHandler.onMenuItemSelected(item, highlight.data as Message2, highlight.adapterPos)
            true
        } else false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        messageBinding = MessageListFragBinding.inflate(inflater, container, false)
        return messageBinding.root
    }

    override fun onDestroyView() {
        // The other LiveData observers are tied to viewLifecycleOwner and are removed when the
        // view is destroyed.
        messageViewModel.contactsEvent.removeObservers(viewLifecycleOwner)
        // Cancelling before unbind stops pending launches from touching the binding after it is
        // released.
        job.cancel()
        messageBinding.unbind()
        super.onDestroyView()
    }

    /**
     * Marks the messages of the message's context as read
     */
    override fun onStateChanged(message: Message2) {
        Debugger.i(TAG, "markedAsRead : marked as read")
        val channelInfo = message.channelInfo
        // A timestamp of -1 skips both marking messages read and the context reset.
        if (channelInfo.timestamp != -1L) {
            messageListVm.markAllContextMessAsRead(channelInfo.timestamp)
            launch {
                messageListVm.sendMessListEvent(ContextReset.instance)
            }
        }
    }

    override fun onPositionChange(position: Int) {
        // The options menu is rebuilt on every position change.
        activity?.invalidateOptionsMenu()
    }

    companion object {
        private const val TAG = "BMESFR"
    }
}
