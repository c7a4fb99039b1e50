/*
 * Shows the group list in a RecyclerView and keeps it in step with shared view models for
 * selection, search, presence refresh and calls. onCreateView inflates the binding. onViewCreated
 * then builds the adapter, fetches the activity- and parent-scoped view models, and installs
 * observers that push filtered lists, search results, selections and configuration changes into
 * the adapter and the options menu. The adapter's entries, searchResults and selectedGroup are
 * shared state, written both by these observers and by GroupListPresenter, which gets this
 * fragment as its view. Search text goes from the SearchView through queryTextChange into the
 * filter use case and searchString, whose observer starts a list-management search.
 */
package com.milalia.eptt.android.fragment

import channellist.GroupListUseCase
import channellist.VoiceStateHandler
import ui.decorate
import android.os.Bundle
import android.view.ContextMenu
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.renvetro.eptt.android.R
import com.milalia.eptt.android.adapter.GroupListAdapter
import com.milalia.eptt.android.contextmenus.GroupListContextMenu
import com.milalia.eptt.android.di.base.BaseFragment
import com.milalia.eptt.android.domain.DefaultCalleeUseCase
import com.milalia.eptt.android.domain.RefreshPresenceUseCase
import com.milalia.eptt.android.util.messaging.MessagingDestination
import com.milalia.eptt.android.util.view.LinearLayoutManagerWithSmoothScroller
import com.milalia.eptt.android.viewmodel.GroupListViewModel
import com.milalia.eptt.android.viewmodel.TabViewModel
import com.milalia.eptt.core.common.Configuration
import com.milalia.eptt.core.common.GroupList
import com.milalia.eptt.core.common.ListManagementResponse
import com.milalia.eptt.jcommon.Debugger
import app.injection.ChatServiceConnection
import app.databinding.GroupListBinding as GroupListFragBinding
import app.diff.ItemDiffCallback
import app.groupchat.ChannelSelected
import app.groupchat.InvalidSelection
import app.groupchat.SelectorAttachedFlag
import app.groupchat.SharedFragmentViewModel
import app.history.ChatHistoryStore
import app.ui.GroupListPresenter
import app.ui.MessageStatusInfo
import javax.inject.Inject
import app.map.state.MapViewModel
import app.messaging.MessagingEvent
import app.fragment.listeners.SearchQueryListener
import app.ui2.GroupListCallback
import app.ui2.GroupListSwipeCallback
import tasks.GroupRemovalTask
import app.state.CoreStateAccessor
import app.viewstate.ComposeViewState
import app.viewstate.CreateGroupViewState
import app.viewstate.GroupListViewState

/**
 * Group list fragment
 */
