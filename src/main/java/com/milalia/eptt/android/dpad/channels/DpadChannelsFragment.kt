/*
 * Shows the channel list on D-pad devices as a RecyclerView fed by the view model's flows, and
 * passes row clicks, context menu picks and soft key presses on to the view model, the menu
 * handler and navigation. Setup and teardown depend on uiTunables.isRetained: when false, initView
 * and destroyView follow the view lifecycle; when true, they run in onResume and onPause, so each
 * pair must stay matched. initView builds a fresh adapter, subscribes this fragment to several
 * listeners, starts collectors and restores the focused row from listFocusUseCase.index.
 * destroyView cancels the saved jobs and unsubscribes the same listeners. Title and soft keys are
 * derived from a ChannelSoftKeyState, applied on resume and again on every channel selector event.
 */
package com.milalia.eptt.android.dpad.channels

import android.os.Bundle
import android.view.ContextMenu
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.DataChangeObserver
import app.channellist.ChannelListListener
import app.channellist.ChannelItemActions
import app.channellist.ChannelListAdapter
import app.channelevents.ChannelUpdateSubscription
import app.databinding.RecyclerBaseBinding
import app.keystore.Logger2
import app.messaging.MessagingEvent
import app.dpad.channels.ChannelSoftKeyState
import app.dpad.channels.DpadChannelsFragmentHost
import app.dpad.channels.ShowActiveChannelsState
import app.dpad.channels.ShowAllChannelsState
import app.state.CallManager
import app.state.CoreStateAccessor
import app.ui.ChannelActionListener
import app.ui.ChannelMenuHandler
import com.renvetro.eptt.android.R
import com.milalia.eptt.android.dpad.KyoceraSoftKeyManager
import com.milalia.eptt.android.dpad.SoftKeyStates
import com.milalia.eptt.android.dpad.bindSoftKeyListener
import com.milalia.eptt.android.dpad.di.DpadBaseFragment
import com.milalia.eptt.android.dpad.launchKyoceraMenuSoftKey
import com.milalia.eptt.android.dpad.launchRightSoftKey
import com.milalia.eptt.android.dpad.requestFocusAfterDrawerClose
import com.milalia.eptt.android.domain.RefreshPresenceUseCase
import app.call.ChannelItem2 as ESChatChannel
import com.milalia.eptt.android.navigation.ESChatScreen
import com.milalia.eptt.android.sdklisteners.ChannelSelectorEventListener
import com.milalia.eptt.android.sdklisteners.event.ChannelSelectorEvent as CsmEvent
import com.milalia.eptt.android.util.ext.FragmentActivityExtKt
import com.milalia.eptt.android.util.messaging.MessagingDestination
import com.milalia.eptt.android.util.view.LinearLayoutManagerWithSmoothScroller
import com.milalia.eptt.android.viewmodel.SharedMessagingViewModel
import com.milalia.eptt.jcommon.Debugger
import dpad.events.SoftKeyManager
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import util.state.SequenceState
import viewext.setDivider

/**
 * The listener interfaces let the fragment pass itself to the adapter, menu handler, list state,
 * adapter lock and data observer, so every callback lands here until cleanupListeners detaches it.
 */
