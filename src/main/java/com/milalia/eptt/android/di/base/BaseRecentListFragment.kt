/*
 * Shows the recent-call list in a RecyclerView and routes play, delete, selection and messaging
 * actions from it to view models, injected use cases and the chat service. onCreateView inflates
 * the binding. onViewCreated starts the recents view model, restores the saved selection from
 * default shared preferences, builds the adapter, registers this fragment with the menu handler
 * and selection trackers, and observes the list and UI-state LiveData. Selected ids are written
 * back to preferences from onRecentCallSelected and from SaveTopItemAction states. onDestroyView
 * undoes the two tracker registrations made in onViewCreated.
 */
package com.milalia.eptt.android.di.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.channellist.RecentListAdapter
import app.call.RecentCallEntry
import app.channellist.RecentsListener
import com.renvetro.eptt.android.R
import com.milalia.eptt.android.common.AbstractCallHistEntry
import com.milalia.eptt.android.contextmenus.handler.RecentsMenuHandler
import com.milalia.eptt.android.dialog.DialogFactory
import com.milalia.eptt.android.domain.ContactListUseCase
import com.milalia.eptt.android.domain.PlaybackUseCase
import com.milalia.eptt.android.util.messaging.MessagingDestination
import com.milalia.eptt.android.viewmodel.CallPlaybackViewModel
import com.milalia.eptt.android.viewmodel.CallViewModel
import com.milalia.eptt.android.viewmodel.RecentsListViewModel
import com.milalia.eptt.android.viewmodel.SharedMessagingViewModel
import com.milalia.eptt.core.common.Configuration
import com.milalia.eptt.core.common.GroupList
import com.milalia.eptt.jcommon.Debugger
import app.injection.ChatServiceConnection
import app.databinding.RecentListBinding as RecentsListFragBinding
import app.messaging.MessagingEvent
import javax.inject.Inject
import app.ui.GroupListListener
import logging.LogUtils
import app.messaging3.UiMessageReceiver
import app.logging.logWithFlag
import app.snackbar.events.PlayBackState
import app.snackbar.events.SaveTopItemAction
import app.snackbar.events.SelfUser
import app.state.CallEntryPolicy
import app.state.CoreStateAccessor
import com.milalia.eptt.android.service.MessagingController
import widgets.RecyclerViewHelper
import androidx.preference.PreferenceManager

