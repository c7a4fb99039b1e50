/*
 * Lets the user pick contacts from a list and add them to a chosen group. Activity-scoped
 * ContactListViewModel and TabViewModel are fetched in onCreateView, then onViewCreated wires up
 * the toolbar, the recycler adapter and the observers. The filter input is copied into
 * AddContactToGroupViewModel, its members are rendered through DiffUtil, and its results are shown
 * as a dialog or toast. The adapter's selection tracker fills selectedContacts, and the menu
 * action submits an AddMembersRequest for those contacts and selectedGroup. Both must be set
 * before the action does anything beyond showing a dialog.
 */
package com.milalia.eptt.android.fragment

import androidx.activity.OnBackPressedCallback
import com.milalia.eptt.android.util.ext.FragmentActivityExtKt
import app.channellist.ContactListAdapter2
import adapter.SelectionListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.fragment.listeners.GroupSelectCollector
import com.renvetro.eptt.android.R
import com.milalia.eptt.android.di.base.ESChatDaggerFragment
import com.milalia.eptt.android.domain.PttViewModelUseCase
import com.milalia.eptt.android.util.ext.FragmentActivityExtKt.showToast
import com.milalia.eptt.android.viewState.ViewState
import com.milalia.eptt.android.viewmodel.AddContactToGroupViewModel
import com.milalia.eptt.android.viewmodel.ContactListViewModel
import com.milalia.eptt.android.viewmodel.TabViewModel
import com.milalia.eptt.core.common.ContactList
import com.milalia.eptt.core.common.GroupList
import com.milalia.eptt.jcommon.Debugger
import app.injection.ChatServiceConnection
import app.call.ContactItem
import app.databinding.ToolbarListBinding
import app.diff.ContactDiffCallback
import javax.inject.Inject
import kotlinx.coroutines.launch
import listmanagement.AddMembersRequest
import app.groupchat.ListManagementFailure
import result.ListManagementSuccess
import app.viewstate.AddContactToGroupViewState
import app.permissions.ViewStateProvider
import ui.decorate as applyDefaults
import app.state.CoreStateAccessor
import app.state.FlagStates

/**
 * Registers itself with the adapter's selection tracker as the selection listener, and reports
 * AddContactToGroupViewState as its view state.
 */
class AddContactToGroupFragment : ESChatDaggerFragment(), SelectionListener, ViewStateProvider {

    @Inject
    lateinit var commonUseCase: CoreStateAccessor

    @Inject
    lateinit var backPressUseCase: FlagStates

    @Inject
    lateinit var pttVmUseCaseImpl: PttViewModelUseCase

    /**
     * Assigned in onCreateView and unbound in onDestroyView, so reading it outside that window
     * touches a missing or unbound binding.
     */
    lateinit var binding: ToolbarListBinding

    private lateinit var contactsAdapter: ContactListAdapter2

    /**
     * Assigned only when an activity exists at onCreateView, and read only on the
     * fixed-orientation branch of onViewCreated.
     */
    private lateinit var tabViewModel: TabViewModel

    /**
     * Stays null if no activity was attached in onCreateView, so every use goes through a safe
     * call.
     */
    private var pttViewModel: ContactListViewModel? = null

    @JvmField
    var selectedGroup: GroupList.Entry? = null
    /**
     * Replaced with the list the tracker passes on each selection change, so an empty list here
     * means nothing is selected.
     */
    var selectedContacts = ArrayList<ContactItem>()

    /**
     * Scoped to this fragment, not to the activity, and built with the inherited viewModelFactory.
     */
    private val viewModel by viewModels<AddContactToGroupViewModel> { viewModelFactory }