@Suppress("MagicNumber")
class GroupListFragment : BaseFragment(GroupListViewState), GroupListUseCase, MessageStatusInfo,
    VoiceStateHandler, GroupListCallback {

    /**
     * Consulted when the group list changes: a pending defaultCalleeSet flag is consumed there and
     * triggers onSdkConfigurationChanged.
     */
    @Inject
    lateinit var defaultCalleeUsc: DefaultCalleeUseCase

    /**
     * Only handed to the GroupListAdapter constructor.
     */
    @Inject
    lateinit var grpMemberUtilImpl: ChatHistoryStore

    /**
     * Drives the lazy ItemTouchHelper; it gets its adapter and listener in onViewCreated and loses
     * both in onDestroyView.
     */
    @Inject
    lateinit var swipeCallBack: GroupListSwipeCallback

    /**
     * Presenter whose view is this fragment while a view exists; populateContextMenu stores the
     * pressed group on it and onContextItemSelected reads it back.
     */
    @Inject
    lateinit var menuHandler: GroupListPresenter

    /**
     * Scoped to this fragment; used for the tab title and the userInfoQueue post from the map
     * item.
     */
    private val tabViewModel: TabViewModel by viewModels { viewModelFactory }

    /**
     * Activity-scoped, so other fragments of the activity share it; it is assigned in
     * onViewCreated, and queryTextChange checks isInitialized because it can be called earlier.
     */
    lateinit var viewModel: GroupListViewModel

    /**
     * Activity-scoped; receives the group chosen with the show_on_map context item.
     */
    private lateinit var showMapViewModel: MapViewModel

    /**
     * Assigned only when a parent fragment exists, scoped to that parent; stays null otherwise.
     */
    var groupViewModel: SharedFragmentViewModel? = null

    /**
     * Created in onCreateView and unbound in onDestroyView.
     */
    lateinit var binding: GroupListFragBinding

    /**
     * Rebuilt on every onViewCreated, so each new view gets a fresh adapter.
     */
    lateinit var viewAdapter: GroupListAdapter

    /** The adapter holds the selected group (GroupListPresenter sets it) and redraws the rows. */
    fun getSelectionModel(): GroupListAdapter = viewAdapter
    /**
     * Returns the same adapter instance as getSelectionModel.
     */
    fun getListAdapter(): GroupListAdapter = viewAdapter

    /**
     * Lazy so that swipeCallBack is injected before the helper is built; one helper per fragment
     * instance is reattached to each new RecyclerView.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    protected val itemTouchHelper = lazy { ItemTouchHelper(swipeCallBack) }

    /**
     * Configuration cached from the view model
     */
    private var configuration: Configuration? = null

    /**
     * Cached in onPrepareOptionsMenu so the configuration observer can toggle it later; while
     * null, those safe calls do nothing.
     */
    private var createGroupMenuItem: MenuItem? = null
    private var searchMenuItem: MenuItem? = null

    /**
     * Kept so that onPrepareOptionsMenu can restore the clear-selection item's visibility whenever
     * the menu is rebuilt.
     */
    var clearSelectionVisible: Boolean = false
    var clearSelectionMenuItem: MenuItem? = null

    /**
     * A pull-down forces a presence refresh, then hides the spinner at once instead of waiting for
     * the refresh to finish.
     */
    private val swipeRefreshListener: SwipeRefreshLayout.OnRefreshListener =
        SwipeRefreshLayout.OnRefreshListener {
            refreshPresenceUseCase.refreshPresence(
                true,
                RefreshPresenceUseCase.UiRequestReason.SwipeDownGroupList,
            )
            binding.run { groupSwipeRefresh.isRefreshing = false }
        }

    override fun onPause() {
        super.onPause()
        // Runs applyToUtil on the filter use case, the same call queryTextChange makes while a
        // search is pending.
        viewModel.groupFilterUseCase.applyToUtil()
    }

    /**
     * The order matters: the adapter must exist before any observer writes to it, and viewModel is
     * assigned only when an activity is present, which the later calls on it need.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.groupList.apply {
            // Seeded with the call view model's selected group, so the highlight survives the view
            // being recreated.
            viewAdapter = GroupListAdapter(this@GroupListFragment, grpMemberUtilImpl, uiTunables).apply {
                selectedGroup = callViewModel.originateCallGroups.selectedGroup
            }

            layoutManager = LinearLayoutManagerWithSmoothScroller()
            setHasFixedSize(true)
            decorate()
            adapter = viewAdapter
            itemTouchHelper.value.attachToRecyclerView(this)

            // Gives the swipe callback the adapter it acts on; cleared again in onDestroyView.
            swipeCallBack.groupAdapter = this@GroupListFragment.viewAdapter
        }

        // Scoping to the parent fragment lets sibling fragments under the same parent share this
        // view model.
        parentFragment?.let {
            groupViewModel =
                ViewModelProvider(it, viewModelFactory).get(SharedFragmentViewModel::class.java)
        }
        activity?.let {
            showMapViewModel =
                ViewModelProvider(it, viewModelFactory).get(MapViewModel::class.java)
        }

        activity?.let {
            viewModel = ViewModelProvider(it, viewModelFactory).get(GroupListViewModel::class.java)
        }
        viewModel.loadInitialState()

        listManagerViewModel.registerListeners(true)

        // A long press on a row opens the context menu, which populateContextMenu fills and
        // onContextItemSelected handles.
        registerForContextMenu(binding.groupList)
        viewAdapter.run {
            // The fragment observes the adapter's attached and selected events until onDestroyView
            // unregisters it.
            attachedObservers.register(this@GroupListFragment)
            selectedObservers.register(this@GroupListFragment)
        }

        swipeCallBack.listener = this@GroupListFragment
        binding.groupSwipeRefresh.setOnRefreshListener(swipeRefreshListener)
        menuHandler.view = this@GroupListFragment

        // Each new selection goes through selectGroup, which records it, highlights it and scrolls
        // to it.
        viewModel.selectedGroupLiveData.observe(viewLifecycleOwner) { entry ->
            Debugger.s(TAG, "onViewCreated viewModel.selectedGroup id=${viewModel.selectedGroupLiveData.value?.id} name=${viewModel.selectedGroupLiveData.value?.name}")
            selectGroup(entry)
        }

        // Replaces the adapter's searchResults and drops a selection whose id is not among them;
        // for example, results [5, 7] with group 9 selected clear the selection in both the
        // adapter and the call view model, and an empty list always clears it.
        viewModel.entryIdsLiveData.observe(viewLifecycleOwner) { entryIds ->
            viewAdapter.run {
                searchResults.clear()
                searchResults += entryIds
                Debugger.i("GLA", "clearInvalidSelections")
                // if current selection not in searchResults, clear it
                if (!searchResults.any { it == selectedGroup?.id }) {
                    selectedGroup = null
                    (listener as GroupListFragment).callViewModel.clearSelection(1)
                }
            }
        }

        // Filtered-out groups are dropped. The diff is calculated before entries is replaced,
        // because the callback compares the old entries with the new ones; dispatchUpdatesTo then
        // redraws only the changed rows.
        viewModel.groupList.observe(viewLifecycleOwner) { groupList ->
            viewAdapter.run {
                val visibleGroups = groupList.filter { !it.filteredOut }
                val diffUtilCallback = ItemDiffCallback(entries, visibleGroups, commonUseCase)
                DiffUtil.calculateDiff(diffUtilCallback).run {
                    entries.removeAll(entries)
                    entries += visibleGroups
                    dispatchUpdatesTo(viewAdapter)
                }

                // csmAttached is recomputed on every list update from whether the selected channel
                // is active.
                csmAttached = (listener as GroupListFragment)
                    .viewModel
                    .isSelectedChannelActive()

                // defaultCalleeSet acts as a one-shot flag: it is cleared before
                // onSdkConfigurationChanged runs, so only the first list update after it is set
                // reapplies the configuration.
                defaultCalleeUsc.run {
                    if (defaultCalleeSet) {
                        defaultCalleeSet = false
                        Debugger.i("DCUC", "checkDefaultCallee")
                        onSdkConfigurationChanged(commonState.configuration)
                    }
                }
            }
        }

        // Selector events either set the adapter's attached flag, select a channel the same way
        // selectGroup does but without scrolling, or show a toast naming the invalid channel.
        viewModel.selectedEventLiveData.observe(viewLifecycleOwner) { event ->
            Debugger.i(TAG, "observeClassicGroupChannelSelectorEvents event=$event")
            when (event) {
                is SelectorAttachedFlag -> viewAdapter.setCsmAttached(event.isAttached)
                is ChannelSelected -> event.group.also {
                    callViewModel.addSelectedEntry(it, false)
                    viewAdapter.selectGroupByChannel(it)
                }
                is InvalidSelection -> getString(
                    R.string.invalid_channel_selection,
                    event.channel
                )
                    .also { showToast(this, it) }
            }
        }

        // Seeded from the use case so that the search observer and the menu have a configuration
        // before configurationLiveData emits.
        configuration = viewModel.commonUseCase.configuration

        viewModel.configurationLiveData.observe(viewLifecycleOwner) {
            configuration = it
            // The create-group item follows the flag at index 4 of featureKeys; a null
            // configuration hides it.
            createGroupMenuItem?.isVisible = it?.let { config -> config.featureKeys[4] } ?: false
        }

        // Non-empty results replace the filter use case's groups with entries carrying only a name
        // and an id, then the list is refreshed; null or empty results show the no-results message
        // instead. Neither happens unless the fragment is active.
        listManagerViewModel.lmEntries.observe(viewLifecycleOwner) { results ->
            if (!results.isNullOrEmpty() && isFragmentActive()) {
                val filteredList = arrayListOf<ListManagementResponse.LmEntry>().apply {
                    addAll(results)
                }

                viewModel.groupFilterUseCase.run {
                    val entries = filteredList.map {
                        GroupList.Entry().apply {
                            name = it.name
                            id = it.id
                        }
                    }
                    groups.clear()
                    groups.addAll(entries)
                }
                viewModel.refreshGroups()
            } else if (isFragmentActive()) {
                getString(R.string.no_search_results).also {
                    showMessage(0, it)
                }
            }
        }

        // A search starts only with a configuration, an active fragment, a non-empty query,
        // featureKeys[4] set, and either more than 2 characters or expanded set. For example, "ab"
        // is skipped unless expanded is set, and "abc" is searched. expanded is reset after each
        // search, so the short-query bypass works only once.
        viewModel.searchString.observe(viewLifecycleOwner) { query ->
            configuration?.also { configuration ->
                if (isFragmentActive() && !query.isNullOrEmpty() && configuration.featureKeys[4] &&
                    (query.length > 2 || viewModel.groupFilterUseCase.expanded)) {
                    listManagerViewModel.searchGroup(query)
                    viewModel.groupFilterUseCase.expanded = false
                } else {
                    Debugger.w(TAG, "observeSearchString skip")
                }
            } ?: Debugger.w(TAG, "observeSearchString null config")
        }

        // Every emission, true or false, forces a presence refresh; only a started call collapses
        // the search view, with queryTextChange as the callback that receives the query and delay.
        callViewModel.started.observe(viewLifecycleOwner) { started ->
            refreshPresenceUseCase
                .refreshPresence(
                    true,
                    RefreshPresenceUseCase.UiRequestReason.ClassicModeGroupCallStarted)

            if (started) {
                Debugger.i(TAG, "observeGrpCallStarted")
                searchMenuItem?.let { searchMenuItem ->
                    collapseSearchView(searchMenuItem) { query, delay ->
                        queryTextChange(query, delay)
                    }
                }
            }
        }

        // Any selection event other than this screen's viewState clears the selection in the call
        // view model and the adapter and hides the clear-selection item.
        callViewModel.pttSelectionLiveData.observe(viewLifecycleOwner) { event ->
            if (event != viewState) {
                callViewModel.clearSelection(1)
                viewAdapter.selectedGroup = null
                clearSelectionVisible = false
                clearSelectionMenuItem?.run{ isVisible = false }
            }
        }

        observeOffTabNavigation()
        // Swipe refresh is enabled from the PTT-allowed state read once here.
        handlePttAllowed(commonUseCase.isPttAllowed)
    }

    private fun handlePttAllowed(pttAllowed: Boolean) {
        binding.groupSwipeRefresh.isEnabled = pttAllowed
    }

    /**
     * True only when the group's id matches the default group's id and the default callee type is
     * 1.
     */
    fun isDefaultCallee(group: GroupList.Entry): Boolean =
        DefaultCalleeUseCase.getDefaultGroup()?.id == group.id && DefaultCalleeUseCase.getDefaultCalleeType() == 1

    /**
     * A null menu adds nothing. The group is stored on the presenter first, so the later item
     * click acts on it; every shown item goes into CONTEXT_MENU_GROUP, which lets
     * onContextItemSelected ignore other menus' items.
     */
    fun populateContextMenu(menu: ContextMenu?, group: GroupList.Entry, isDefaultCallee: Boolean) {
        menu?.also { contextMenu ->
            menuHandler.run {
                this.selectedGroup = group
                GroupListContextMenu.groupListMenu
                    .build(common, group, defaultCallee, isDefaultCallee)
                    .menus
                    .filter { it.show }
                    .forEach { contextMenu.add(CONTEXT_MENU_GROUP, it.id, 0, it.title) }
            }
        }
    }

    /**
     * Records the entry in the call view model, highlights it in the adapter and scrolls to it if
     * it is in entries; when it is absent, indexOfFirst gives -1 and no scroll happens.
     */
    fun selectGroup(entry: GroupList.Entry) {
        Debugger.s(TAG, "selectGroup id=${entry.id} name=${entry.name}")
        callViewModel.addSelectedEntry(entry, false)
        viewAdapter.selectGroupByChannel(entry)

        viewAdapter.entries.indexOfFirst { it.entry.id == entry.id }
            .takeIf{ it > -1 }
            ?.also {
                try {
                    // An IndexOutOfBoundsException from scrolling is swallowed, leaving the list
                    // where it was.
                    binding.groupList.scrollToPosition(it)
                } catch (ex: IndexOutOfBoundsException) { }
            }
    }

    override fun onContextItemSelected(item: MenuItem): Boolean {
        // Items from any other menu group are left for other handlers.
        if (item.groupId != CONTEXT_MENU_GROUP) {
            return false
        }

        menuHandler.run {
            when (item.itemId) {
                // The presenter's view is this fragment, hence the cast used to reach its
                // navigation and view models.
                R.id.send_group_message -> view?.let {
                    val group = selectedGroup
                    val fragment = it as GroupListFragment
                    fragment.orientationManager.navigate(
                        ComposeViewState,
                        true,
                        fragment.messageViewModel.createEvent(
                            MessagingEvent(MessagingDestination.GROUP_CHANNEL_LIST, group)))
                }
                R.id.show_on_map -> view?.let {
                    val group = selectedGroup
                    val fragment = it as GroupListFragment
                    fragment.tabViewModel.userInfoQueue.postValue(3)
                    fragment.showMapViewModel.onGroupSelected(group)
                }
                // Both items share one branch: the dialog is asked to set blocked to the opposite
                // of the group's current state.
                R.id.block_calls, R.id.unblock_calls -> {
                    val group = selectedGroup
                    dialogUseCase.showBlockGroupDialog(group, !group.blocked)
                }
                R.id.remove_group -> dialogUseCase.showConfirmGroupRemovalDialog(selectedGroup)
                R.id.delete_group -> dialogUseCase.showConfirmGroupDeleteDialog(selectedGroup)
                R.id.set_default_callee -> {
                    defaultCallee.setDefaultCallee(selectedGroup)
                    updateSelection(true)
                }
                R.id.remove_default_callee -> {
                    defaultCallee.setDefaultCallee(null)
                    updateSelection(false)
                }
                R.id.hide_group -> {
                    val group = selectedGroup
                    // With no bound service, hiding does nothing.
                    if (ChatServiceConnection.bound) {
                        // The group is hidden through the bound service. The removal task is
                        // queued only when the service knows the group. If there is no list
                        // client, error 17 goes to the list management callbacks instead.
                        ChatServiceConnection.serviceCore?.service?.coreManager?.let { service ->
                            if (service.groupExists(group.id, group.name)) {
                                service.conversationManager?.let { listManager ->
                                    val listDispatcher = listManager.service.coreClient.listManager
                                    if (listDispatcher != null) {
                                        listDispatcher.executor.submit(GroupRemovalTask(listDispatcher, group))
                                    } else {
                                        listManager.callbacks.onListManagementError(17, null)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        return false
    }

    /**
     * Observers, listeners and the presenter link are detached before the binding is unbound and
     * the superclass destroys the view.
     */
    override fun onDestroyView() {
        super.removeObservers()
        listManagerViewModel.lmEntries.removeObservers(viewLifecycleOwner)
        callViewModel.started.removeObservers(viewLifecycleOwner)
        stopScrollAndDetach(binding.groupList)
        swipeCallBack.listener = null
        swipeCallBack.groupAdapter = null
        viewAdapter.run {
            attachedObservers.unregister(this@GroupListFragment)
            selectedObservers.unregister(this@GroupListFragment)
        }

        binding.groupSwipeRefresh.setOnRefreshListener(null)
        menuHandler.view = null
        binding.unbind()
        super.onDestroyView()
    }

    /**
     * Each resume enables the options menu, requests an immediate presence refresh and resets the
     * tab title.
     */
    public override fun onResume() {
        super.onResume()

        setHasOptionsMenu(true)
        refreshPresenceUseCase.refreshPresenceAfterDelay(0L, false, RefreshPresenceUseCase.UiRequestReason.OnResumeGroupListFragment)
        tabViewModel.tabTitle.value = getString(R.string.groups_fragment)

        // Preserve the selected channel
        Debugger.s(TAG, "applyCurrentCsmSelectedChannel id=${viewModel.selectedGroupLiveData.value?.id} name=${viewModel.selectedGroupLiveData.value?.name}")
        // An active channel is reselected from the live data when it holds a value; otherwise the
        // view model reapplies the current channel selection.
        if (viewModel.isSelectedChannelActive()) {
            viewModel.selectedGroupLiveData.value?.also { selectGroup(it) } ?: viewModel.applyCurrentChannelSelection()
        }

        updatePttButtonDisplay()
        // Refresh the default callee highlight
        defaultCalleeUsc.run {
            // The highlight is refreshed only when a default callee exists without a default
            // group. If the cached callee is not in entries, highlightItem receives -1.
            viewModel.cachedDefaultCallee?.also { callee ->
                if (DefaultCalleeUseCase.hasDefaultCallee() && DefaultCalleeUseCase.getDefaultGroup() == null) {
                    Debugger.i(TAG, "refreshGroupDefaultCallee refresh UI groupDc")
                    viewAdapter.run {
                        highlightItem(entries.indexOfFirst { it.entry.id == callee.id })
                    }
                }
            } ?: Debugger.w(TAG, "refreshGroupDefaultCallee null cachedDefaultCallee")
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        Debugger.v(TAG, "onCreateOptionsMenu")
        // A fragment that is no longer added inflates no menu.
        if (!isAdded) {
            return
        }
        inflater.inflate(R.menu.menu_groups, menu)
    }

    /**
     * Runs on every menu rebuild, so it caches the items again and reapplies their visibility from
     * configuration and clearSelectionVisible.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        if (!isFragmentActive()) return

        createGroupMenuItem = menu.findItem(R.id.create_group_menu_item)
        createGroupMenuItem?.run { isVisible = configuration?.let { it.featureKeys[4] } ?: false }

        searchMenuItem = menu.findItem(R.id.app_bar_search)
        searchMenuItem?.isVisible = true

        clearSelectionMenuItem = menu.findItem(R.id.clear_selection)
        clearSelectionMenuItem?.isVisible = clearSelectionVisible

        val searchView = searchMenuItem?.actionView as? SearchView

        searchView?.run {
            maxWidth = Int.MAX_VALUE

            // Only a SearchView without a parent gets a new SearchQueryListener, built with this
            // fragment and 2; one that already has a parent has its child views removed instead.
            if (parent != null) {
                removeAllViews()
            } else {
                setOnQueryTextListener(SearchQueryListener(this@GroupListFragment, 2))
            }

            // A saved query is restored by expanding the view and setting the query with submit
            // true; expanded is then reset.
            if (!viewModel.searchQuery.value.isNullOrEmpty()) {
                isIconified = false
                isFocusable = false
                searchMenuItem?.expandActionView()
                clearFocus()
                setQuery(viewModel.searchQuery.value, true)
                viewModel.groupFilterUseCase.expanded = false
            }
        }
    }

    /**
     * Called from text change listener.
     *
     * Sets the search string for filtering.
     *
     * @param query New search string
     * @param delay Delay in milliseconds for starting search
     */
    fun queryTextChange(query: String?, delay: Long) {
        Debugger.s(TAG, "queryTextChange=$query delay=$delay isInit=${::viewModel.isInitialized}")
        // Calls that arrive before onViewCreated assigns viewModel do nothing.
        if (::viewModel.isInitialized) {
            with(viewModel) {
                // Uses the latest emitted configuration; with none, enabled is false.
                val enabled = configurationLiveData.value?.let { value -> value.featureKeys[4] } ?: false
                groupFilterUseCase.run {
                    // The emptiness check runs before trimming, so "  ab " becomes "ab", and null
                    // or "" become an empty title.
                    val filter = if (query.isNullOrEmpty()) null else query.trim()
                    Debugger.i("GFUC", "setting filterString=$title")
                    title = filter ?: ""
                    // Earlier list-management results are dropped on every change of the query.
                    groups.clear()
                    if (pendingSearch != null) {
                        applyToUtil()
                    }
                    title?.let { filterString ->
                        if (filterString.isNotEmpty() && (filterString.length > 2 || delay == 0L) && enabled) {
                            // Hand the search string on once the delay has passed
                            val search = Runnable {
                                state?.let { (it as GroupListViewModel).searchString.postValue(filterString) }
                            }
                            pendingSearch = search
                            if (ChatServiceConnection.bound) {
                                ChatServiceConnection.serviceCore?.service?.coreManager?.handler?.postDelayed(search, delay)
                            }
                        } else {
                            state?.let { (it as GroupListViewModel).searchString.postValue(filterString) }
                        }
                    }
                    // The loading flag follows featureKeys[4], whatever the query.
                    loading = enabled
                }

                // Storing the query lets onPrepareOptionsMenu restore it into the SearchView
                // later.
                searchQuery.postValue(groupFilterUseCase.title)
                refreshGroups()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.create_group_menu_item -> {
                orientationManager.navigate(
                    CreateGroupViewState,
                    true,
                    true)
                return true
            }
            // Clears the selection the same way the PTT selection observer does.
            R.id.clear_selection -> {
                callViewModel.clearSelection(1)
                viewAdapter.selectedGroup = null
                clearSelectionVisible = false
                clearSelectionMenuItem?.isVisible = false
                return true
            }
        }

        return false
    }

    companion object {
        /** The screen's flags (it has none), as its listeners read them. */
        const val classFlags = 0
        /**
         * Equal to classFlags, which is 0.
         */
        const val INDEX_NOT_YET = classFlags
        private const val TAG = "GLF"

        /** A search query for the fragment (SearchQueryListener). */
        @JvmStatic
        fun queryTextChange(frag: GroupListFragment, query: String?, delay: Long) =
            frag.queryTextChange(query, delay)

        /**
         * Shared by populateContextMenu when adding items and by onContextItemSelected when
         * filtering them.
         */
        private const val CONTEXT_MENU_GROUP = 2
    }

    /**
     * Inflate the layout for this fragment
     */
     override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching, because the fragment manager adds the returned root to the
        // container.
        binding = GroupListFragBinding.inflate(inflater, container, false)
        return binding.root
    }
}
