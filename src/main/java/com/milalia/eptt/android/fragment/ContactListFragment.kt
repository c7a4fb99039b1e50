package com.milalia.eptt.android.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.call.ContactItem
import app.channellist.ContactActionListener
import app.channellist.ContactListAdapter4
import app.databinding.ContactListBinding
import app.fragment.listeners.ContactListFragmentHolder
import app.fragment.listeners.ContactSelectionListener
import app.fragment.listeners.SearchQueryListener
import app.inputmethod.MultiCallback
import app.injection.ChatServiceConnection
import app.map.state.MapViewModel
import app.messaging.MessagingEvent
import app.snackbar.events.ContactSelectionUtil
import app.state.CoreStateAccessor
import app.state.DefaultCalleeSelector
import app.ui.ContactListListener
import app.viewstate.ComposeViewState
import app.viewstate.ContactListViewState
import com.renvetro.eptt.android.R
import com.milalia.eptt.android.contextmenus.handler.ContactListMenuHandler
import com.milalia.eptt.android.di.base.BaseFragment
import com.milalia.eptt.android.dialog.ContactInfoDialog
import com.milalia.eptt.android.dialog.showYesNoDialog
import com.milalia.eptt.android.domain.DefaultCalleeUseCase
import com.milalia.eptt.android.domain.DisplayNameUseCase
import com.milalia.eptt.android.domain.RefreshPresenceUseCase
import com.milalia.eptt.android.util.messaging.MessagingDestination
import com.milalia.eptt.android.viewmodel.ContactListViewModel
import com.milalia.eptt.android.viewmodel.TabViewModel
import com.milalia.eptt.core.common.ContactList
import com.milalia.eptt.core.common.ListManagementResponse
import com.milalia.eptt.jcommon.Debugger
import observer.SelectedContactsObserver
import tasks.SwitchedRunnable
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Contact list (touch): the contacts with their presence and favourite stars, a search that also
 * asks the list server for users to add, selection of contacts for a call or a message, and the
 * contact context menu, whose actions come back through ContactListListener.
 */
