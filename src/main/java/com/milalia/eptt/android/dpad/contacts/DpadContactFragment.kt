/*
 * Shows the contact list on a dpad device and tracks one focused contact, so that focus survives
 * pauses and changes to the list. Each list emitted by contactListViewModel is diffed into a
 * DpadContactAdapter. The focused contact is stored as copies in both
 * contactListViewModel.lastSelection and originateCallContacts.focusedEntry. initView registers
 * listeners and starts the key, toolbar and drawer coroutines, and cleanUpViews undoes each of
 * these, so the two must always run as a pair. uiTunables.isRetained decides whether that pair
 * runs on resume and pause or on view creation and destruction. Clicks change the contact filter
 * and the shared selection, while soft keys open the drawer or refresh presence.
 */
package com.milalia.eptt.android.dpad.contacts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView.Adapter.StateRestorationPolicy
import app.call.ContactItem
import app.channellist.ContactActionListener
import app.injection.EventDispatcher
import com.renvetro.eptt.android.R
import com.milalia.eptt.android.contextmenus.handler.ContactListMenuHandler
import com.milalia.eptt.android.domain.DefaultCalleeUseCase
import com.milalia.eptt.android.domain.FilterType
import com.milalia.eptt.android.domain.RefreshPresenceUseCase.UiRequestReason
import com.milalia.eptt.android.dpad.KyoceraSoftKeyManager
import com.milalia.eptt.android.dpad.SoftKeyStates
import com.milalia.eptt.android.dpad.bindSoftKeyListener
import com.milalia.eptt.android.dpad.launchKyoceraMenuSoftKey
import com.milalia.eptt.android.dpad.launchRightSoftKey
import com.milalia.eptt.android.dpad.requestFocusAfterDrawerClose
import com.milalia.eptt.android.dpad.device.DpadDevice
import com.milalia.eptt.android.dpad.di.DpadBaseFragment
import com.milalia.eptt.android.navigation.ESChatScreen
import com.milalia.eptt.android.util.ext.FragmentActivityExtKt
import com.milalia.eptt.android.util.messaging.MessagingDestination
import com.milalia.eptt.android.viewmodel.CallViewModel
import com.milalia.eptt.android.viewmodel.ContactListViewModel
import com.milalia.eptt.android.viewmodel.SharedMessagingViewModel
import com.milalia.eptt.core.common.ContactList.Entry
import com.milalia.eptt.jcommon.Debugger
import app.databinding.ContactsListBinding as DpadContactFragmentBinding
import app.diff.ContactDiffCallback
import app.evmelin.ContactFragmentHost
import app.evmelin.ContactMenuHost
import app.evmelin.DpadContactAdapter
import app.evmelin.DpadContactCallback
import app.evmelin.DpadContactSelectionAdapterListener
import app.evmelin.DpadKeyEventCollector
import app.snackbar.events.CallLauncher
import app.snackbar.events.ContactSelectionUtil
import util.state.SequenceState
import javax.inject.Inject
import app.keystore.Logger2
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.messaging.MessagingEvent
import app.call.modes.ContactCallOriginator
import contacts.hasNetwork
import recycler.RecyclerViewUtils
import scroll.RecyclerScrollListener
import dpad.events.SoftKeyManager
import app.state.CircuitSwitchCallState
import app.state.CoreStateAccessor
import app.state.DefaultCalleeSelector
import app.ui.ContactFragmentListener
import app.ui.ContactListListener
import com.milalia.eptt.android.dialog.showYesNoDialog

/**
 * Display list of contacts and handle actions on the selected Entry.
 */
