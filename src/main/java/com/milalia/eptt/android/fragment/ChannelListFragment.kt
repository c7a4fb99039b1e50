/*
 * Shows the channel list, lets the user search it, reorder it by hand, mute or unmute receive,
 * pick the TX channel, open messaging and show a group on the map. onCreateView builds the
 * binding, adapter and shared view models. onViewCreated then wires the observers, listeners and
 * the first TX choice, and onDestroyView detaches them again. State flows in through the view
 * model's LiveData and flows, and user actions go back out through channelListViewModel and the
 * use cases. The userSortMode flag and the captured menu items are shared between the menu
 * callbacks and the channelMap observer, which keep menu visibility in step with the list size.
 */
package com.milalia.eptt.android.fragment

import app.state.CallManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ContextMenu
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import app.inputmethod.MultiCallback
import app.call.ChannelItem2 as ChannelItem
import channellist.ChannelFragmentCallbacks
import app.channellist.ChannelItemActions
import app.channellist.ChannelListAdapter
import app.channellist.ChannelListListener
import app.channellist.TouchListenerFactory
import app.ui.ChannelActionListener
import app.ui.ChannelMenuHandler
import com.renvetro.eptt.android.R
import com.milalia.eptt.android.common.ui.ParticipantNames
import com.milalia.eptt.android.di.base.BaseFragment
import com.milalia.eptt.android.domain.ContactListUseCase
import com.milalia.eptt.android.domain.RefreshPresenceUseCase
import com.milalia.eptt.android.domain.channels.ChannelListUseCase
import com.milalia.eptt.android.domain.channels.ChannelListUseCase.TxSelectionType
import com.milalia.eptt.android.domain.emergency.EmergencyUseCase
import com.milalia.eptt.android.reason.SetFocusedCallReason
import com.milalia.eptt.android.util.messaging.MessagingDestination
import com.milalia.eptt.android.util.view.LinearLayoutManagerWithSmoothScroller
import com.milalia.eptt.android.util.view.addDecorations
import com.milalia.eptt.android.util.view.setupDefaultItemAnimator
import com.milalia.eptt.android.viewState.ViewState
import com.milalia.eptt.android.viewmodel.ChannelListViewModel
import com.milalia.eptt.android.viewmodel.TabViewModel
import com.milalia.eptt.core.common.Configuration
import com.milalia.eptt.core.common.GroupList
import com.milalia.eptt.core.common.ListManagementResponse
import com.milalia.eptt.jcommon.Debugger
import app.injection.ChatServiceConnection
import contextmenu.ContextItem
import app.state.CoreStateAccessor
import app.state.ExpiringTask
import app.databinding.ChannelListBinding2 as ChannelListFragBinding
import app.channelevents.ChannelUpdatedEvent as ChannelUpdate
import itemtouch.ItemTouchAttacher
import java.util.LinkedList
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.fragment.listeners.SearchExpandListener
import app.fragment.listeners.SearchQueryListener
import app.fragment.listeners.UiDispatchTask
import app.map.state.MapViewModel
import app.messaging.InCallMessagingEvent
import app.messaging.MessagingEvent
import app.ui.tunable.PlatformFlags
import app.groupchat.ChannelFocused
import app.groupchat.SelectorAttachedState
import app.groupchat.SharedFragmentViewModel
import app.ui2.ChannelListCallback
import app.ui2.ChannelListSwipeCallback
import app.ui2.UserSortListener
import app.ui2.UserSortSwipeCallback
import emergency.EmergencyRxLongPressListener
import utils.UserSortUtil
import app.viewstate.ChannelListViewState
import app.viewstate.CreateGroupViewState
import app.viewstate.MessageViewState as MessagingViewState
import app.viewstate.ViewStateListener

/**
 * Implements the adapter, menu, swipe, touch and view-state callback interfaces, so the adapter,
 * swipe callbacks, menu handler and view-state dispatcher all call back into this one fragment
 * once onViewCreated has registered it.
 */