class ContactListFragment : BaseFragment(ContactListViewState), ContactActionListener,
    ContactListListener, SelectedContactsObserver {

    @Inject
    lateinit var commonUseCase4: CoreStateAccessor

    @Inject
    lateinit var menuHandler: ContactListMenuHandler

    @Inject
    lateinit var defaultCalleeUsc: DefaultCalleeUseCase

    @Inject
    lateinit var displayNameUseCase: DisplayNameUseCase

    @Inject
    lateinit var contactDefaultCalleeUseCase: DefaultCalleeSelector

    /** Shared with the parent (tab) fragment, as the other tab screens share it. */
    private val tabViewModel: TabViewModel by viewModels(
        ownerProducer = { parentFragment ?: this }, factoryProducer = { viewModelFactory })

    /**
     * Scoped to the activity, so the filter and the selection survive this view being recreated.
     */
    val contactListViewModel: ContactListViewModel by activityViewModels { viewModelFactory }

    private lateinit var showMapViewModel: MapViewModel

    lateinit var binding: ContactListBinding

    lateinit var viewAdapter: ContactListAdapter4

    private val onRefreshListener = MultiCallback(7, this)

    private var searchMenuItem: MenuItem? = null
    private var clearSelectionMenuItem: MenuItem? = null

    /** The remote user search waiting for its delay, replaced by each new query. */
    private var pendingSearch: Runnable? = null

    /** Shown while at least one contact is selected; the menu item follows when it exists. */
    var clearSelectionVisible: Boolean = false
        set(value) {
            field = value
            clearSelectionMenuItem?.isVisible = value
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ContactListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Debugger.i(TAG, "onViewCreated")
        activity?.let {
            showMapViewModel = ViewModelProvider(it, viewModelFactory).get(MapViewModel::class.java)
        }
        viewAdapter = ContactListAdapter4(this, ContactListFragmentHolder(this))
        viewAdapter.contactListener = this
        viewAdapter.diffWorker.register(this)
        viewAdapter.sortWorker.register(this)
        binding.contactList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = viewAdapter
        }
        registerForContextMenu(binding.contactList)
        binding.refreshLayout.setOnRefreshListener(onRefreshListener)
        binding.refreshLayout.isEnabled = commonUseCase.isPttAllowed()

        menuHandler.actionQueue.register(this)
        callViewModel.originateCallContacts.selectedContacts.notifier.register(this)
        listManagerViewModel.registerListeners(true)
        contactDefaultCalleeUseCase.run {
            listener = ContactSelectionListener(this@ContactListFragment)
            // The current default callee is replayed, so the list does not wait for the next change.
            selectedEntry?.let { listener?.onEntrySelected(it) }
        }

        contactListViewModel.onStart()
        contactListViewModel.filteredContacts.observe(viewLifecycleOwner) { contacts ->
            Debugger.v(TAG, "new contact list size=${contacts.size}")
            val visible = ArrayList(contacts.filterNot { it.filteredOut })
            val firstFill = viewAdapter.entries.isEmpty()
            ContactSelectionUtil.markSelectedEntries(visible, callViewModel.getSelectedContacts())
            viewAdapter.submitEntries(visible, commonUseCase)
            clearSelectionVisible = viewAdapter.hasSelection()
            // The default callee is brought into view when the rows first arrive.
            DefaultCalleeUseCase.getDefaultContact()?.takeIf { firstFill }?.let { callee ->
                binding.contactList.post(SwitchedRunnable(viewAdapter.entries.indexOfFirst { it.entry.id == callee.id }, this))
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Display name changes redraw the rows while the list is shown.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                displayNameUseCase.refreshFlow.collect { refreshing ->
                    if (refreshing == true) {
                        contactListViewModel.refreshContacts()
                        viewAdapter.notifyDataSetChanged()
                    }
                }
            }
        }

        listManagerViewModel.groupEntries.observe(viewLifecycleOwner) { results ->
            if (!isFragmentActive()) return@observe
            val found = results.orEmpty().toList()
            if (found.isEmpty()) {
                showMessage(0, getString(R.string.no_search_results))
                return@observe
            }
            contactListViewModel.contactListUseCase.run {
                // Users already in the contact list are not offered again.
                filteredEntries = found.filter { getContactEntry(it.id) == null }.mapTo(ArrayList()) {
                    val entry = ContactList.Entry()
                    entry.id = it.id
                    entry.username = it.name
                    entry.firstName = it.first
                    entry.lastName = it.last
                    ContactItem(entry, false, false, true, false)
                }
                contactsLoaded = true
            }
            contactListViewModel.refreshContacts()
        }
    }

    override fun onResume() {
        super.onResume()
        setHasOptionsMenu(true)
        refreshPresenceUseCase.refreshPresenceAfterDelay(0L, false, RefreshPresenceUseCase.UiRequestReason.OnResumeContactListFragment)
        contactListViewModel.refreshContacts()
        updatePttButtonDisplay()
    }

    override fun onPause() {
        super.onPause()
        hideKeyboard()
    }

    override fun onDestroyView() {
        // Everything that outlives the view lets go of this fragment before the binding goes.
        menuHandler.actionQueue.unregister(this)
        callViewModel.originateCallContacts.selectedContacts.notifier.unregister(this)
        viewAdapter.diffWorker.unregister(this)
        viewAdapter.sortWorker.unregister(this)
        viewAdapter.contactListener = null
        contactDefaultCalleeUseCase.listener = null
        pendingSearch?.let { binding.contactList.removeCallbacks(it) }
        pendingSearch = null
        binding.refreshLayout.setOnRefreshListener(null)
        binding.contactList.adapter = null
        binding.unbind()
        super.onDestroyView()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        if (!isAdded) return
        inflater.inflate(R.menu.menu_contacts, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        if (!isFragmentActive()) return
        searchMenuItem = menu.findItem(R.id.app_bar_search)
        clearSelectionMenuItem = menu.findItem(R.id.clear_selection)
        clearSelectionMenuItem?.isVisible = clearSelectionVisible
        (searchMenuItem?.actionView as? SearchView)?.run {
            maxWidth = Int.MAX_VALUE
            setOnQueryTextListener(SearchQueryListener(this@ContactListFragment, 1))
            // A filter still set from before is shown again in the search view.
            val filter = contactListViewModel.contactListUseCase.filterString
            if (!filter.isNullOrEmpty()) {
                isIconified = false
                searchMenuItem?.expandActionView()
                setQuery(filter, false)
                clearFocus()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.clear_selection) {
            callViewModel.clearSelection(1)
            clearSelections()
            return true
        }
        return false
    }

    override fun onContextItemSelected(item: MenuItem): Boolean {
        // Only the items the menu handler added (group 1) belong to this screen.
        if (item.groupId != 1 || !isFragmentActive()) return false
        menuHandler.contextMenuSelected(item)
        return true
    }

    /** Drops every selection mark, once the selected contacts are gone. */
    fun clearSelections() {
        viewAdapter.entries.forEachIndexed { index, item ->
            if (item.selected) {
                item.selected = false
                viewAdapter.notifyItemChanged(index)
            }
        }
        clearSelectionVisible = false
    }

    // ContactActionListener: a tap on a selected contact deselects it, a tap on another selects it
    // when the call can still take one more.
    override fun onContactClick(item: ContactItem) {
        callViewModel.removeSelectedEntry(item.entry)
    }

    override fun onContactLongClick(item: ContactItem): Boolean =
        // A search result (a user not in the list) starts a fresh selection.
        callViewModel.addSelectedEntry(item.entry, item.searchResult)

    override fun onDividerClick() = Unit

    // ContactListListener: the contact context menu's actions.
    override fun onContactAdded(entry: ContactList.Entry) {
        // Voice call: the phone's dialer, with the contact's number.
        startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", entry.phoneNumber, null)))
    }

    override fun onContactRemoved(entry: ContactList.Entry) {
        ContactInfoDialog(ArrayList(), entry.id).show(childFragmentManager, CONTACT_INFO_TAG)
    }

    override fun onContactUpdated(entry: ContactList.Entry) {
        val index = viewAdapter.indexOfEntry(entry)
        if (index > -1) viewAdapter.notifyItemChanged(index)
    }

    override fun onContactsChanged(arrayList: java.util.ArrayList<*>) {
        orientationManager.navigate(
            ComposeViewState,
            true,
            messageViewModel.createEvent(MessagingEvent(MessagingDestination.CONTACT_LIST, ArrayList(arrayList))))
    }

    override fun onContactsReplaced(entryArr: Array<ContactList.Entry>) {
        dialogFactory.showYesNoDialog(
            getString(R.string.remove_contacts),
            getString(R.string.remove_contacts_dialog_message),
            getString(R.string.ok),
            {
                showMessage(0, getString(R.string.removing_contacts))
                // Contacts are removed only on OK.
                contactListViewModel.removeContacts(entryArr)
            },
            getString(R.string.cancel),
            {},
            REMOVE_CONTACT_TAG,
        )
    }

    override fun onContactsSelected(arrayList: java.util.ArrayList<*>) {
        // The map tab (3) is brought up, then the contacts are pinned on it.
        tabViewModel.userInfoQueue.postValue(3)
        showMapViewModel.showContactPins(arrayList.filterIsInstance<ContactList.Entry>().toCollection(ArrayList()))
    }

    companion object {
        /** The screen's flags (it has none), as its listeners read them. */
        const val classFlags = 0
        private const val TAG = "COLF"
        private const val CONTACT_INFO_TAG = "TAG_CONTACT_INFO"
        private const val REMOVE_CONTACT_TAG = "TAG_REMOVE_CONTACT"

        /**
         * Filters the contacts by query; after delayMs, a query of three or more characters (any
         * length when delayMs is 0) also asks the list server for users not yet in the list.
         */
        @JvmStatic
        fun applyFilterQuery(fragment: ContactListFragment, query: String?, delayMs: Long) {
            val model = fragment.contactListViewModel
            val useCase = model.contactListUseCase
            useCase.setFilterString(query)
            useCase.contactsLoaded = false
            model.filterText.value = useCase.filterString
            model.applyFilter()

            fragment.pendingSearch?.let { fragment.binding.contactList.removeCallbacks(it) }
            fragment.pendingSearch = null
            val filter = useCase.filterString ?: ""
            val enabled = model.configuration.value?.featureKeys?.get(3) ?: false
            if (filter.isNotEmpty() && (filter.length > 2 || delayMs == 0L || useCase.groupsLoaded) && enabled) {
                val search = Runnable {
                    if (ChatServiceConnection.bound) {
                        ChatServiceConnection.serviceCore?.service?.coreManager?.conversationManager?.sendGroupNotice(false, filter)
                    }
                }
                fragment.pendingSearch = search
                fragment.binding.contactList.postDelayed(search, delayMs)
            }
        }
    }
}