class DpadContactFragment :
    DpadBaseFragment(),
    ContactListListener,
    ContactFragmentListener,
    ContactActionListener,
    ContactMenuHost,
    ContactFragmentHost {

    /**
     * Scoped to the activity, so its set of selected entries outlives this fragment and is shared
     * with the activity's other fragments. contactListViewModel, two lines down, lives only as
     * long as this fragment.
     */
    val sharedViewModel: CallViewModel by activityViewModels { viewModelFactory }
    private val messageViewModel: SharedMessagingViewModel by activityViewModels { viewModelFactory }
    val contactListViewModel: ContactListViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var menuHandler: ContactListMenuHandler

    @Inject
    lateinit var cuc: CoreStateAccessor

    @Inject
    lateinit var dpadDevice: DpadDevice
    /** The device's key codes, read by DpadKeyEventCollector. */
    val keyCodes: DpadDevice get() = dpadDevice
    @Inject
    lateinit var originateCallContacts: ContactCallOriginator
    @Inject
    lateinit var defaultCalleeUseCase: DefaultCalleeUseCase
    /**
     * Its lastIndex holds an entry id, not a list position, and -1 means not yet set; the
     * filteredContacts observer in initView seeds it from the first entry.
     */
    @Inject
    lateinit var listFocusUseCase: SequenceState
    @Inject
    lateinit var contactDefaultCallee: DefaultCalleeSelector

    lateinit var binding: DpadContactFragmentBinding
    lateinit var viewAdapter: DpadContactAdapter
    /**
     * Non-null only while restoreFocusedItem is waiting for the focused row to get a view holder;
     * removeScrollListener detaches it and clears it.
     */
    private var scrollListener: RecyclerScrollListener? = null

    /**
     * drawerJob, screenActionsJob and processKeyCodeJob are each started in initView and cancelled
     * and nulled in cleanUpViews.
     */
    private var drawerJob: Job? = null
    private var screenActionsJob: Job? = null
    private var processKeyCodeJob: Job? = null

    @JvmField var hasPendingFocus = false
    private var adapterObserver: androidx.viewpager2.adapter.DataChangeObserver? = null

    @JvmField var callState = CircuitSwitchCallState(null, false)

    @Inject
    lateinit var dpadSoftKeyMng: SoftKeyManager

    /**
     * Resets the list to all contacts before removing the entry from the shared selection.
     */
    override fun onContactClick(entry: ContactItem) {
        filterContactsByType(FilterType.ALL_CONTACTS)
        sharedViewModel.removeSelectedEntry(entry.entry)
    }

    override fun onContactLongClick(entry: ContactItem): Boolean {
        // True when the current filter input has no entry with this uid, and passed on to
        // addSelectedEntry.
        val active = contactListViewModel.filterInput.value?.getEntryByUid(entry.entry.id) == null
        // Narrows the list to the kind of contact that was long-pressed: radio when the entry has
        // a network, standard otherwise.
        filterContactsByType(if (entry.entry.hasNetwork()) FilterType.RADIO_CONTACTS else FilterType.STANDARD_CONTACTS)
        return sharedViewModel.addSelectedEntry(entry.entry, active)
    }

    override fun onDividerClick() = Unit

    override fun onContactsChanged(recipients: java.util.ArrayList<*>?) {
        // Sends the recipients to the messaging view model as coming from the contact list, then
        // opens the compose screen.
        messageViewModel.setMessagingContacts(MessagingEvent(MessagingDestination.CONTACT_LIST, recipients))
        navigation.navigateTo(ESChatScreen.Compose)
    }

    override fun onContactsSelected(contacts: java.util.ArrayList<*>?) = Unit


    /**
     * Does nothing when the requested type is already active. ALL_CONTACTS is then always
     * accepted. RADIO needs at least one entry with networkType other than 0, and STANDARD needs
     * at least one with 0. A null filter input gives null, which counts as unsuitable. Example:
     * when the list shows standard contacts and every entry has networkType 0, a request for
     * RADIO_CONTACTS leaves the filter unchanged.
     */
    private fun filterContactsByType(filterType: FilterType) {
        Debugger.i(TAG, "filterContactsByType filter contacts by type=$filterType")
        if (filterType != contactListViewModel.contactListUseCase.filterType) {
            with(filterType) {
                val isListSuitable =
                    when (filterType) {
                        FilterType.ALL_CONTACTS ->
                            contactListViewModel.contactListUseCase.filterType !=
                                FilterType.ALL_CONTACTS
                        FilterType.RADIO_CONTACTS ->
                            contactListViewModel.filterInput.value?.entries?.any { (it as? Entry)?.networkType != 0 }
                        FilterType.STANDARD_CONTACTS ->
                            contactListViewModel.filterInput.value?.entries?.any { (it as? Entry)?.networkType == 0 }
                    }
                if (isListSuitable == true) {
                    contactListViewModel.contactListUseCase.filterType = this
                    contactListViewModel.applyFilter()
                }
            }
        }
    }

    override fun onContactAdded(contact: Entry) {
        // Without a context, for example when the fragment is detached, no call is started and
        // only a warning is logged.
        context?.let { CallLauncher.startVoiceCall(contact, it) } ?: Debugger.w(TAG, "voiceCall null context")
    }

    override fun onContactRemoved(contact: Entry) = Unit

    override fun onContactUpdated(contact: Entry) {
        viewAdapter.selectContact(contact)
    }

    override fun onContactsReplaced(contacts: Array<Entry>) {
        // Asks for confirmation first; only OK removes the contacts, and the toast is skipped when
        // there is no activity. Cancel does nothing.
        dialogFactory.showYesNoDialog(
            getString(R.string.remove_contacts),
            getString(R.string.remove_contacts_dialog_message),
            getString(R.string.ok),
            {
                activity?.let { FragmentActivityExtKt.showToastWhenStarted(it, getString(R.string.removing_contacts), 0) }
                contactListViewModel.removeContacts(contacts)
            },
            getString(R.string.cancel),
            {},
            "TAG_REMOVE_CONTACT",
        )
    }

    override fun onResume() {
        super.onResume()
        com.bumptech.glide.d_2.t("onResume instance=", hashCode(), TAG)

        // Asks for presence with zero delay each time the screen resumes.
        domainUseCase.refreshPresenceAfterDelay(
            0L,
            false,
            UiRequestReason.OnResumeDpadContactListFragment
        )
        // With retained views the views are built on every resume and torn down on every
        // pause. Otherwise they are built once in onViewCreated and torn down in onDestroyView.
        // Keep these four callbacks paired, or listeners and jobs get registered twice or never
        // removed.
        if (uiTunables.isRetained) {
            initView()
        }
        if(dpadDevice.isDpadEnabled()) setRefreshSoftKey()
        // Reapplies the focus that onPause saved through storeFocusedItem.
        restoreFocusedItem()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Debugger.i(TAG, "onViewCreated instance=${hashCode()}")
        if(dpadDevice.isDpadEnabled()) setRefreshSoftKey()
        if (!uiTunables.isRetained) {
            initView()
        }
    }

    override fun onPause() {
        super.onPause()
        com.bumptech.glide.d_2.t("onPause instance=", hashCode(), TAG)
        // Copies the call originator's focused entry into lastSelection so that restoreFocusedItem
        // can bring it back on resume.
        storeFocusedItem(originateCallContacts.focusedEntry)
        if (uiTunables.isRetained) {
            cleanUpViews()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Debugger.i(TAG, "onDestroyView instance=${hashCode()}")
        if (!uiTunables.isRetained) {
            cleanUpViews()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DpadContactFragmentBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onContextItemSelected(item: MenuItem): Boolean =
        if (item.groupId == 1) {
            menuHandler.contextMenuSelected(item)
            true
        } else {
            false
        }

    /**
     * Must run only after binding has been inflated, and each registration here has a matching
     * removal in cleanUpViews. Running it twice without cleanUpViews in between would add every
     * listener a second time.
     */
    fun initView() {
        Debugger.i(TAG, "initView")
        contactListViewModel.onStart()
        Debugger.i(TAG, "setupDpadRecyclerView")
        viewAdapter = DpadContactAdapter(cuc, DpadContactCallback(this))
        // Seeds the adapter with the stored entry id, which may be -1 before the first list
        // arrives.
        viewAdapter.selectedPosition = listFocusUseCase.lastIndex
        binding.recyclerView.apply {
            setHasFixedSize(true)
            viewAdapter.setHasStableIds(true)
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            itemAnimator = null
            RecyclerViewUtils.configure(this)
            adapter = viewAdapter
            // The RecyclerView library restores saved scroll state only once the adapter has
            // items, so a restore is not lost on an empty first pass.
            viewAdapter.stateRestorationPolicy =
                StateRestorationPolicy.PREVENT_WHEN_EMPTY
        }
        // When the drawer closes and it was not open, focus is restored again. The view check
        // stops viewLifecycleOwner from being used after the view is gone.
        drawerJob = requestFocusAfterDrawerClose(this, toolbarController) { drawerWasOpen ->
            if (!drawerWasOpen) {
                view?.let {
                    viewLifecycleOwner.lifecycleScope.launch { restoreFocusedItem() }
                }
            }
        }
        binding.refreshLayout.apply {
            // Pull-to-refresh stays off; on this screen presence is refreshed through the right
            // soft key instead.
            isEnabled = false
        }
        Debugger.i(TAG, "registerListeners")
        with(menuHandler) {
            actionQueue.addListener(this@DpadContactFragment)
            favoriteActions.addListener(this@DpadContactFragment)
        }
        with(viewAdapter) {
            presenceStates.addListener(this@DpadContactFragment)
            favoriteStates.addListener(this@DpadContactFragment)
            callStates.addListener(this@DpadContactFragment)
        }
        Debugger.i(TAG, "setupContactObserver")
        // Kept in a field so that cleanUpViews can unregister this same instance.
        adapterObserver = androidx.viewpager2.adapter.DataChangeObserver(4, this)
        viewAdapter.registerAdapterDataObserver(adapterObserver!!)

        // Tied to the view lifecycle, so it stops with the view. The job is still kept so that
        // retained mode can cancel it on pause.
        processKeyCodeJob = viewLifecycleOwner.lifecycleScope.launch {
            dpadDevice.keyEvents.collect(DpadKeyEventCollector(this@DpadContactFragment))
        }
        Debugger.i(TAG, "collectScreenActions")
        // Runs in the fragment's own lifecycleScope, which outlives the view, so only the cancel
        // in cleanUpViews stops it.
        screenActionsJob = lifecycleScope.launch {
            toolbarController.actionEvents.collect(EventDispatcher(11, this@DpadContactFragment))
        }
        Debugger.i(TAG, "emitContactList")
        contactListViewModel.filteredContacts.observe(viewLifecycleOwner) { contacts ->
            Debugger.v(TAG, "new contact list size=${contacts.size}")
            if (contacts.isNotEmpty()) {
                val visibleItems = contacts.filterNot { it.filteredOut }
                val newContactItems = ArrayList<ContactItem>()
                visibleItems.forEach { newContactItems.add(it) }
                // newContactItems holds the same objects as visibleItems, and marking happens
                // before the copy on the next line, so whatever the marking sets is carried into
                // newList.
                ContactSelectionUtil.markSelectedEntries(newContactItems, sharedViewModel.getSelectedContacts())
                val newList: ArrayList<ContactItem> = visibleItems.mapTo(ArrayList()) { it.copy() }
                // The diff is worked out synchronously against the adapter's current entries
                // before they are cleared. Clearing first would leave nothing to compare against.
                val diffCallback = ContactDiffCallback(viewAdapter.entries, newList, viewAdapter.contactsViewModel)
                val diffResult = DiffUtil.calculateDiff(diffCallback)
                viewAdapter.entries.clear()
                viewAdapter.entries.addAll(newList)
                diffResult.dispatchUpdatesTo(viewAdapter)
                // First non-empty list with no stored id: the first entry's id is stored and
                // shown. Example: if the top entry has id 42, lastIndex becomes 42, indexOfId(42)
                // returns that row's position, and the list scrolls there.
                if (listFocusUseCase.lastIndex == -1) {
                    var index = -1
                    viewAdapter.entries.firstOrNull()?.run { index = entry.id }
                    listFocusUseCase.lastIndex = index
                    viewAdapter.selectedPosition = listFocusUseCase.lastIndex
                    val pos = viewAdapter.indexOfId(listFocusUseCase.lastIndex)
                    binding.recyclerView.scrollToPosition(pos)
                }
            }
            // With a stored focus, focus is dropped when no contact in the full emitted list,
            // including filtered-out ones, still has its id. With no stored focus, the top adapter
            // entry takes focus instead. The inner branch always yields Unit, so the fallback runs
            // only when focusedEntry is null.
            originateCallContacts.focusedEntry
                ?.let { focusedContact ->
                    if (contacts.isNotEmpty()) {
                        contacts.none { it.entry.id == focusedContact.entry.id }.let { removeFocusedContact ->
                            if (removeFocusedContact) {
                                Debugger.s(TAG, "checkFocusedItemExists remove $focusedContact name=${focusedContact.entry.username} contacts.size=${contacts.size}")
                                setContactFocus(null)
                                contactListViewModel.lastSelection = null
                                viewAdapter.focusedItemId = -1L
                                contactListViewModel.observing = true
                            }
                        }
                    }
                } ?: viewAdapter.entries.firstOrNull()?.let { newTop ->
                    Debugger.s(TAG, "checkFocusedItemExists focus on top name=${newTop.entry.username}")
                    storeFocusedItem(newTop)
                    restoreFocusedItem()
                } ?: Debugger.w(TAG, "checkFocusedItemExists no contacts")
        }
        bindSoftKeyListener(this, KyoceraSoftKeyManager.INSTANCE)
        // The menu soft key opens the drawer, and the right soft key refreshes presence through
        // refreshPresenceOnSoftKey.
        launchKyoceraMenuSoftKey(this) { toolbarController.openDrawer("", true) }
        launchRightSoftKey(this) {
            refreshPresenceOnSoftKey()
        }
        // Registers the selector with the default-callee listeners and gives it a selection
        // listener. An entry that is already selected is replayed at once so the list reflects it.
        contactDefaultCallee.run {
            val selectionListener = DpadContactSelectionAdapterListener(this@DpadContactFragment)
            Debugger.i("CDC", "setup")
            defaultCalleeUseCase.defaultCalleeListeners.addListener(this)
            listener = selectionListener
            selectedEntry?.run { listener?.onEntrySelected(this) }
        }
    }

    /**
     * Safe to call repeatedly, because it acts only while a listener is attached.
     */
    private fun removeScrollListener() {
        scrollListener?.let {
            binding.recyclerView.removeOnScrollListener(it)
            scrollListener = null
        }

    }

    /**
     * Mirrors initView step by step. It must run before initView runs again, and it must run while
     * viewLifecycleOwner is still valid, because its observer removals use that owner.
     */
    fun cleanUpViews() {
        Debugger.i(TAG, "destroyView")
        // Unbinds the soft-key listener first, so no key press reaches the fragment while teardown
        // is in progress.
        bindSoftKeyListener(this, null)
        processKeyCodeJob?.cancel()
        processKeyCodeJob = null
        screenActionsJob?.cancel()
        screenActionsJob = null
        removeScrollListener()
        with(menuHandler) {
            actionQueue.removeListener(this@DpadContactFragment)
            favoriteActions.removeListener(this@DpadContactFragment)
        }
        with(viewAdapter) {
            presenceStates.removeListener(this@DpadContactFragment)
            favoriteStates.removeListener(this@DpadContactFragment)
            callStates.removeListener(this@DpadContactFragment)
        }
        adapterObserver?.let { viewAdapter.unregisterAdapterDataObserver(it) }
        adapterObserver = null
        drawerJob?.cancel()
        drawerJob = null
        with(contactDefaultCallee) {
            Debugger.i("CDC", "cleanup")
            defaultCalleeUseCase.defaultCalleeListeners.removeListener(this)
            listener = null
        }

        with(contactListViewModel) {
            // Removes the observer that initView added. Without this, retained mode would stack a
            // new observer on each resume.
            filteredContacts.removeObservers(viewLifecycleOwner)
        }
        messageViewModel.contactListSelection.removeObservers(viewLifecycleOwner)
        contactListViewModel.filterInput.removeObservers(viewLifecycleOwner)
        binding.unbind()
    }

    private fun setRefreshSoftKey() {
        Debugger.i(TAG, "setRefreshSoftKey")
        activity?.window?.let {
            // REFRESH_PRESENCE is offered only when cuc reports PTT as allowed; otherwise the
            // default soft keys are shown. Nothing happens when there is no activity window.
            val softkeys = if (cuc.isPttAllowed()) SoftKeyStates.REFRESH_PRESENCE else SoftKeyStates.DEFAULT
            dpadSoftKeyMng.showSoftKey(softkeys, it)
        }
    }

    private fun refreshPresenceOnSoftKey() {
        Debugger.i(TAG, "softKeyRefreshPresence")
        val softkeys = dpadSoftKeyMng.stateFlow
        // Refreshes presence only when the soft key currently shows REFRESH_PRESENCE, so a press
        // in the DEFAULT state is ignored.
        if (softkeys.value == SoftKeyStates.REFRESH_PRESENCE) {
            domainUseCase.refreshPresence(
                true,
                UiRequestReason.SoftKeyDpadContactListFragment
            )
        }
    }

    /**
     * Uses lastSelection as the single source of focus. It looks up the row position, mirrors a
     * copy into the call originator, and then, in a coroutine, scrolls to the row and asks its
     * view to take focus.
     */
    fun restoreFocusedItem() {
        val pos = viewAdapter.indexOfEntry(contactListViewModel.lastSelection)
        originateCallContacts.focusedEntry = contactListViewModel.lastSelection?.copy()
        try {
            viewLifecycleOwner.lifecycleScope.launch {
                if (pos > -1) {
                    binding.recyclerView.smoothScrollToPosition(pos)
                }
                val focusedContact = contactListViewModel.lastSelection
                if (focusedContact != null) {
                    viewAdapter.focusedItemId = focusedContact.entry.id.toLong()
                    // A row that is already laid out takes focus at once. If the row is not laid
                    // out yet, a single RecyclerScrollListener is attached instead and is removed
                    // once focus succeeds here.
                    binding.recyclerView
                        .findViewHolderForItemId(focusedContact.entry.id.toLong())?.run {
                        removeScrollListener()
                        val focus = itemView.requestFocus()
                        Debugger.sv(TAG, "restoreFocusedItem requestFocus=$focus name=${contactListViewModel.lastSelection?.entry?.username} " +
                            "selected=${contactListViewModel.lastSelection?.selected.toString()} pos=$pos")
                    } ?: run {
                        if (scrollListener == null) {
                            scrollListener = RecyclerScrollListener(1, this@DpadContactFragment).also {
                                binding.recyclerView.addOnScrollListener(it)
                            }
                        }
                    }
                } else {
                    Debugger.w(TAG, "restoreFocusedItem skip requestFocus: focusedContact null")
                    // With nothing stored, the adapter's focused id is set to -1 so that no row is
                    // drawn as focused.
                    viewAdapter.focusedItemId = -1L
                }
            }
        } catch (e: IllegalStateException) {
            Debugger.w(TAG, "restoreFocusedItem skip: $e")
        }
    }

    /**
     * Keeps the call originator and lastSelection in step: both receive separate copies of the
     * item, and null clears both.
     */
    fun setContactFocus(contactItem: ContactItem?) {
        Debugger.sv(TAG, "setContactFocus name=${contactItem?.entry?.username}")
        originateCallContacts.focusedEntry = contactItem?.copy()
        storeFocusedItem(contactItem)
    }

    private fun storeFocusedItem(contactItem: ContactItem?) {
        // The position is used only for the log line; the stored state is the item copy and its
        // entry id.
        val pos = viewAdapter.indexOfEntry(contactItem)
        Debugger.sv(TAG, "storeFocusedItem contactName=${contactItem?.entry?.username} selected=${contactItem?.selected.toString()} pos=$pos")
        contactListViewModel.lastSelection = contactItem?.copy()
        // -1 is the marker for no focus, which the list observer and restoreFocusedItem also use.
        viewAdapter.focusedItemId = contactItem?.entry?.id?.toLong() ?: -1L
    }

    companion object {
        private const val TAG = "DCOF"

        /** The action key (the right soft key) refreshes presence, as the right soft-key listener does. */
        @JvmStatic
        fun handleActionKey(fragment: DpadContactFragment) = fragment.refreshPresenceOnSoftKey()
    }
}