class DpadChannelsFragment :
    DpadBaseFragment(),
    ChannelItemActions,
    ChannelActionListener,
    DpadChannelsFragmentHost,
    ChannelListListener {
    @Inject
    lateinit var commonUseCase: CoreStateAccessor

    @Inject
    lateinit var csmEventListener: ChannelSelectorEventListener

    @Inject
    lateinit var listFocusUseCase: SequenceState

    @Inject
    lateinit var callManagerUseCase: CallManager

    @Inject
    lateinit var screenTitleHolder: ChannelUpdateSubscription

    @Inject
    lateinit var menuHandler: ChannelMenuHandler

    @Inject
    lateinit var screenActions: ChannelScreenActions

    @Inject
    lateinit var dpadSoftKeyMng: SoftKeyManager


    /**
     * Replaced by a new adapter on each initView; being lateinit, calling destroyView before any
     * initView throws UninitializedPropertyAccessException from cleanupListeners.
     */
    private lateinit var viewAdapter: ChannelListAdapter
    private lateinit var binding: RecyclerBaseBinding

    private val viewModel: DpadChannelListViewModel by viewModels { viewModelFactory }

    private val messageViewModel: SharedMessagingViewModel by activityViewModels { viewModelFactory }
    /**
     * Non-null only between setupAdapterDataObserver and cleanupListeners; the null check in
     * cleanup makes a repeated cleanup a no-op.
     */
    private var adapterDataObserver: DataChangeObserver? = null

    @JvmField var hasPendingFocus = false
    /**
     * Kept so destroyView can cancel the drawer focus watcher; without cancelling, every
     * retained-mode initView would add another watcher.
     */
    private var focusHandle: Job? = null
    private var csmEventsHandle: Job? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        Debugger.i(TAG, "onCreateView")
        binding = RecyclerBaseBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Debugger.i(TAG, "onViewCreated instance=${hashCode()}")
        // In retained mode nothing is built here; onResume calls initView instead.
        if (!uiTunables.isRetained) {
            // If view is created from scratch, init everything
            initView()
        }
    }

    override fun onDestroyView() {
        Debugger.i(TAG, "onDestroyView instance=${hashCode()}")
        // Mirrors onViewCreated: retained mode tears down in onPause, so doing it here too would
        // unsubscribe twice.
        if (!uiTunables.isRetained) {
            destroyView()
        }
        super.onDestroyView()
    }

    override fun onResume() {
        Debugger.v(TAG, "onResume instance=${hashCode()}")
        super.onResume()
        // A zero delay requests the presence refresh right away on each resume.
        domainUseCase.refreshPresenceAfterDelay(
            0L,
            false,
            RefreshPresenceUseCase.UiRequestReason.OnResumeDpadChannelsFragment,
        )

        // Paired with viewModel.cleanup in onPause, so each resume sets up once and each pause
        // cleans up once.
        viewModel.setup()

        // A retained view is initialized on every resume
        if (uiTunables.isRetained) {
            initView()
        }

        // Set correct screen title based on current channel...
        setTitle(screenActions.selectorState)
        if (viewModel.dpadDevice.isDpadEnabled()) {
            // Set up softkeys based on current channel
            showChannelSoftKeys(screenActions.selectorState)
        }

        // Make sure the view is scrolled to the last focused position
        scrollToChannel(listFocusUseCase.index)
    }

    override fun onPause() {
        Debugger.v(TAG, "onPause instance=${hashCode()}")
        super.onPause()
        // In retained mode the view is torn down on every pause and rebuilt on the next resume,
        // keeping listeners live only while the fragment is resumed.
        viewModel.cleanup()
        if (uiTunables.isRetained) {
            destroyView()
        }
    }

    /**
     * Also reached from the selector event collector; the title is always updated, the soft keys
     * only when the device has D-pad input enabled.
     */
    fun applySoftKeyState(softKeyState: ChannelSoftKeyState) {
        setTitle(softKeyState)
        if (viewModel.dpadDevice.isDpadEnabled()) {
            // Set up softkeys based on current channel
            Debugger.i(
                TAG,
                "channelSoftKeyState: showAllChannels=${softKeyState.showAllChannels},showActiveChannels=${softKeyState.showActiveChannels}",
            )
            showChannelSoftKeys(softKeyState)
        }
    }

    private fun destroyView() {
        Debugger.i(TAG, "destroyView")
        // Unbinding the soft key listener first stops key presses from reaching this fragment
        // while the rest is dismantled.
        bindSoftKeyListener(null)
        focusHandle?.cancel(null)
        csmEventsHandle?.cancel(null)
        binding.unbind()
        // Runs last because it still uses viewAdapter and the observer that initView registered.
        cleanupListeners()
    }

    private fun initView() {
        Debugger.i(TAG, "initView")
        // Must come first: the data observer, focus restoring and collectors below all use the
        // adapter this creates.
        setupRecyclerView()

        registerListeners()
        setupAdapterDataObserver()
        determineShowActive()

        bindSoftKeyListener(KyoceraSoftKeyManager.INSTANCE)
        observeInCallMessagingEvent()

        attachSoftKeyHandlers()

        Debugger.v(TAG, "scrollToLastFocusedGid")
        // A stored index of -1 means no row was focused. For example, with index 4 the adapter
        // marks row 4, row 4 gets focus if its holder is laid out, and the list scrolls.
        if (listFocusUseCase.index != -1) {
            viewAdapter.focusedIndex = listFocusUseCase.index
            renderChannelFocus(listFocusUseCase.index)
            scrollToChannel(listFocusUseCase.index)
        }
        observeViewModelEvents()
    }

    /**
     * Remove any listeners so we can cleanly recreate them when they are added back.
     */
    private fun cleanupListeners() {
        Debugger.i(TAG, "unregisterListeners")
        menuHandler.listener = null
        screenActions.listState.unsubscribe(this)
        // Undoes registerRecyclerViewListeners; the observer is unregistered too, so the adapter
        // that initView replaces keeps no reference to this fragment.
        viewAdapter.lock.unsubscribe(this)
        if (adapterDataObserver != null) {
            viewAdapter.unregisterAdapterDataObserver(adapterDataObserver!!)
            adapterDataObserver = null
        }
    }

    private fun observeViewModelEvents() {
        Debugger.i(TAG, "observeViewModelEvents")
        // Each selector state is turned into a UI action: a scroll for ShowAllChannelsState and a
        // toast for ShowActiveChannelsState; other states are ignored.
        viewModel.selectorFlow.asLiveData().observe(viewLifecycleOwner) { event ->
            when (event) {
                is ShowAllChannelsState -> {
                    Debugger.i(TAG, "adhoc created, scroll to it")
                    scrollToChannel(-3)
                }

                is ShowActiveChannelsState -> {
                    showChannelToast(R.string.toggle_rx_fail_network_offline)
                }
            }
        }
    }

    private fun observeCsmEvents() {
        Debugger.v(TAG, "observeCsmEvents")
        // This collector is tied to the fragment's lifecycleScope, not the view lifecycle; its job
        // is kept so destroyView can cancel it.
        csmEventsHandle = lifecycleScope.launch {
            // Event contents are discarded; each CsmEvent simply re-applies the current
            // screenActions.selectorState.
            csmEventListener.channelEvents.filterIsInstance<CsmEvent>().collect {
                applySoftKeyState(screenActions.selectorState)
            }
        }
    }

    private fun registerRecyclerViewListeners() {
        viewAdapter.lock.subscribe(this)
    }

    private fun setupRecyclerView() {
        Debugger.i(TAG, "setupRecyclerView")
        // A new adapter on every init; it gets its listener, fragment and focused index set
        // further down.
        viewAdapter = ChannelListAdapter(commonUseCase)
        binding.recyclerView.apply {
            // use a linear layout manager
            layoutManager = LinearLayoutManagerWithSmoothScroller()
            setHasFixedSize(true)
            // With no item animator, refreshItem and list replacements redraw rows in place
            // without change animations.
            itemAnimator = null
            setDivider()
            // Has to stay before the adapter is assigned, since RecyclerView refuses a stable-id
            // change once the adapter has registered observers.
            viewAdapter.setHasStableIds(true)
            adapter = viewAdapter
        }
        // Collectors start only after the adapter is attached, because their callbacks write into
        // viewAdapter.
        observeChannelMap()
        observeChannelUpdate()
        observeCsmEvents()
        registerRecyclerViewListeners()
        binding.recyclerView.requestFocus()
        viewAdapter.listener = this
        viewAdapter.fragment = this
        viewAdapter.focusedIndex = listFocusUseCase.index
        // Refocuses the list each time the drawer closes; the view check skips the work when the
        // callback fires after the view is gone.
        focusHandle = requestFocusAfterDrawerClose(toolbarController) { isOpen ->
            if (!isOpen) {
                if (view != null) {
                    binding.recyclerView.requestFocus()
                    renderChannelFocus(listFocusUseCase.index)
                }
            }
        }
        // Called after the collectors are registered, so a list built from this request has an
        // observer in place.
        viewModel.adaptGroupList()
    }

    private fun observeChannelMap() {
        Debugger.v(TAG, "observeChannelMap")
        viewModel.actionFlow.asLiveData().observe(viewLifecycleOwner) { channelMap ->
            Debugger.v(TAG, "observerChannelMap: received map")
            // The map's values become the list in the map's iteration order; focus is reapplied
            // because replacing the data rebinds the rows.
            viewAdapter.setListData(channelMap.values.toList())
            renderChannelFocus(listFocusUseCase.index)
        }
    }

    private fun showChannelToast(@StringRes stringRes: Int) {
        // Without an attached activity no toast is shown and only a warning is logged.
        activity?.run {
            Debugger.v(TAG, "showToast $stringRes ${Toast.LENGTH_SHORT}")
            FragmentActivityExtKt.showToastWhenStarted(this, getString(stringRes), Toast.LENGTH_SHORT)
        } ?: Debugger.w(TAG, "unable to show toast $stringRes: activity null")
    }

    /**
     * Update the channel view whenever a channel update is received.
     */
    private fun observeChannelUpdate() {
        Debugger.v(TAG, "observeChannelUpdate")
        viewModel.uiFlow.asLiveData().observe(viewLifecycleOwner) { channelId ->
            Debugger.v(TAG, "received channel update $channelId")
            // The cast throws ClassCastException if uiFlow ever emits something other than an Int.
            viewAdapter.refreshItem(channelId as Int)
        }
    }

    private fun observeInCallMessagingEvent() {
        Debugger.v(TAG, "observeInCallMessagingEvent")
        messageViewModel.contactsEvent.observe(viewLifecycleOwner) { event ->
            Debugger.v(TAG, "observeInCallMessagingEvent: received event")
            // The read event is passed on first, then the list is refreshed so rows show the
            // updated state.
            viewModel.messageReadEvent(event)
            viewModel.refresh()
        }
        // The group list is rebuilt here only when no call is in progress.
        if (!CallManager.isCallOngoing()) {
            viewModel.adaptGroupList()
        }
        attachSoftKeyHandlers()
    }

    private fun setupAdapterDataObserver() {
        Debugger.i(TAG, "setupAdapterDataObserver")
        adapterDataObserver = DataChangeObserver(
            3,
            this@DpadChannelsFragment,
        )
        viewAdapter.registerAdapterDataObserver(adapterDataObserver!!)
    }

    private fun registerListeners() {
        Debugger.i(TAG, "registerListeners")
        menuHandler.listener = this
        screenActions.listState.subscribe(this)
    }

    /**
     * Switch to the active channel list if the current call shortcut was used.
     */
    private fun determineShowActive() {
        // Used as a one-shot flag: it is read, and if set, cleared, so the active list is forced
        // only once per setting.
        val showCurrentCallClicked = toolbarController.isSetUp
        Debugger.v(TAG, "determineShowActive showCurrentCallClicked=$showCurrentCallClicked")
        if (showCurrentCallClicked) {
            viewModel.showActiveList(true)
            toolbarController.isSetUp = false
        }
    }

    private fun attachSoftKeyHandlers() {
        // setup left and right soft keys
        launchKyoceraMenuSoftKey {
            toolbarController.openDrawer("", true)
        }
        // The right soft key action is entirely up to the view model, which picks it from its own
        // state.
        launchRightSoftKey {
            viewModel.handleSoftKeys()
        }
    }

    override fun onItemClick(channel: ESChatChannel) {
        val entry = channel.entry
        Debugger.i(TAG, "channel click ${entry.id} csm=${uiTunables.isCsmMode()}," +
            "adhoc=${channel.isPlaceholder}")
        // Placeholder channels skip the CSM check. For example, in CSM mode with TX selection
        // disallowed, a regular channel shows a toast while a placeholder goes on to the emergency
        // check.
        val txSelectionBlocked =
            !channel.isPlaceholder && uiTunables.isCsmMode() && !uiTunables.isCsmTxSelectionAllowed()
        if (txSelectionBlocked) {
            showChannelToast(R.string.no_tx_selection_fixed_csm)
        } else if (CallManager.isEmergencyCallActive()) {
            showChannelToast(R.string.no_tx_selection_sci_emergency)
        } else {
            viewModel.selectChannel(channel)
        }
    }

    override fun onItemTalk(channel: ESChatChannel) {
        Debugger.i(TAG, "onTxButtonClick gid=${channel.entry.id}")
        // The TX button goes through the same checks and toasts as a plain click.
        onItemClick(channel)
    }

    /**
     * Display the inCallScreen
     */
    override fun onNavToInCall(channel: ESChatChannel) {
        Debugger.v(TAG, "navToInCallScreen ${channel.entry.id}")
        navigation.navigateTo(ESChatScreen.CallDetail)
    }

    // region ContextMenu Actions

    override fun onCreateItemMenu(
        menu: ContextMenu?,
        channel: ESChatChannel?,
        screenshotFeatureEnabled: Boolean,
    ) {
        Debugger.v(TAG, "onCreateContextMenu menu=$menu,gid=${channel?.entry?.id},remote=$screenshotFeatureEnabled")
        // A null menu or channel leaves the menu unfilled.
        if (menu != null && channel != null) {
            menuHandler.populateMenu(
                menu,
                channel,
                screenshotFeatureEnabled,
            )
        }
    }

    override fun onContextItemSelected(item: MenuItem): Boolean {
        val menuInfo = viewAdapter.selection
        Debugger.v(TAG, "onContextItemSelected ${item.itemId} $menuInfo")
        // Items from other groups, or a selection without data, return false so Android keeps
        // dispatching the pick to other handlers.
        if (menuInfo.data != null && item.groupId == 2) {
            Debugger.i(TAG, "context menu selected in channel fragment")
            menuHandler.onContextItemSelected(item, menuInfo.data as ESChatChannel)
            return true
        } else {
            return false
        }
    }

    /**
     * Open a new composition screen to send a message to the specified group.
     */
    override fun onSendChannelMessage(channel: ESChatChannel) {
        val group = channel.entry

        Debugger.v(TAG, "sendMessageContextMenuItemClicked gid=${group.id}")
        Debugger.v(TAG, "setMessageRecipients ${group.id} group=${channel.isRegularEntry},adhoc=${channel.isPlaceholder},active=${channel.isBoundToCall}")
        // Regular entries become a group recipient; a placeholder bound to a call uses that call's
        // participants. In every other case no recipient is set, yet the compose screen still
        // opens.
        if (channel.isRegularEntry) {
            messageViewModel.setMessagingGroup(MessagingEvent(MessagingDestination.GROUP_CHANNEL_LIST, group))
        } else if (channel.isPlaceholder && channel.isBoundToCall) {
            channel.call?.participants?.let {
                messageViewModel.setAdhocCallParticipants(it)
            }
        }
        navigation.navigateTo(
            ESChatScreen.Compose,
        )
    }

    // endregion ContextMenu Actions

    override fun onItemSelect(channel: ESChatChannel) {
    }

    override fun onItemAlert(channel: ESChatChannel) {
    }

    override fun onShowOnMap(channel: ESChatChannel) {
    }

    /** The row's mute toggle: RX comes back on a blocked channel and is blocked otherwise. */
    override fun onItemMute(channel: ESChatChannel) {
        viewModel.setChannelRx(channel, channel.entry.blocked)
    }

    override fun onEnableRxChannel(channel: ESChatChannel) {
        Debugger.i(TAG, "enableRx ${channel.entry.id}")
        viewModel.setChannelRx(channel, true)
    }

    override fun onDisableRxChannel(channel: ESChatChannel) {
        Debugger.i(TAG, "disableRx ${channel.entry.id}")
        viewModel.setChannelRx(channel, false)
    }

    private fun renderChannelFocus(index: Int) {
        Debugger.v(TAG, "renderChannelFocus $index")
        binding.recyclerView.findViewHolderForAdapterPosition(index)?.itemView?.requestFocus()
    }

    override fun onAcknowledgeEmergency(channel: ESChatChannel) {
        Debugger.v(TAG, "acknowledgeEmergency gid=${channel.entry.id}")
        viewModel.channelListUseCase.acknowledgeEmergency(channel)
    }

    fun scrollToChannel(channelId: Int) {
        Debugger.v(TAG, "scrollToChannel $channelId")
        // The channel id is mapped to an adapter position first; scrollToPosition jumps there
        // without a smooth scroll.
        viewAdapter.indexOfChannel(channelId).let { index ->
            binding.recyclerView.scrollToPosition(
                index,
            )
        }
    }

    private fun setTitle(softKeyState: ChannelSoftKeyState) {
        Debugger.v(TAG, "setTitle $softKeyState")
        context?.let {
            // When showAllChannels is set the title uses active_channels; otherwise it uses the
            // ChannelList screen name. Without a context the title is skipped with a warning.
            toolbarController.setToolbarTitle(
                it.getString(
                    if (softKeyState.showAllChannels) R.string.active_channels else ESChatScreen.ChannelList
                        .screenName,
                ),
            )
        } ?: Debugger.w(TAG, "setTitle skip")
    }

    private fun showChannelSoftKeys(softKeyState: ChannelSoftKeyState) {
        val showAllChannels = softKeyState.showAllChannels
        val showActiveChannels = softKeyState.showActiveChannels
        Debugger.i(TAG, "showChannelSoftKeys: showAllChannels=$showAllChannels,showActiveChannels=$showActiveChannels")
        // showActiveChannels is checked first, so a state with both flags true gets
        // SHOW_ACTIVE_CHANNELS; with neither flag the keys fall back to DEFAULT.
        val softKeyType = when {
            showActiveChannels -> SoftKeyStates.SHOW_ACTIVE_CHANNELS
            softKeyState.showAllChannels -> SoftKeyStates.SHOW_ALL_CHANNELS
            else -> SoftKeyStates.DEFAULT
        }
        Debugger.i(TAG, "showChannelSoftKeys softKey = $softKeyType")
        // The window is passed as null when the fragment has no activity.
        dpadSoftKeyMng.showSoftKey(softKeyType, activity?.window)
    }

    companion object {
        const val DEFAULT_INDEX = 0
        /**
         * Log tag used for every Debugger call in this fragment.
         */
        private const val TAG = "DCF"
    }
}
