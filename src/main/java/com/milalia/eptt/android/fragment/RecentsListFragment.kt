/*
 * Shows the recent-calls list inside a tab and connects it to the shared view models, the list
 * adapter and the options menu. onViewCreated gets the tab and map view models, starts the recents
 * view model, registers with the menu result tracker and the adapter's selection tracker, and
 * starts observers; onDestroyView removes those registrations before the view goes away. onResume
 * runs after that setup, sets the tab title, updates the view state and reloads the recents.
 * Clicking a row may open the playback screen, and a group update opens the compose screen. A
 * delete-all menu item, shown only while recents exist, clears everything after a yes/no dialog.
 */
package com.milalia.eptt.android.fragment

import com.milalia.eptt.android.dialog.showYesNoActionDialog
import listeners.RecentsListListener
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.renvetro.eptt.android.R
import com.milalia.eptt.android.common.AbstractCallHistEntry
import com.milalia.eptt.android.di.base.BaseRecentListFragment
import com.milalia.eptt.android.domain.DisplayNameUseCase
import com.milalia.eptt.android.viewState.AppViewStateManager
import com.milalia.eptt.android.viewState.ViewState
import com.milalia.eptt.android.viewmodel.PttActivityViewModel
import com.milalia.eptt.android.viewmodel.TabViewModel
import com.milalia.eptt.core.common.GroupList
import com.milalia.eptt.jcommon.Debugger
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.ui.GroupListListener
import app.map.state.MapViewModel
import app.messaging3.UiMessageReceiver
import app.permissions.ViewStateProvider
import app.viewstate.ComposeViewState
import app.viewstate.PlaybackViewState
import app.viewstate.RecentsListViewState

