/*
 * The fragment shows a recents list driven by the view model's observed list. Each emission shows
 * or hides a clear-all screen action and seeds the focus. The focus is stored as an entry id, not
 * a position, in the injected SequenceState, and scrolling, selection and the adapter data
 * callback all read it from there. Drawer state, toolbar action events and device key events are
 * collected only while the view is at least STARTED. onViewCreated registers observers and
 * listeners, and onDestroyView releases them in turn.
 */
package com.milalia.eptt.android.dpad.recent

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import com.renvetro.eptt.android.R
import com.milalia.eptt.android.common.AbstractCallHistEntry
import com.milalia.eptt.android.di.base.BaseRecentListFragment
import com.milalia.eptt.android.dpad.KyoceraSoftKeyManager
import com.milalia.eptt.android.dpad.SoftKeyStates
import com.milalia.eptt.android.dpad.bindSoftKeyListener
import com.milalia.eptt.android.dpad.launchKyoceraMenuSoftKey
import com.milalia.eptt.android.dpad.requestFocusAfterDrawerClose
import com.milalia.eptt.android.dpad.actions.ScreenActionsController
import com.milalia.eptt.android.dpad.device.DpadDevice
import com.milalia.eptt.android.dpad.navigation.toolbar.ESChatToolbarController
import com.milalia.eptt.android.navigation.ESChatNavigation
import com.milalia.eptt.android.navigation.ESChatScreen
import com.milalia.eptt.core.common.GroupList
import com.milalia.eptt.jcommon.Debugger
import javax.inject.Inject
import calbevo.CalbeVoEmitter as RecentKeyCodeCollector
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.messaging3.UiMessageReceiver
import app.keystore.Logger2
import dpad.events.SoftKeyManager
import util.state.SequenceState
import com.milalia.eptt.android.dialog.showYesNoDialog

/**
 * Shows the list of recent calls on D-pad devices, keeps the list focus in sync and navigates
 * to the playback and compose screens.
 */
class CalbeVoFragment : BaseRecentListFragment() {

    @Inject
    lateinit var dpadSoftKeyMng: SoftKeyManager

    @Inject
    lateinit var toolbarController: ESChatToolbarController

    @Inject
    lateinit var navigation: ESChatNavigation

    @Inject
    lateinit var dpadDevice: DpadDevice

    @Inject
    lateinit var screenActions: ScreenActionsController

    /**
     * Track focus selection.
     */
    @Inject
    lateinit var listFocusUseCase: SequenceState

    /**
     * Set on every list emission and read lazily by the showAction lambda in layout, so the
     * action's visibility follows the latest list.
     */
    private var hasRecentCalls = false
    /**
     * Set when the drawer opens and cleared by seekTo, which drops exactly one focus change.
     */
    private var skipNextFocus = false
    /**
     * Kept so that onDestroyView can unregister the same observer instance it registered.
     */
    private var datasetObserver: RecyclerView.AdapterDataObserver? = null
    private var toolbarJob: Job? = null