class ChannelListFragment : BaseFragment(ChannelListViewState),
        ChannelItemActions,
        ChannelListListener,
        ChannelActionListener,
        ChannelFragmentCallbacks,
        TouchListenerFactory,
        ChannelListCallback,
        UserSortListener,
        ViewStateListener {

    /**
     * Holds the last value seen by the configuration observer. It stays null until that first
     * emission, so createTouchListener returns null and the searchString observer ignores input
     * until then.
     */
    private var configuration: Configuration? = null

    /**
     * Shared with sibling fragments through the parent fragment's ViewModelProvider. Swipe-right
     * results are published here and are not handled locally.
     */
    private lateinit var sharedFragmentVm: SharedFragmentViewModel
    @Inject
    lateinit var menuHandler: ChannelMenuHandler


    companion object {
        /** The screen's flags (it has none), as its listeners read them. */
        const val classFlags = 0
        const val DEFAULT_VALUE = classFlags

        /**
         * Scrolls the list to an item's channel id. indexOfChannel returns -1 for an id not in the
         * adapter, and then nothing happens. After a scroll the view model's focused channel is
         * cleared, so the same focus is not applied again, and an IndexOutOfBoundsException from
         * the scroll is swallowed.
         */
        @JvmStatic
        fun scrollToChannel(frag: ChannelListFragment, item: ChannelItem) {
            val channelAdapter = frag.viewAdapter
            val position: Int = channelAdapter.indexOfChannel(item.entry.id)
            if (position > -1) {
                try {
                    frag.binding.recyclerView.smoothScrollToPosition(position)
                    frag.channelListViewModel.setFocusedChannel(null)
                } catch (e: IndexOutOfBoundsException) {
                }
            }
        }

        @JvmStatic
        fun applyFilterString(frag: ChannelListFragment, filterString: String?, delayMs: Long) {
            val model = frag.channelListViewModel

            val configValue = model.configuration.value
            // A missing configuration counts as the feature being off, which blocks the remote
            // search and leaves isLoading false.
            val isAllowed = if (configValue != null) configValue.featureKeys[3] else false

            val scd = model.filterUseCase
            val filterString2: String = filterString?.let { if (it.isEmpty()) null else it.trim() } ?: ""
            Debugger.v("CFUC", "setting filterString=" + scd.label)
            scd.label = filterString2

            scd.items.clear()
            if (scd.refreshTask != null) {
                scd.refresh()
            }
            val searchTerms = scd.label
            if (searchTerms != null) {
                if (searchTerms.isNotEmpty() && (searchTerms.length > 2 || delayMs == 0L) && isAllowed) {
                    // The task is kept in refreshTask, so the next call to this method refreshes
                    // it before it replaces the search.
                    val task = ExpiringTask(2, searchTerms, scd)
                    scd.refreshTask = task
                    // The search is only scheduled while the chat service is bound and its core
                    // and scheduler exist. Otherwise the task is stored but never scheduled.
                    if (ChatServiceConnection.bound) {
                        val connection = ChatServiceConnection.serviceCore
                        if (connection != null) {
                            connection.service.coreManager?.scheduler?.schedule(task, delayMs)
                        }
                    }
                } else {
                    // Routes short or disallowed terms to searchString. The searchString observer
                    // in onViewCreated then decides, under its own rules, whether
                    // listManagerViewModel.searchGroup runs.
                    val listener = scd.tracker
                    if (listener != null) {
                        (listener as ChannelListViewModel).searchString.postValue(searchTerms)
                    }
                }
            }
            // isLoading follows the feature flag alone, even when no task was scheduled because
            // the term was too short.
            scd.isLoading = isAllowed

            // activeChannels keeps the current term, so onPrepareOptionsMenu can restore it into
            // the search view after the menu is rebuilt.
            model.activeChannels.postValue(scd.label)
            model.refreshChannels()
        }
    }

    @Inject
    lateinit var channels: ChannelListUseCase
    @Inject
    lateinit var contactUsecase: ContactListUseCase
    lateinit var binding: ChannelListFragBinding
    lateinit var viewAdapter: ChannelListAdapter
    private lateinit var tabViewModel: TabViewModel
    private lateinit var showMapViewModel: MapViewModel
    /**
     * One MultiCallback instance is reused as the swipe-to-refresh listener. It is set in
     * onViewCreated and cleared in onDestroyView.
     */
    private val onRefreshListener = MultiCallback(6, this)
    @Inject
    lateinit var emergencyUseCase: EmergencyUseCase
    @Inject
    lateinit var swipeCallBack: ChannelListSwipeCallback
    /**
     * The two attachers are created lazily from the injected callbacks. Toggling sort mode
     * attaches one of them to the RecyclerView and detaches the other, so swipe and drag never act
     * on the list at the same time.
     */
    private val swipeLeftItemHelper by lazy { ItemTouchAttacher(swipeCallBack) }
    private val itemTouchHelperUserSort by lazy { ItemTouchAttacher(userSortDragCallback) }
    @Inject
    lateinit var common: CoreStateAccessor
    /**
     * Mirrors the last value of channelListViewModel.userSortEnabled. Only that observer assigns
     * it, so the menu, context menu and channelMap observer all read the same mode.
     */
    private var userSortMode = false
    @Inject
    lateinit var userSortDragCallback: UserSortSwipeCallback
    /**
     * Used only to post the pending navigate-to-channel task from the setupInitialChannelList
     * callback onto the main thread's queue.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * searchMenuItem and the user-sort menu item fields are captured in onPrepareOptionsMenu, so
     * they are null until the menu is first prepared. The channelMap observer changes their
     * visibility directly when the channel count changes.
     */
    private var searchMenuItem: MenuItem? = null
    private var createGroupMenuItem: MenuItem? = null
    @JvmField
    var userSortEnableMenuItem: MenuItem? = null
    @JvmField
    var userSortResetMenuItem: MenuItem? = null
    @JvmField
    var userSortDoneMenuItem: MenuItem? = null

    /**
     * Gives each list row a long-press listener bound to the current configuration, or null while
     * no configuration has arrived yet.
     */
    override fun createTouchListener(item: ChannelItem?): EmergencyRxLongPressListener? = if (configuration != null) {
        EmergencyRxLongPressListener(item, configuration!!, emergencyUseCase)
    } else null

    override fun onAcknowledgeEmergency(channel: ChannelItem) {
        channelListViewModel.channelUseCase.acknowledgeEmergency(channel)
    }

    override fun onDisableRxChannel(channel: ChannelItem) {
        Debugger.v("CHLF", "disableRx gid=" + channel.entry.id +
                ",rx=" + channel.rxState + ",blocked=" + channel.entry.blocked + ",blockable=" + channel.entry.blockable)

        channelListViewModel.setRx(channel, false)
    }

    override fun onEnableRxChannel(channel: ChannelItem) {
        Debugger.v("CHLF", "enableRx gid=" + channel.entry.id +
                ",rx=" + channel.rxState + ",blocked=" + channel.entry.blocked + ",blockable=" + channel.entry.blockable)

        channelListViewModel.setRx(channel, true)
    }


    /**
     * Inflates the channel menu only while the fragment is attached. Visibility is set later in
     * onPrepareOptionsMenu.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        Debugger.v("CHLF", "onCreateOptionsMenu")
        if (!isAdded) {
            return
        }

        inflater.inflate(R.menu.menu_channels, menu)

    }


    /**
     * Decides menu visibility on each preparation. Search, sorting and reset are only useful with
     * more than one channel, so showSearch is true for 2 or more channels. In sort mode only Done
     * and Reset can show. Outside it, sort-enable shows only while the search view is collapsed,
     * and create-group follows feature key index 4.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        if (!isFragmentActive()) {
            return
        }

        Debugger.v("CHLF", "onPrepareOptionsMenu filterString=" + channelListViewModel.activeChannels.value)
        val showSearch = channels.channelMap.size > 1
        searchMenuItem = menu.findItem(R.id.app_bar_search)
        createGroupMenuItem = menu.findItem(R.id.create_group_menu_item)
        userSortEnableMenuItem = menu.findItem(R.id.user_sort_enable)
        userSortResetMenuItem = menu.findItem(R.id.user_sort_reset)
        userSortDoneMenuItem = menu.findItem(R.id.user_sort_done)

        Debugger.v("CHLF", "onPrepareOptionsMenu userSortMode=$userSortMode")
        if (userSortMode) {
            searchMenuItem?.isVisible = false
            createGroupMenuItem?.isVisible = false
            userSortEnableMenuItem?.isVisible = false
            userSortDoneMenuItem?.isVisible = showSearch
            userSortResetMenuItem?.isVisible = showSearch
        } else {
            searchMenuItem?.isVisible = true
            createGroupMenuItem?.isVisible = common.getConfiguration()?.let { it.featureKeys[4] } ?: false
            val isSearchIconified = if (searchMenuItem?.actionView is SearchView) (searchMenuItem!!.actionView as SearchView?)!!.isIconified else false
            userSortEnableMenuItem?.isVisible = isSearchIconified && showSearch
            userSortDoneMenuItem?.isVisible = false
            userSortResetMenuItem?.isVisible = false
        }

        // Lets the expanded search view use the full toolbar width.
        if (searchMenuItem?.actionView is SearchView) {
            (searchMenuItem?.actionView as SearchView).maxWidth = Integer.MAX_VALUE
        }

        if (searchMenuItem?.actionView is SearchView) {
            (searchMenuItem!!.actionView as SearchView).setOnQueryTextListener(SearchQueryListener(this, 0))
        }

        searchMenuItem?.setOnActionExpandListener(SearchExpandListener(this, showSearch))

        // When a filter term survived, for example after rotation, the search view is expanded and
        // the term is submitted again. forceSearch is then reset, so the searchString observer
        // does not force a remote search for a short term.
        if (!channelListViewModel.activeChannels.value.isNullOrEmpty()) {
            // Restore a pending search in the search view
            val searchView = searchMenuItem?.actionView as? SearchView
            if (searchView != null) {
                searchView.isIconified = false
                searchMenuItem?.expandActionView()
                searchView.setQuery(channelListViewModel.activeChannels.value, true)
                searchView.clearFocus()
                channelListViewModel.filterUseCase.forceSearch = false
            }
        }
    }

    /**
     * Toggles receive for a channel and, in some cases, first shows an enabling or disabling
     * toast. The toast needs all of these: online, id not -3, feature 22, blockable, groupType not
     * 3, a receiver, and either no call or a call on a channel that is not blocked. setRx(channel,
     * e.blocked) is called in every case. A blocked channel (blocked=true) is enabled, and an
     * unblocked one is disabled.
     */
    override fun onItemMute(channel: ChannelItem) {
        val state = channelListViewModel.commonUseCase
        val online = CoreStateAccessor.isOnline()

        val e = channel.entry
        val muteOff = e.blocked
        if (online && e.id != -3 &&
                state.isFeatureEnabled(22) &&
                e.blockable &&
                (!channel.hasCall() || channel.hasCall() && !muteOff) && e.groupType != 3 && e.isReceiver) {
            Toast.makeText(context, getString(if (muteOff) R.string.enabling_channel else R.string.disabling_channel, ParticipantNames.groupDisplayName(e)), Toast.LENGTH_SHORT).show()
        }
        channelListViewModel.setRx(channel, e.blocked)
    }


    /**
     * Turns the options menu on again, asks for an immediate presence refresh, sets the tab title,
     * registers with the adapter lock and refreshes the channels on every resume.
     */
    override fun onResume() {
        super.onResume()
        setHasOptionsMenu(true)
        refreshPresenceUseCase.refreshPresenceAfterDelay(0L, false, RefreshPresenceUseCase.UiRequestReason.OnResumeChannelListFragment)
        tabViewModel.tabTitle.value = getString(R.string.channel_fragment)
        viewAdapter.lock.register(this)
        channelListViewModel.refreshChannels()
    }

    /**
     * A swiped channel with a call is published as a call event and focused for PTT button events,
     * and the PTT idle state is recomputed from the current view state. A channel without a call
     * publishes only its entry to the shared view model.
     */
    override fun onChannelSwipedRight(item: ChannelItem) {

        Debugger.i("CHLF", " channel list swiped to the right")
        val call = item.call
        if (call != null) {
            sharedFragmentVm.callEvents.value = call
            val callVm = callViewModel
            callVm.callEventListener.focusCall(call.getCallId(), SetFocusedCallReason.SelectCallForPttButtonEvents)
            callVm.updatePttButtonIdleState(callVm.viewStateManager.currentState)
        } else {
            sharedFragmentVm.liveData.value = item.entry
        }
    }

    /**
     * Picks the messaging target from the channel type. groupType 6 is looked up as a contact,
     * groups message the group, and ad hoc calls use the live call's participants. Navigation to
     * the messaging view runs in every case, and opened passes on whether a target was set.
     */
    private fun openChannelAction(channel: ChannelItem) {
        val entry = channel.entry
        var opened = false
        if (entry.groupType == 6) {
            val contact = contactUsecase.getContactEntry(entry.uid)
            if (contact != null) {
                opened = messageViewModel.setMessagingContacts(MessagingEvent(MessagingDestination.GROUP_CHANNEL_LIST, arrayListOf(contact)))
            }
        } else if (channel.isGroup()) {
            opened = messageViewModel.setMessagingGroup(MessagingEvent(MessagingDestination.GROUP_CHANNEL_LIST, entry))
        } else if (channel.isAdHocCall()) {
            if (channel.hasCall()) {
                val participants = channel.call?.getParticipants()
                if (participants != null) {
                    opened = messageViewModel.setAdhocCallParticipants(participants)
                }
            } else {
                callViewModel.viewStateLiveData.value?.tabState
            }
        }
        orientationManager.navigate(MessagingViewState, true, opened)
    }

    /**
     * Builds the view. The adapter must exist before swipeCallBack gets it, and normal swipe
     * handling is attached at once because sort mode starts off. Tab and shared view models come
     * from the parent fragment and the map view model from the activity, so sibling screens share
     * their state.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ChannelListFragBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        val rvChannelList = binding.recyclerView
        viewAdapter = ChannelListAdapter(true, false, common, true)
        rvChannelList.layoutManager = LinearLayoutManagerWithSmoothScroller()

        rvChannelList.setupDefaultItemAnimator()

        rvChannelList.addDecorations()

        rvChannelList.adapter = viewAdapter
        swipeLeftItemHelper.attach(rvChannelList)
        swipeCallBack.adapter = viewAdapter
        this.binding = binding

        parentFragment?.also {
            tabViewModel = ViewModelProvider(it, viewModelFactory).get(TabViewModel::class.java)
            sharedFragmentVm = ViewModelProvider(it, viewModelFactory).get(SharedFragmentViewModel::class.java)
        }

        activity?.also {
            showMapViewModel = ViewModelProvider(it, viewModelFactory).get(MapViewModel::class.java)
        }

        return this.binding.root
    }

    /**
     * Wires the data flow. Per-channel updates, search results, configuration, the channel map and
     * the sort mode all arrive through observers bound to the view lifecycle. Listeners are
     * registered on the injected callbacks, and the first TX channel is chosen last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        channelListViewModel.listFlow.asLiveData().observe(viewLifecycleOwner) { update: ChannelUpdate ->
            Debugger.s("CHLF", "ChannelUpdated id=" + update.channelId)
            // Refreshes only the changed row rather than rebuilding the whole list.
            viewAdapter.refreshItem(update.channelId)
        }

        listManagerViewModel.registerListeners(true)

        val deviceId = activationViewModel.getDeviceId()
        val userSortList = channelListViewModel.userSortList.value
        // The saved user order is loaded only when the view model already holds a userSortList.
        // The coroutine checks context again because the fragment can detach before it runs.
        if (userSortList != null) {
            lifecycleScope.launch {
                val appContext = context
                if (appContext == null) {
                    Debugger.w("CHLF", "retrieveUserSort skipped: context null")
                    return@launch
                }
                channelListViewModel.launchRetrieveUserSortMap(appContext, userSortList, deviceId)
            }
        }

        val recyclerView = binding.recyclerView

        recyclerView.setOnCreateContextMenuListener(this)
        viewAdapter.lock.register(this)
        viewAdapter.listener = this
        viewAdapter.touchListenerFactory = this
        menuHandler.listener = this
        binding.refreshLayout.setOnRefreshListener(onRefreshListener)
        swipeCallBack.listener = this

        userSortDragCallback.listener = this

        viewStateManager.dispatcher.register(this)

        // Pull-to-refresh is only enabled when PTT is allowed, as checked once at view creation.
        val refreshEnabled = common.isPttAllowed()
        binding.refreshLayout.isEnabled = refreshEnabled

        // Runs a remote group search when feature key index 4 is on and the term is non-empty and
        // either longer than 2 characters or forced. For example, "abc" searches and "ab" searches
        // only when forceSearch is set. forceSearch is cleared after each search.
        channelListViewModel.searchString.observe(viewLifecycleOwner) { chars: String? ->
            val config = configuration
            if (config != null && isFragmentActive() && !chars.isNullOrEmpty() &&
                    config.featureKeys[4] && (chars.length > 2 || channelListViewModel.filterUseCase.forceSearch)) {
                listManagerViewModel.searchGroup(chars)
                channelListViewModel.filterUseCase.forceSearch = false
            }
        }

        channelListViewModel.txFlow.asLiveData().observe(viewLifecycleOwner) { event ->
            if (event is ChannelFocused) {
                Debugger.s("CHLF", "ChannelFocused " + event.channel)
                scrollToChannel(this@ChannelListFragment, event.channel)
            } else if (event is SelectorAttachedState) {
                Debugger.v("CHLF", "SelectorAttachedState attached=" + event.isAttached)
                // When the selector detaches, every row is rebound with a null payload, so per-row
                // state tied to the selector is redrawn.
                if (!event.isAttached) {
                    val size = viewAdapter.itemCount
                    viewAdapter.notifyItemRangeChanged(0, size, null)
                }
            }
        }

        Debugger.i("CHLF", "observeNavigateToChannelItem")
        channelListViewModel.navigateToChannel.asLiveData().observe(viewLifecycleOwner) { channel: ChannelItem ->
            Debugger.i("CHLF", "scroll")
            scrollToChannel(this@ChannelListFragment, channel)
        }

        // Converts each remote search result into a GroupList.Entry that carries only name and id,
        // then appends it to the filter items and refreshes. A null or empty result shows a "no
        // search results" message, but only while the fragment is active.
        listManagerViewModel.lmEntries.observe(viewLifecycleOwner) { entries: Array<ListManagementResponse.LmEntry>? ->
            if (!(entries == null || entries.isEmpty()) && isFragmentActive()) {
                val results = ArrayList<ListManagementResponse.LmEntry>()
                results.addAll(entries)
                val model = channelListViewModel
                val filter = model.filterUseCase
                val groups = ArrayList<GroupList.Entry>()
                for (result in results) {
                    val group = GroupList.Entry()
                    group.name = result.name
                    group.id = result.id
                    groups.add(group)
                }
                filter.items.addAll(groups)
                model.refreshChannels()
            } else if (isFragmentActive()) {
                showMessage(0, getString(R.string.no_search_results))
            }
        }

        // Stores the configuration for the touch listener and search observer. create-group
        // visibility is updated only if the menu has already been prepared, and a missing config
        // or featureKeys array hides it.
        channelListViewModel.configuration.observe(viewLifecycleOwner) { config: Configuration? ->
            channelListViewModel.refreshChannels()
            configuration = config

            if (createGroupMenuItem != null) {
                createGroupMenuItem?.isVisible = !(config == null || config.featureKeys == null) && config.featureKeys[4]
            }
        }

        // Rebuilds the displayed order on every channel map change. The list is first sorted by
        // id. If both the list and the saved order have at least 2 ids, ids not yet saved are
        // inserted, id -3 is moved to the front, and then the items are moved to match. For
        // example, saved order [-3,9,5,2] turns [-3,2,5,9] into [-3,9,5,2]. With fewer than 2 on
        // either side, the saved order is cleared and id order remains.
        channelListViewModel.channelMap().observe(viewLifecycleOwner) { map: Map<Int, ChannelItem>? ->
            if (map != null) {
                val list = map.values.toMutableList()
                val userSortList = channelListViewModel.userSortList.value
                try {
                    if (userSortList != null) {
                        if (list.size > 1) {
                            list.sortWith(compareBy { it.entry.id })
                        }
                        if (list.size >= 2 && userSortList.size >= 2) {
                            UserSortUtil.removeStaleIds(userSortList, list)
                            val channelListIdList = list.map { it.entry.id }
                            val sortedLinkedList = LinkedList<Int>()
                            sortedLinkedList.addAll(userSortList)

                            val currentLinkedList = LinkedList<Int>()
                            currentLinkedList.addAll(channelListIdList)

                            val missingElementsLinkedList = LinkedList<Int>()
                            missingElementsLinkedList.addAll(channelListIdList.filterNot { userSortList.contains(it) })

                            missingElementsLinkedList.forEach { missingId ->
                                UserSortUtil.insertMissingId(currentLinkedList, missingId, sortedLinkedList)
                            }

                            // Group -3 is always moved to the front of the list
                            val idDataChannel = list.find { it.entry.id == -3 }?.entry?.id
                            idDataChannel?.let {
                                sortedLinkedList.apply {
                                    remove(it)
                                    add(0, it)
                                }
                            }
                            // userSortList is refilled in place from sortedLinkedList. The same
                            // list object is what storeUserSort and the reset option later read.
                            userSortList.clear()

                            // Ids in the saved order with no matching item are still kept in
                            // userSortList but move no row.
                            sortedLinkedList.forEachIndexed { index, id ->
                                userSortList.add(index, id)
                                // move each item with a sorted id to its sorted position
                                val indexItem = list.find { item -> item.entry.id == id }
                                indexItem?.let {
                                    list.remove(it)
                                    list.add(index, it)
                                }
                            }
                        } else {
                            userSortList.clear()
                        }
                    }
                } catch (e: Exception) {
                    Debugger.e("USU", "buildUserSortList exception= " + e.stackTrace)
                }
                viewAdapter.setListData(list)
                val showSearch = map.size > 1
                // The sort-enable item is hidden whenever searchMenuItem is null, which includes
                // any time after onPause until the menu is prepared again.
                userSortEnableMenuItem?.isVisible = (searchMenuItem != null && !searchMenuItem!!.isActionViewExpanded) && showSearch && !userSortMode
                userSortResetMenuItem?.isVisible = showSearch && userSortMode
                userSortDoneMenuItem?.isVisible = showSearch && userSortMode
            }
        }

        // Acts only on a real change. Entering sort mode attaches the drag helper and detaches
        // swipe. Leaving reverses this and saves the order. Either way the menu is rebuilt, so
        // onPrepareOptionsMenu shows the matching items.
        channelListViewModel.userSortEnabled.observe(viewLifecycleOwner) { isUserSortEnabled: Boolean ->
            if (isUserSortEnabled != userSortMode) {
                userSortMode = isUserSortEnabled
                Debugger.v("CHLF", "enableUserSortMode enable=$isUserSortEnabled")

                when {

                    userSortMode -> {
                        itemTouchHelperUserSort.attach(binding.recyclerView)
                        swipeLeftItemHelper.attach(null)
                    }
                    else -> {
                        itemTouchHelperUserSort.attach(null)
                        swipeLeftItemHelper.attach(binding.recyclerView)
                        storeUserSort()
                    }
                }
                refreshOptionsMenu()
            }
        }

        // After the initial list is set up, a pending navigate-to-channel value is posted to the
        // main thread as a UiDispatchTask rather than handled inside the callback.
        channelListViewModel.setupInitialChannelList {
            val channel = channelListViewModel.navigateToChannel.asLiveData().value
            if (channel != null) {
                mainHandler.post(UiDispatchTask(this, 0, channel))
            }
        }

        // A message-read event updates the read handler first and then refreshes the channels, so
        // the rows show the new read state.
        messageViewModel.contactsEvent.observe(viewLifecycleOwner) { event: InCallMessagingEvent ->
            val model = channelListViewModel
            Debugger.i("CHLVM", "messageReadEvent")
            model.messageReadHandler.onMessageRead(event)
            model.refreshChannels()
        }

        initDP3606SingleChannelPause()

        // Pick the initial TX channel unless the selector has already handled it
        var selectorHandled = false
        // During an ongoing call the stored TX gid is not synced from preferences. When
        // PlatformFlags.isFixed holds, selectTxCsm makes the choice and the user selection below
        // is skipped.
        if (!CallManager.isCallOngoing()) {
            channels.currentTX.syncGidWithPref()
            if (PlatformFlags.isFixed()) {
                channels.selectTxCsm()
                selectorHandled = true
            }
        }
        if (!selectorHandled) {
            val type = TxSelectionType.USER
            // The channel keyed by the current TX gid is selected as a user selection. If no
            // channel has that gid, nothing is selected.
            val selected = channels.channelMap[channels.currentTX.txChannelGid.get()]
            if (selected != null) {
                channels.selectTx(selected, type, "initial selection")
            }
        }

        Debugger.i("CHLF", "listManagerViewModel hash ${listManagerViewModel.hashCode()}")
    }

    /**
     * No context menu is shown in sort mode, so long-press does not open one while rows are being
     * dragged.
     */
    override fun onCreateItemMenu(menu: ContextMenu?, item: ChannelItem?, hasMultipleTabs: Boolean) {
        if (menu != null && item != null && !userSortMode) menuHandler.populateMenu(menu, item, hasMultipleTabs)
    }

    /**
     * Refreshes the filter and drops the search menu item, which is captured again in
     * onPrepareOptionsMenu. Leaving sort mode through setUserSortEnabled(false) lets the
     * userSortEnabled observer detach dragging and store the order.
     */
    override fun onPause() {
        super.onPause()
        channelListViewModel.filterUseCase.refresh()
        searchMenuItem = null
        // Make sure we are saving the sort mode, if we move to background
        if (userSortMode) {
            channelListViewModel.setUserSortEnabled(false)
        }
    }

    override fun onItemClick(channel: ChannelItem) {
        hideKeyboard()
    }

    override fun onItemAlert(channel: ChannelItem) = openChannelAction(channel)

    /**
     * Talk is refused with a long toast when single channel mode has an active emergency call. It
     * is also refused when the channel is restricted, or listen-only without permission to
     * initiate, which is read as (listenOnly && !canInitiate) || isRestricted. Otherwise the TX
     * button click goes to the view model, and the channel list view state is posted only while
     * the mic is not muted.
     */
    override fun onItemTalk(channel: ChannelItem) {
        val cl = channelListViewModel
        val couldName = if (cl.channelUseCase.isSingleChannelMode()) {
            if (CallManager.isEmergencyCallActive())
                true
            else
                false
        } else {
            false
        }

        if (couldName) {
            Toast.makeText(context, getString(R.string.no_tx_selection_sci_emergency), Toast.LENGTH_LONG).show()
        } else {
            val e = channel.entry
            val blocked = e.listenOnly && !e.canInitiate || channel.isRestricted
            if (blocked) {
                Toast.makeText(context, getString(R.string.cant_join), Toast.LENGTH_SHORT).show()
            } else {
                with(channelListViewModel) {
                    onTxButtonClick(e)
                }
                val callVm = callViewModel
                if (!CallManager.isMicMuted()) {
                    callVm.viewStateLiveData.postValue(ChannelListViewState)
                }
            }
        }
    }

    override fun onItemSelect(channel: ChannelItem) {
        hideKeyboard()
    }
    override fun onNavToInCall(channel: ChannelItem) {}

    override fun onSendChannelMessage(channel: ChannelItem) = openChannelAction(channel)

    /**
     * Handles a context item only when the adapter has a selection with data and the item belongs
     * to group 2. The data is then treated as a ChannelItem and passed to the menu handler.
     */
    override fun onContextItemSelected(item: MenuItem): Boolean {
        val contextItem: ContextItem = viewAdapter.selection ?: return false
        if (contextItem.data != null && item.groupId == 2) {
            Debugger.i("CHLF", "context menu selected in channel fragment")
            menuHandler.onContextItemSelected(item, contextItem.data as ChannelItem)
            return true
        }
        return false
    }

    /**
     * Maps menu ids to actions. Enable and done only set userSortEnabled, and the userSortEnabled
     * observer does the attaching, detaching and saving. Every path returns false.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.create_group_menu_item -> {
                Debugger.i("CHLF", "createGroup pressed")
                orientationManager.navigate(CreateGroupViewState, true, true)
            }
            R.id.user_sort_enable -> {
                Debugger.i("CHLF", "enableUserSort pressed")
                channelListViewModel.setUserSortEnabled(true)
            }
            R.id.user_sort_done -> {
                Debugger.i("CHLF", "userSortDone pressed")
                channelListViewModel.setUserSortEnabled(false)
            }
            // Reset restores ascending id order in the adapter and clears the saved order.
            // The empty order is stored directly, since storeUserSort writes nothing for an empty list.
            R.id.user_sort_reset -> {
                Debugger.i("CHLF", "userSortReset pressed")
                showMessage(0, getString(R.string.user_sort_reset_toast))
                val userSortList = channelListViewModel.userSortList.value
                if (userSortList != null) {
                    val adapter = viewAdapter
                    Debugger.v("CHLA", "resetUserSortInAdapter")
                    val channelList = adapter.channelList
                    Debugger.v("USU", "resetUserSort")
                    if (channelList.size > 1) {
                        channelList.sortWith(compareBy { it.entry.id })
                    }
                    userSortList.clear()
                    adapter.updateAdapterIndices()
                    adapter.notifyDataSetChanged()
                }
                val resetDeviceId = activationViewModel.getDeviceId()
                // The empty order is stored with the device id read before launching. The launch
                // is skipped when the fragment has no context by the time it runs.
                lifecycleScope.launch {
                    val appContext = context ?: return@launch
                    channelListViewModel.launchStoreUserSortList(appContext, emptyList<Int>(), resetDeviceId)
                }
            }
        }
        return false
    }

    /**
     * Switches to tab 3 first in all cases. Only groups are then shown on the map, and other
     * channels get a "cannot show on map" message.
     */
    override fun onShowOnMap(channel: ChannelItem) {
        tabViewModel.selectedTab.postValue(3)
        if (channel.isGroup()) {
            showMapViewModel.onGroupSelected(channel.entry)
        } else {
            showMessage(0, getString(R.string.cannot_show_on_map))
        }
    }

    // Derived from its name and call site only (a guess): on a DP3606 in single channel mode, a
    // dwell timer, which would move TX off the one channel, is paused when the list is set up.
    private fun initDP3606SingleChannelPause() {
        if (android.os.Build.MODEL.contains("DP3606", ignoreCase = true) && channels.isSingleChannelMode()) {
            channels.channelMap.values.forEach { it.dwell?.cancel() }
        }
    }

    /**
     * Saves a copy of the current user order with the device id. toList takes a snapshot, so later
     * edits to userSortList do not change what is stored. Nothing happens when the view model has
     * no list or the fragment has lost its context.
     */
    private fun storeUserSort() {
        val deviceId = activationViewModel.getDeviceId()
        val userSortList = channelListViewModel.userSortList.value
        if (userSortList != null) {
            lifecycleScope.launch {
                val appContext = context
                if (appContext == null) {
                    Debugger.w("CHLF", "storeUserSort skipped: context null")
                    return@launch
                }
                if (userSortList.isNotEmpty()) {
                    channelListViewModel.launchStoreUserSortList(appContext, userSortList.toList(), deviceId)
                }
            }
        }
    }

    /**
     * Any view state other than the channel list ends sort mode, which through the observer saves
     * the order and restores swiping.
     */
    override fun onViewStateChanged(viewState: ViewState, previousViewState: ViewState) {
        Debugger.i("CHLF", "onAppViewStateChange viewState=" + viewState.name)
        if (viewState != ChannelListViewState) {
            Debugger.i("CHLF", "onAppViewStateChange save user sort and restore normal UI operation")
            channelListViewModel.setUserSortEnabled(false)
        }
        return
    }

    /**
     * Stops scrolling and undoes the registrations made in onCreateView and onViewCreated on the
     * injected callbacks, adapter lock and dispatcher, then unbinds the binding before the base
     * class destroys the view.
     */
    override fun onDestroyView() {
        stopScrollAndDetach(binding.recyclerView)
        swipeCallBack.adapter = null
        swipeCallBack.listener = null
        binding.refreshLayout.setOnRefreshListener(null)
        menuHandler.listener = null
        viewAdapter.lock.unregister(this)
        userSortDragCallback.listener = null
        viewStateManager.dispatcher.unregister(this)
        super.removeObservers()
        val model = channelListViewModel
        model.listFlow.asLiveData().removeObservers(viewLifecycleOwner)
        model.configuration.removeObservers(viewLifecycleOwner)
        model.activeChannels.removeObservers(viewLifecycleOwner)
        model.searchString.removeObservers(viewLifecycleOwner)
        model.txFlow.asLiveData().removeObservers(viewLifecycleOwner)
        listManagerViewModel.lmEntries.removeObservers(viewLifecycleOwner)
        messageViewModel.contactsEvent.removeObservers(viewLifecycleOwner)
        binding.unbind()
        super.onDestroyView()
    }
}