class RecentsListFragment : BaseRecentListFragment(), GroupListListener, ViewStateProvider,
    RecentsListListener {
    companion object {
        private const val TAG = "RLF"
    }

    /**
     * Scoped to the activity, so every fragment of the same activity that asks for it with this
     * factory gets the same instance.
     */
    private val pttVm by activityViewModels<PttActivityViewModel> { viewModelFactory }

    @Inject
    lateinit var displayNameUseCase: DisplayNameUseCase

    /**
     * Assigned in onViewCreated only when a parent fragment exists. onResume reads it, so it must
     * be set by then.
     */
    lateinit var tabViewModel: TabViewModel

    lateinit var mapViewModel: MapViewModel

    @Inject
    lateinit var viewStateManager: AppViewStateManager


    override fun onResume() {
        Debugger.v(TAG, "onResume")
        super.onResume()
        Q0(true)
        tabViewModel.tabTitle.setValue(getString(R.string.recent_fragment))
        updatePttButtonDisplay()

        recentListViewModel.refreshRecents()
    }

    override fun onGroupsUpdated(groups: Array<UiMessageReceiver>, context: GroupList.Entry?) {
        // The context entry may be null, and it is passed to sendMessage together with the groups.
        // The result goes to the compose navigation as its third argument.
        orientationManager.navigate(ComposeViewState, true, sendMessage(groups, context))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Debugger.v(TAG, "onViewCreated")
        super.onViewCreated(view, savedInstanceState)

        // The tab view model is shared with the parent fragment.
        val tabHolder = parentFragment
        tabHolder?.let {
            tabViewModel = ViewModelProvider(tabHolder, viewModelFactory).get(TabViewModel::class.java)
        }
        activity?.let {
            mapViewModel = ViewModelProvider(it, viewModelFactory).get(MapViewModel::class.java)
        }

        recentListViewModel.onStarted()

        menuHandler.resultTracker.register(this)
        viewAdapter.selectionTracker.register(this)

        Debugger.v(TAG, "observeOffTabNavigation")
        // Bound to the view lifecycle, so the observer is removed with the view. Only a true value
        // triggers the update, and false is ignored.
        pttVm.offTabNavigation.observe(viewLifecycleOwner) { offTabNavigation: Boolean ->
            Debugger.v(TAG, "processOffTabNavigation offTabNavigation=$offTabNavigation")
            if (offTabNavigation) {
                updatePttButtonDisplay()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts when it returns.
            // Each emission rebinds every row through updateNames.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                displayNameUseCase.refreshFlow.collect {
                    updateNames()
                }
            }
        }
    }

    /** Display names changed: every row is bound again and shows the name resolved now. */
    fun updateNames() {
        viewAdapter.notifyDataSetChanged()
    }

    override fun onItemClicked(recentCall: AbstractCallHistEntry) {
        // The returned state carries two flags. showPlayBackScreen decides whether to navigate,
        // and playBackChanged is passed on to the playback navigation.
        val playState = handlePlayClick(recentCall)
        Debugger.i(
            TAG,
            "onPlayClick onPlayClick playState =${playState.showPlayBackScreen} playBackChanged = ${playState.playBackChanged}"
        )
        if (playState.showPlayBackScreen)
            orientationManager.navigate(PlaybackViewState, true, playState.playBackChanged)
    }

    /**
     * The touch list keeps no focused row, so -1 (none) is reported and seekTo does nothing.
     */
    override fun getPosition(): Long = -1

    override fun seekTo(position: Long) {
    }

    fun setDefaultCalleeContact(contactId: Int) {
        Debugger.i(TAG, "listener setDefaultCalleeContact contactId=$contactId")
        val viewModel = recentListViewModel
        // The lookup can return null. The log then shows -1, and the null entry is still passed to
        // setDefaultCallee.
        val entry = viewModel.contactListUseCase.getContactEntry(contactId)
        Debugger.i("RLVM", "setDefaultCalleeContact entryContact.id=${entry?.id ?: -1}  contactId=$contactId")
        viewModel.defaultCalleeUseCase.setDefaultCallee(entry)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        Debugger.v(TAG, "onCreateOptionsMenu")
        // A fragment that is not visible adds nothing, so the delete item appears only for the tab
        // on screen.
        if (!isVisible) return
        inflater.inflate(R.menu.menu_recents, menu)
    }

    fun updatePttButtonDisplay() {
        val isPttPressable =
            callViewModel.originateCall.isPttPressable()
        val canStartCall =
            callViewModel.originateCall.canStartCall()
        Debugger.i(TAG, "updatePttButtonDisplay isPttPressable=$isPttPressable canStartCall=$canStartCall viewState=${viewState.name}")
        // The view state is set only when a call can start and the manager is locked. In that case
        // it is set to this fragment's RecentsListViewState, and in every other case nothing
        // changes.
        if (canStartCall) {
            if (viewStateManager.locked) {
                viewStateManager.setViewState(viewState)
            }
        }
    }

    override fun onDestroyView() {
        menuHandler.resultTracker.unregister(this)
        viewAdapter.selectionTracker.unregister(this)
        // Both trackers are unregistered first, and the binding is released before the base class
        // tears down the view.
        binding.unbind()
        super.onDestroyView()
    }

    /**
     * This fixed value is what updatePttButtonDisplay pushes and what onPrepareOptionsMenu
     * compares against.
     */
    override val viewState: ViewState
        get() = RecentsListViewState

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The dialog runs asynchronously, so true is returned at once to mark the item as
            // handled, whichever button is chosen later.
            R.id.delete_all -> {
                dialogFactory.showYesNoActionDialog(
                    title = getString(R.string.confirm_delete_all_recents_title),
                    message = getString(R.string.confirm_delete_all_recents_msg),
                    positiveText = getString(R.string.ok),
                    {
                        // Clear the list, its selection and the stored recents.
                        val adapter = viewAdapter
                        adapter.setListData(emptyList())
                        // A position of -1 together with null entries means no row is selected or
                        // highlighted.
                        adapter.selectedPosition = -1
                        adapter.selectedEntry = null
                        adapter.highlightedEntry = null
                        // The cast assumes the adapter's listener is a BaseRecentListFragment. Any
                        // other listener type throws ClassCastException here.
                        val listener = adapter.listener as BaseRecentListFragment
                        listener.recentListViewModel.setSelected(-1L)
                        listener.onRecentCallSelected(null)
                        val viewModel = recentListViewModel
                        viewModel.deleteAllRecentCalls()
                        // releaseResources posts the empty list, so observers of the recents
                        // receive it even when this runs off the main thread.
                        viewModel.releaseResources()
                        callViewModel.onRecentSelectionChanged(null)
                    },
                    negativeText = getString(R.string.cancel),
                    {
                        // The tag matches the one the dialog is shown with below, so the same
                        // dialog is dismissed.
                        dialogFactory.dismissDialog("TAG_DELETE_RECENTS_ALL")
                    },
                    tag = "TAG_DELETE_RECENTS_ALL"
                )
                true
            }

            else -> false
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        Debugger.i(
            TAG,
            "onPrepareOptionsMenu isVisible=$isVisible isCurrentViewState=${viewStateManager.currentState.name}"
        )
        // The fragment counts as current if it is visible, if the call view model's state equals
        // its view state (checked only while attached), or if the orientation manager's state
        // does.
        if (isVisible || (activity != null && callViewModel.viewStateLiveData.value == viewState) ||
            orientationManager.viewState == viewState
        ) {
            val deleteAll = menu.findItem(R.id.delete_all)
            if (deleteAll != null) {
                val recents = recentListViewModel.getRecentsData().value
                // A null or empty recents list hides Delete all. A list of three calls shows it.
                deleteAll.isVisible = !(recents == null || recents.isEmpty())
            }
        }
    }
}