    /**
     * Screen action group offering to clear the recents while the list is not empty.
     */
    private val layout
        get() = com.milalia.eptt.android.dpad.actions.dsl.action_group {
            screenId = ESChatScreen.RecentList.id
            Debugger.v("DRF", "screenId=$screenId")
            action {
                // handleOptionsMenuSelection matches the toolbar's action events against this same
                // view id.
                startIndex = R.id.screen_action_empty_recents
                endIndex = R.string.clear_recents
                showAction = {
                    hasRecentCalls
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Debugger.i("DRF", "onViewCreated")

        // Observe the recent call list from the ViewModel.
        Debugger.v("DRF", "observeRecentList")
        recentListViewModel.recentsData.observe(viewLifecycleOwner, Observer { list ->
            Debugger.v("DRF", "received recent list size=${list.size}")
            // Updated before the action is added or removed, so the showAction lambda reads the
            // state of this emission.
            hasRecentCalls = list.isNotEmpty()

            if (hasRecentCalls) {
                screenActions.addAction(layout)
            } else {
                screenActions.removeAction(layout)
            }

            if (listFocusUseCase.focus == -1L) {
                Debugger.v("DRF", "focus is not set, select first recent")
                // A focus of -1L means nothing is focused yet. With an empty list it stays -1L, so
                // the first recent is picked on a later emission. It reads viewAdapter.items,
                // not the list just received.
                listFocusUseCase.focus = viewAdapter.items.firstOrNull()?.entry?.id ?: -1L
                scrollToFocusedEntry()
            }
        })

        // Restore the list focus when the toolbar drawer closes.
        Debugger.v("DRF", "setupView")
        // The returned job is cancelled in onDestroyView.
        toolbarJob = requestFocusAfterDrawerClose(toolbarController) { open ->
            Debugger.v("DRF", "onDrawerStateChange open=$open")
            // Either branch may run: closing restores focus to the focused row, and opening arms
            // skipNextFocus.
            if (!open && view != null) {
                Debugger.v("DRF", "setRecentFocus")
                // No row takes focus when the focused entry has no laid-out view holder. Matching
                // by item id depends on the adapter reporting stable ids.
                binding.recyclerView.findViewHolderForItemId(getFocusedId())?.itemView?.requestFocus()
            } else if (open) {
                // Ignore the next focus change caused by the open drawer.
                skipNextFocus = true
            }
        }

        // Also called from onResume, so the default soft keys come back after the screen returns.
        setSoftKeyState()

        Debugger.v("DRF", "observeScreenActionEvents")
        // repeatOnLifecycle cancels collection on STOP and restarts it on the next START, so
        // toolbar actions are ignored while the fragment is stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                toolbarController.actionEvents.collect { handleOptionsMenuSelection(it.viewId) }
            }
        }

        Debugger.v("DRF", "setupDatasetObserver")
        // Only onChanged is overridden, so full-dataset notifications re-scroll and reselect, but
        // item-range notifications do not.
        datasetObserver = object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                scrollToFocusedEntry()
                selectRecentCall(getFocusedId())
            }
        }
        viewAdapter.registerAdapterDataObserver(datasetObserver!!)

        bindSoftKeyListener(KyoceraSoftKeyManager.INSTANCE)
        // The menu soft key opens the toolbar drawer with an empty trigger.
        launchKyoceraMenuSoftKey {
            toolbarController.openDrawer(
                trigger = "",
                open = true,
            )
        }

        Debugger.v("DRF", "setup processKeyCode")
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Device key events go to a collector built around this fragment, and only while
                // STARTED.
                dpadDevice.keyEvents.collect(RecentKeyCodeCollector(this@CalbeVoFragment))
            }
        }

    }

    override fun onResume() {
        super.onResume()
        Debugger.i("DRF", "onResume")

        // Re-scrolls on resume, because the list may have changed while the fragment was paused.
        scrollToFocusedEntry()

        setSoftKeyState()
    }

    /**
     * Returns an entry id, with -1L meaning nothing is focused yet.
     */
    fun getFocusedId(): Long {
        return listFocusUseCase.focus
    }

    /** The focused row is the list's position, as the adapter asks for it. */
    override fun getPosition(): Long = getFocusedId()

    override fun onListUpdated() {
        Debugger.v("DRF", "onListAdapter")
        scrollToFocusedEntry()
        selectRecentCall(getFocusedId())
    }

    fun scrollToFocusedEntry() {
        // Move the recycler view to focused entry
        val focus = getFocusedId()
        Debugger.v("DRF", "scrollToFocusedEntry focus=$focus,pos=${viewAdapter.indexOfItem(focus)}")
        // The id is converted to an index first. For example, focus id 42 stored at adapter index
        // 3 scrolls to position 3.
        binding.recyclerView.scrollToPosition(viewAdapter.indexOfItem(getFocusedId()))
    }

    private fun selectRecentCall(id: Long) {
        Debugger.v("DRF", "selectRecentCall $id")
        // Returns early when the id already matches the adapter's selected entry, so repeated
        // focus events do not toggle it again.
        if (id == viewAdapter.selectedEntry?.id) return
        // Dispatchers.Main posts the block instead of running it inline, so the focus update and
        // selection happen after this method returns.
        lifecycleScope.launch(Dispatchers.Main) {
            // The focus is stored even when no item has this id; selection then just does nothing.
            listFocusUseCase.focus = id
            Debugger.i("RLV", "select $id")
            viewAdapter.items.find { item ->
                item.entry.id == id
            }?.let { call ->
                Debugger.i("RLV", "select: found call")
                // Selection toggles only when the item exists and its index is not -1.
                viewAdapter.indexOfItem(id).takeIf { it > -1 }?.let { index ->
                    Debugger.i("RLV", "select: found position")
                    viewAdapter.toggleSelection(call, index)
                }
            }
        }
    }

    override fun seekTo(id: Long) {
        Debugger.v("DRF", "onFocusChanged $id")
        // On the recents screen with no pending skip, the entry is selected. A pending skip is
        // consumed instead, on any screen. Off the recents screen with no skip, nothing happens.
        if (navigation.currentScreen == ESChatScreen.RecentList && !skipNextFocus) {
            selectRecentCall(id)
        } else if (skipNextFocus) {
            skipNextFocus = false
        }
    }

    override fun onItemClicked(recentCall: AbstractCallHistEntry) {
        Debugger.v("DRF", "onPlayClick ${recentCall.id}")
        // Navigation happens only when the play handler reports that the playback screen should be
        // shown.
        if (handlePlayClick(recentCall).showPlayBackScreen) {
            navigation.navigateTo(ESChatScreen.Playback)
        }
    }

    override fun onGroupsUpdated(
        callHistEntry: Array<UiMessageReceiver>?,
        selectedEntry: GroupList.Entry?
    ) {
        Debugger.v(
            "DRF",
            "sendMessage ${callHistEntry?.size} ${selectedEntry?.id}"
        )
        // The message is sent first, and the compose screen is opened whether or not either
        // argument is null.
        sendMessage(callHistEntry, selectedEntry)
        navigation.navigateTo(ESChatScreen.Compose)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Debugger.v("DRF", "onDestroyView")

        Debugger.v("DRF", "cleanUpFragmentResources")
        bindSoftKeyListener(null)

        // unregister observers.
        viewAdapter.selectionTracker.unregister(this)
        // The null check keeps a second teardown from calling unregister with a null observer.
        if (datasetObserver != null) {
            viewAdapter.unregisterAdapterDataObserver(datasetObserver!!)
        }
        datasetObserver = null

        toolbarJob?.cancel()
        toolbarJob = null

        // Removes the list observer so it cannot fire against an unbound binding.
        recentListViewModel.recentsData.removeObservers(viewLifecycleOwner)
        binding.unbind()

        // Passes a newly built layout, just as the list observer does when it removes the action.
        screenActions.removeAction(layout)
    }

    private fun setSoftKeyState() {
        // The default soft keys are shown only on D-pad devices; elsewhere this does nothing.
        if (dpadDevice.isDpadEnabled()) {
            Debugger.v("DRF", "setSoftKeyState")
            val window = activity?.window
            dpadSoftKeyMng.showSoftKey(SoftKeyStates.DEFAULT, window)
        }
    }

    private fun handleOptionsMenuSelection(actionId: Int) {
        // Only the empty-recents action is handled; any other view id is ignored.
        when (actionId) {
            R.id.screen_action_empty_recents -> handleOptionsMenuSelectionDeleteAll()
        }
    }

    private fun handleOptionsMenuSelectionDeleteAll() {
        Debugger.i("DRF", "handleOptionsMenuSelectionDeleteAll show delete dialog")
        dialogFactory.showYesNoDialog(
            getString(R.string.confirm_delete_all_recents_title),
            getString(R.string.confirm_delete_all_recents_msg),
            getString(R.string.ok),
            {
                // postValue delivers the empty list later on the main thread. The observer then
                // clears hasRecentCalls and removes the clear action without waiting for the
                // deletion to report back.
                recentListViewModel.deleteAllRecentCalls()
                // Clear the observed list right away.
                recentListViewModel.recentsData.postValue(emptyList())
            },
            getString(R.string.cancel),
            { dialogFactory.dismissDialog("TAG_DELETE_RECENTS_ALL") },
            "TAG_DELETE_RECENTS_ALL"
        )
    }

    /**
     * Opens the same delete-all confirmation that the toolbar action opens, for the fragment that
     * is passed in.
     */
    companion object {
        /** The empty-recents screen action: asks before deleting every recent call. */
        @JvmStatic
        fun onEmptyRecentList(fragment: CalbeVoFragment) = fragment.handleOptionsMenuSelectionDeleteAll()
    }

}