abstract class BaseRecentListFragment : ESChatDaggerFragment(), GroupListListener,
    RecentsListener {

    /**
     * The recents view model is scoped to this fragment, while the call, messaging and playback
     * view models come from activityViewModels and so are shared with other fragments of the same
     * activity.
     */
    val recentListViewModel: RecentsListViewModel by viewModels { viewModelFactory }
    val callViewModel: CallViewModel by activityViewModels { viewModelFactory }
    private val messageVm: SharedMessagingViewModel by activityViewModels { viewModelFactory }
    private val playbackViewModel: CallPlaybackViewModel by activityViewModels { viewModelFactory }

    @Inject
    lateinit var menuHandler: RecentsMenuHandler

    @Inject
    lateinit var groupListUseCase: MessagingController

    @Inject
    lateinit var contactListUseCase: ContactListUseCase

    @Inject
    lateinit var cuc: CoreStateAccessor

    @Inject
    lateinit var playBackUsc: PlaybackUseCase

    @Inject
    lateinit var recentCallUsc: CallEntryPolicy

    /**
     * binding is assigned in onCreateView and viewAdapter in onViewCreated, so any member that
     * reads them must run after those callbacks.
     */
    lateinit var binding: RecentsListFragBinding
    lateinit var viewAdapter: RecentListAdapter

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                                    savedInstanceState: Bundle?): View {

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = RecentsListFragBinding.inflate(layoutInflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        recentListViewModel.onStarted()

        Debugger.w("CPBVM", "onStarted")
        // The playback view model is made the listener of its own playBack object before any play
        // click can reach handlePlayClick.
        playbackViewModel.playBack.listener = playbackViewModel

        // Runs before the adapter is built, and only fills the view model selection from
        // preferences while it is still -1.
        loadSelectedItemState()

        val recyclerView = binding.recyclerView
        viewAdapter = RecentListAdapter(this, uiTunables.hasCompactLayout,
                contactListUseCase, recentCallUsc)
        recyclerView.setHasFixedSize(true)
        // setHasStableIds must come before the adapter is attached to the RecyclerView, because
        // RecyclerView.Adapter throws once it has registered observers.
        viewAdapter.setHasStableIds(true)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        RecyclerViewHelper.decorate(recyclerView)
        recyclerView.adapter = viewAdapter
        recyclerView.requestFocus()

        //register callback
        menuHandler.actionTracker.register(this)

        //register the callback that handles item selection
        viewAdapter.selectionTracker.register(this)

        Debugger.v(TAG, "observeRecentList setup")

        // A null list is ignored. Each non-null list replaces the adapter data and then calls the
        // onListUpdated hook.
        recentListViewModel.getRecentsData().observe(viewLifecycleOwner) { list ->
            Debugger.v(TAG, "received list size=${list?.size}")

            if (list != null) {
                @Suppress("UNCHECKED_CAST")
                viewAdapter.setListData(list as List<RecentCallEntry>)
                onListUpdated()
                // The options menu is rebuilt only in the non-compact layout.
                if (!uiTunables.hasCompactLayout) {
                    Debugger.i(TAG, "observeRecentList set options menu")
                    activity?.invalidateOptionsMenu()
                }
            }

        }

        // Only SaveTopItemAction states are acted on here; they persist the carried id as the
        // selected item.
        recentListViewModel.getUiStateData().observe(viewLifecycleOwner) { state ->
            if (state is SaveTopItemAction) {
                Debugger.v(TAG, "saveSelectedItemState selected=${state.lastSelected}")
                saveSelectedItemState(state.lastSelected)
            }
        }
    }

    /**
     * Returns PlayBackState(recordings exist, load started). A load starts only when the entry to
     * play differs, by equality, from the playback state's current value. Clicking the entry that
     * is already loaded gives (true, false). An entry without recordings gives (false, false),
     * because needLoad keeps its initial false.
     */
    fun handlePlayClick(recentCallEntry: AbstractCallHistEntry): PlayBackState {
        var playBackState: PlayBackState
        var recordedTalkBursts: Boolean
        var needLoad = false
        val playBurstLV = playbackViewModel
        val service = playBurstLV.playBack.getService()

        // A missing playback service counts as having no recordings.
        recordedTalkBursts = service?.hasRecordedTalkBursts(recentCallEntry)
                ?: false
        logWithFlag("hasRecordedTalkBursts=", recordedTalkBursts, "CPBVM")

        // Play enable logic
        if (recordedTalkBursts) {
            Debugger.i(TAG, "onPlayClick hasRecordedTalkBursts")
            // Calls with a positive participantCount and no participant list are looked up by id in
            // the recents manager, and that stored entry is what gets played.
            if (recentCallEntry.participantCount > 0 && recentCallEntry.participants == null) {
                val player = findRecordedCallEntry(recentCallEntry)
                // If the lookup returns null while the state holds a value, loadRecordedBursts
                // receives null and the state is left as it was.
                needLoad = (playBurstLV.state.value != player)
                if (needLoad) {
                    playBurstLV.loadRecordedBursts(player)
                    if (player != null) {
                        // postValue hands the update to the main thread, so state.value shows the
                        // new entry only after that dispatch.
                        playBurstLV.state.postValue(player)
                    }
                } else {
                    Debugger.i(TAG, "onPlayClick skip entry ${player?.id}")
                }
            } else {
                needLoad = playBurstLV.state.value != recentCallEntry
                if (needLoad) {
                    playBurstLV.loadRecordedBursts(recentCallEntry)
                    playBurstLV.state.postValue(recentCallEntry)
                } else {
                    LogUtils.appendAndLog(StringBuilder("onPlayClick skip call "), recentCallEntry.id, TAG)
                }
            }

            playBackState = PlayBackState(true, needLoad)
        } else {
            Debugger.i(TAG, "onPlayClick no recordings to play")
            playBackState = PlayBackState(false, needLoad)
        }
        return playBackState
    }

    /**
     * Returns null unless the service connection is bound and the service core, core manager and
     * recents manager are all present. Otherwise it returns the stored entry that recentsManager
     * finds for the given id.
     */
    private fun findRecordedCallEntry(recentCallEntry: AbstractCallHistEntry): AbstractCallHistEntry? {

        var player: AbstractCallHistEntry? = null

        val bound = ChatServiceConnection.bound
        val serviceCore = ChatServiceConnection.serviceCore

        val clientCore = serviceCore?.run { service.coreManager }
        val recentsManager = clientCore?.recentsManager

        if (bound && serviceCore != null && clientCore != null && recentsManager != null) {
            val recorded = recentsManager.findRecentCall(recentCallEntry.id)
            player = recorded
        }

        return player
    }

    /**
     * Asks for confirmation and then deletes the entry. Without a context or a configuration it
     * returns before any dialog is shown.
     */
    fun deleteHistoryItem(recentCallEntry: AbstractCallHistEntry) {
        Debugger.i(TAG, "deleteHistoryItem : call entry is being deleted")
        if (context == null)
            return

        val config = cuc.getConfiguration() ?: return

        val contactPlayer = playBackUsc
        val uiContext = requireContext()

        val title: String
        val message: String

        // The playback-specific warning is used only when the configuration's featureKeyInts value
        // at index 6 is positive and the playback service reports recorded bursts for this entry.
        // Every other case uses the plain recents text.
        if (config.featureKeyInts[6] > 0) {
            val recordingDirectory = contactPlayer.getService()
            val talkBursts: Boolean = recordingDirectory?.hasRecordedTalkBursts(recentCallEntry) ?: false
            if (talkBursts) {
                title = uiContext.getString(R.string.call_playback_delete_title)
                message = uiContext.getString(R.string.call_playback_delete_warning)
            } else {
                title = uiContext.getString(R.string.recent_delete_title)
                message = uiContext.getString(R.string.recent_delete_warning)
            }
        } else {
            title = uiContext.getString(R.string.recent_delete_title)
            message = uiContext.getString(R.string.recent_delete_warning)
        }
        // The positive action deletes through the recents manager only while the service is bound
        // and its core manager exists. Either way it clears a selection that pointed at this id
        // and asks the view model to refresh, which feeds the list observer. Cancel does nothing.
        DialogFactory.showYesNoDialog(dialogFactory, title, message, getString(R.string.ok), {
            val callId = recentCallEntry.id
            if (ChatServiceConnection.bound) {
                val serviceCore = ChatServiceConnection.serviceCore
                if (serviceCore != null) {
                    val clientCore = serviceCore.service.coreManager
                    if (clientCore != null) {
                        Debugger.i("RLUSC", "deleteRecentCallById $callId")
                        clientCore.recentsManager?.deleteRecentCall(callId)
                    }
                }
            }
            if (recentCallEntry.id == recentListViewModel.selectedId) {
                recentListViewModel.setSelected(-1L)
            }
            Debugger.i(TAG, "viewAdapter.recents.size=${viewAdapter.items.size}")
            recentListViewModel.refreshRecents()
        }, getString(R.string.cancel), { }, "TAG_DELETE_RECENT_CALL", 0)
    }

    /**
     * -1 marks "no selection", both in the view model and as the preference default when no id has
     * been saved.
     */
    private fun loadSelectedItemState() {
        Debugger.v(TAG, "loadSelectedItemState")

        context?.let {
            if (recentListViewModel.selectedId == -1L) {
                val v = PreferenceManager.getDefaultSharedPreferences(it).getLong(SELECTED_ITEM_ID, -1L)
                recentListViewModel.setSelected(v)
                Debugger.v(TAG, "loadSelectedItemState: selected=${recentListViewModel.selectedId}")
            }
        }
    }

    /**
     * Falls back to an empty user name when no configuration is available.
     */
    fun getUserInfo(): SelfUser {
        val userId = cuc.getUserId()
        val config: Configuration? = cuc.getConfiguration()
        val userName = config?.username ?: ""
        return SelfUser(userId, userName)
    }

    /**
     * Subclass hook, called after each non-null list has been handed to the adapter.
     */
    open fun onListUpdated() {
        //nothing
    }

    /**
     * Exactly one of users or items must be non-null. If both or neither are given, it returns
     * false without changing anything. Ad hoc sends set the destination and event LiveData
     * directly; group sends delegate to setMessagingGroup and return its result.
     */
    fun sendMessage(users: Array<UiMessageReceiver>?, items: GroupList.Entry?): Boolean {
        if (users != null && items == null) {
            Debugger.i(TAG, "sending an adhoc message")
            val event = MessagingEvent(MessagingDestination.RECENT_LIST, users)
            val destinationData = messageVm.messagingDestination
            val eventData = messageVm.recentScreenMessRx
            // A send is skipped, returning false, when the destination is already RECENT_LIST and
            // the new receivers match the current ones. They match when both arrays have the same
            // size and each new receiver's uid is found exactly once among the current receivers.
            // For example, current [A, B] with new [B, A] returns false; current [A] with new [A,
            // B] fails the size check, so the event is sent.
            if (destinationData.value == MessagingDestination.RECENT_LIST) {
                // nothing to send when the same receivers are already set for the recent list
                val current = (eventData.value as MessagingEvent?)?.payload as Array<UiMessageReceiver>?
                var sameReceivers: Boolean
                if (current != null) {
                    // Reads the same LiveData value as current, so it is non-null here whenever
                    // current is.
                    val latest = (eventData.value as MessagingEvent?)?.payload as Array<UiMessageReceiver>?
                    sameReceivers = latest != null && (event.payload as Array<*>).size == latest.size
                    if (sameReceivers) {
                        for (receiver in event.payload as Array<UiMessageReceiver>) {
                            val matches = current.filter { it.messageReceiver.uid == receiver.messageReceiver.uid }
                            if (matches.size != 1) {
                                sameReceivers = false
                            }
                        }
                    }
                } else {
                    sameReceivers = false
                }
                if (sameReceivers) {
                    return false
                }
            }
            // Assigning LiveData.value calls setValue, which has to run on the main thread.
            destinationData.value = MessagingDestination.RECENT_LIST
            eventData.value = event
            return true
        } else if (items != null && users == null) {
            Debugger.i(TAG, "sending a group message")
            return messageVm.setMessagingGroup(MessagingEvent(MessagingDestination.RECENT_LIST, items))
        }
        return false
    }

    /**
     * A null entry clears the field and is still passed to the call view model, but it leaves the
     * saved preference unchanged.
     */
    fun onRecentCallSelected(u0: AbstractCallHistEntry?) {
        Debugger.v(TAG, "selectedRecentCall ${u0?.id}")
        selectedRecentCall = u0

        u0?.run {
            val value = id
            Debugger.v(TAG, "save")
            saveSelectedItemState(value)
        }

        callViewModel.onRecentSelectionChanged(selectedRecentCall)
    }

    var selectedRecentCall: AbstractCallHistEntry? = null

    /**
     * Only items with group id 4, the DPAD context menu according to the comment below, are
     * handled, and only while the adapter has a highlighted entry. Returning false lets normal
     * menu processing continue.
     */
    final override fun onContextItemSelected(item: MenuItem): Boolean {

        val recentCall = viewAdapter.highlightedEntry

        // DPAD CONTEXT MENU
        if (recentCall != null && item.groupId == 4) {
            Debugger.i(TAG, "context menu selected in dpad recent fragment")
            menuHandler.contextMenuItemSelected(item, recentCall)
            return true
        }
        // CONTINUE TO PROCESS
        return false
    }

    fun saveSelectedItemState(selected: Long) {
        context?.let {
            Debugger.v(TAG, "write to pref $selected")
            // commit writes synchronously on the calling thread, and its success result is
            // ignored. Without a context the value is only logged and not stored.
            PreferenceManager.getDefaultSharedPreferences(it).edit().putLong(SELECTED_ITEM_ID, selected).commit()
        } ?: run {
            Debugger.w(TAG, "unable to write to pref v=$selected")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registrations in onViewCreated, so a recreated view does not leave this
        // fragment registered twice.
        menuHandler.actionTracker.unregister(this)
        viewAdapter.selectionTracker.unregister(this)
    }

    private companion object {
        private const val TAG = "BaseRListFrag"
        /**
         * Key of the selected call id in the default shared preferences, shared by the load and
         * save methods.
         */
        private const val SELECTED_ITEM_ID = "SELECTED_ITEM_ID"
    }
}