    /**
     * Enabled from construction, so back presses pop the parent back stack instead of running the
     * default activity behaviour.
     */
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            parentFragmentManager.popBackStack()
        }
    }

    /**************
     * SelectionListener interface
     */
    override fun onSelectionChange(selected: ArrayList<ContactItem>, lastSelected: String?) {
        // An empty selection is logged and clears selectedContacts.
        if (selected.size < 1) {
            Debugger.w("ACTGF", "selection less than 1, does nothing")
            selectedContacts = selected
            return
        }
        selectedContacts = selected
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = activity
        if (activity != null) {
            // Without an activity the callback is never registered, and back falls through to
            // other handlers.
            FragmentActivityExtKt.addOnBackPressedCallback(activity, this, backPressCallback)
        } else {
            Debugger.w("ACTGF", "regBackPressListener skip")
        }
    }

    override val viewState: ViewState
        get() = AddContactToGroupViewState

    override fun onResume() {
        super.onResume()
        Q0(h0())
        // Set on every resume, not only the first, so returning to this fragment turns the flag on
        // again.
        backPressUseCase.isEnabled.h(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ToolbarListBinding.inflate(inflater, container, false)
        // Obtained from the activity's store, so it shares state with other fragments of the same
        // activity.
        pttViewModel = activity?.let { ViewModelProvider(it, viewModelFactory).get(ContactListViewModel::class.java) }
        activity?.let {
            tabViewModel = ViewModelProvider(it, viewModelFactory).get(TabViewModel::class.java)
        } ?: Debugger.w("ACTGF", "getViewModel skip")
        return binding.root
    }

    fun getContactViewModel(): AddContactToGroupViewModel {
        return viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        pttViewModel?.onStart()
        getContactViewModel().observeGroupMemberList()

        with(orientationManager) {
            // When orientation is not fixed, the fragment's own toolbar becomes the support action
            // bar. Otherwise the title goes to the shared tab view model and the app bar is
            // hidden.
            if (!isFixed) {
                (activity as? AppCompatActivity)?.let {
                    it.setSupportActionBar(binding.toolbar)
                    it.supportActionBar?.setDisplayHomeAsUpEnabled(true)
                    it.supportActionBar?.title = getString(R.string.add_contact_frg)
                } ?: Debugger.w("ACTGF", "initView skip")
                binding.toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
            } else {
                tabViewModel.tabTitle.value = getString(R.string.add_contact_frg)
                binding.appBar.visibility = View.GONE
            }
        }

        contactsAdapter = ContactListAdapter2()
        // Setup recycler view
        val layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.run {
            setLayoutManager(layoutManager)
            applyDefaults()
            adapter = contactsAdapter
        }
        // Paired with removeObserver in onDestroyView, so selection callbacks stop once the view
        // is gone.
        contactsAdapter.selectionTracker.addObserver(this)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts from scratch on the
            // next start.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                pttVmUseCaseImpl.groupEntryEvents.collect(GroupSelectCollector(this@AddContactToGroupFragment))
            }
        }

        // Each non-null emission replaces the whole contact list, and null entries are skipped. A
        // null list leaves the previous contents untouched.
        pttViewModel?.filterInput?.observe(viewLifecycleOwner) { contactList: ContactList? ->
            if (contactList != null) {
                val contactViewModel = getContactViewModel()
                contactViewModel.contactList.clear()
                for (entry in contactList.entries) {
                    entry?.let { contactViewModel.contactList.add(it as ContactList.Entry) }
                }
            }
        }
        // Observe the filtered contact list from the view model
        getContactViewModel().membersLive
            .observe(viewLifecycleOwner) { members: ArrayList<ContactItem> ->
                val documents = members.filterTo(ArrayList()) {
                    // Only members with networkType 0 are shown. For example, members with types
                    // 0, 1 and 0 give two rows.
                    it.entry.networkType == 0
                }
                // A snapshot copy is needed because entries is cleared and refilled below; diffing
                // against the live list would compare the new data with itself.
                val oldList = mutableListOf<ContactItem>().apply { addAll(contactsAdapter.entries) }
                val diffResult = DiffUtil.calculateDiff(
                    ContactDiffCallback(oldList, documents, commonUseCase),
                )
                contactsAdapter.entries.apply {
                    clear()
                    addAll(documents)
                }
                // Dispatched after entries is replaced, so the adapter's data already matches the
                // insert, remove and move notifications it receives.
                diffResult.dispatchUpdatesTo(contactsAdapter)
            }
        getContactViewModel().resultFlow.observe(viewLifecycleOwner) { result ->
            val success = result is ListManagementSuccess
            // Results that are neither ListManagementSuccess nor ListManagementFailure fall
            // through with no feedback.
            when {
                success -> {
                    Debugger.i("ACTGF", " success adding the group member")
                    dialogFactory.showYesDialog(
                        getString(R.string.contact_added_to_group),
                        getString(R.string.contact_added_to_grp_des),
                        getString(R.string.ok),
                        {},
                        "TAG_CONTACT_ADDED_TO_GROUP"
                    )
                }
                result is ListManagementFailure -> {
                    val errorResId = result.errorCode
                    Debugger.w("ACTGF", "error adding the group member errorResId=$errorResId")
                    // The failure's errorCode is turned into display text through listResultText
                    // with the current context; with no context, nothing is shown.
                    context?.let { showToast(Toast.LENGTH_SHORT, it, com.bumptech.glide.e_2.listResultText(it, errorResId)) }
                }
            }
        }

    }

    override fun onDestroyView() {
        // The selection observer and filter observers are removed before unbinding, and super runs
        // last.
        val selectionTracker = contactsAdapter.selectionTracker
        selectionTracker.removeObserver(this)
        pttViewModel?.filterInput?.removeObservers(viewLifecycleOwner)
        binding.unbind()
        super.onDestroyView()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        with(orientationManager) {
            // Only a non-fixed layout clears the menu first; otherwise this fragment's items are
            // added to whatever the menu already holds.
            if (!isFixed) menu.clear()
        }
        val menuRes = R.menu.menu_add_contact_to_group
        inflater.inflate(menuRes, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        Debugger.i("ACTGF", "onOptionsItemSelected item=" + item.itemId)
        when (item.itemId) {
            R.id.add_contacts_to_group -> {
                val isContactsSelected = selectedContacts.isNotEmpty()
                val group = selectedGroup
                // Both conditions are required; lacking either one, the user gets the no-contacts
                // dialog and nothing is sent.
                if (isContactsSelected && group != null) {
                    val contacts = selectedContacts.toTypedArray()
                    Debugger.i("ACGPVM", " adding members to group")
                    val entries = contacts.map { it.entry }.toTypedArray()
                    // If the service is not bound or no conversation manager is reachable, nothing
                    // is submitted and no error is reported.
                    if (ChatServiceConnection.bound) {
                        val dispatcher = ChatServiceConnection.serviceCore?.service?.coreManager?.conversationManager
                        if (dispatcher != null) {
                            val session = dispatcher.service.coreClient.listManager
                            if (session != null) {
                                // The request is handed to the session's executor, so this call
                                // returns without waiting for the members to be added.
                                session.executor.submit(AddMembersRequest(session, group, entries))
                            } else {
                                // No list session available: report the failure
                                dispatcher.callbacks.onListManagementError(17, null)
                            }
                        }
                    }
                    // Shown whenever contacts and a group are present, even when the service
                    // checks above skipped the submission.
                    context?.let { showToast(Toast.LENGTH_SHORT, it, getString(R.string.adding_to_group)) }
                } else {
                    dialogFactory.showNoContactsSelectedDialog()
                }
                // Returning true marks the item as handled, in both the add and the dialog paths.
                return true
            }
            else -> return false
        }
    }

    companion object {
        /**
         * DEFAULT_VALUE simply aliases DEFAULT_MODE, so both are 0.
         */
        const val DEFAULT_MODE = 0
        const val DEFAULT_VALUE = DEFAULT_MODE
    }
}
