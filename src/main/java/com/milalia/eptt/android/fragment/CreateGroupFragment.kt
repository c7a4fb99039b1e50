/*
 * Lets the user name a new group, choose between two radio options that set isTemporaryGroup, pick
 * contacts, and hand the request to the chat service. Contacts flow from
 * ContactListViewModel.filteredContacts through updateContactList into the adapter, and the picked
 * contacts are read from the activity-scoped ListManagerViewModel only when the user submits.
 * configureSubmitButton enables the submit item from shared state: the radio buttons,
 * userInputString, entriesSelected and the create-groups feature key in configuration.
 * submitMenuItem exists only after onCreateOptionsMenu, so earlier calls to configureSubmitButton
 * change nothing. Back press, submit and a disabled feature key all leave the same way: they
 * unlock orientation and call setFragmentPopped.
 */
package com.milalia.eptt.android.fragment

import android.widget.Toast
import com.milalia.eptt.android.dialog.showNoOpDialogWithDefaults
import com.milalia.eptt.android.util.ext.FragmentActivityExtKt
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.timepicker.j_2
import com.renvetro.eptt.android.R
import com.milalia.eptt.android.common.ui.UiHelpers.isoLatin1Filter
import com.milalia.eptt.android.common.ui.UiHelpers.userInputKeyListener
import com.milalia.eptt.android.common.ui.UiHelpers.utf8Filter
import com.milalia.eptt.android.di.base.ESChatDaggerFragment
import com.milalia.eptt.android.domain.PttViewModelUseCase
import com.milalia.eptt.android.domain.RefreshPresenceUseCase
import com.milalia.eptt.android.util.ext.FragmentActivityExtKt.showToast
import com.milalia.eptt.android.viewState.ViewState
import com.milalia.eptt.android.viewmodel.ContactListViewModel
import com.milalia.eptt.android.viewmodel.ListManagerViewModel
import com.milalia.eptt.android.viewmodel.TabViewModel
import com.milalia.eptt.core.common.Configuration
import com.milalia.eptt.jcommon.Debugger
import com.milalia.eptt.jcommon.language.LanguageHelper
import app.channellist.ContactListAdapter
import app.channellist.UiHandler
import app.databinding.ContactsFragmentBindingBase
import app.diff.ContactDiffCallback
import listmanagement.SendContactListTask
import app.call.ContactItem
import app.permissions.ViewStateProvider
import recycler.RecyclerViewUtils.configure as setupRecyclerView
import app.injection.ChatServiceConnection
import app.state.CoreStateAccessor
import app.state.FlagStates
import app.state.GroupActions
import app.viewstate.CreateGroupViewState
import java.util.ArrayList
import javax.inject.Inject
import androidx.recyclerview.widget.DiffUtil

/**
 * Implements UiHandler so the adapter can call back into this screen; onViewCreated assigns it as
 * the adapter's listener and onDestroyView clears it.
 */
class CreateGroupFragment : ESChatDaggerFragment(), UiHandler, ViewStateProvider {
    @Inject
    lateinit var groupListUseCase: GroupActions

    @Inject
    lateinit var commonUseCase: CoreStateAccessor

    @Inject
    lateinit var pttVmUseCaseImpl: PttViewModelUseCase

    @Inject
    lateinit var refreshPresenceUseCase: RefreshPresenceUseCase

    @Inject
    lateinit var backPressUseCase: FlagStates

    /**
     * Scoped to the activity, so its selectedContacts outlives this fragment's view and is read at
     * submit time.
     */
    val listManagerViewModel by activityViewModels<ListManagerViewModel> { viewModelFactory }

    lateinit var binding: ContactsFragmentBindingBase
    lateinit var tabViewModel: TabViewModel
    lateinit var contactListViewModel: ContactListViewModel

    private lateinit var viewAdapter: ContactListAdapter
    private var editText: TextInputEditText? = null
    @JvmField
    var isTemporaryGroup = false
    /**
     * Required by configureSubmitButton; this file never sets it to true, so it has to be set from
     * outside for submit to become enabled.
     */
    @JvmField var entriesSelected = false
    /**
     * Only logged; configureSubmitButton reads the radio buttons' isChecked state instead.
     */
    @JvmField
    var hasRadioBeenSelected = false
    /**
     * Seeded from commonUseCase in onViewCreated, then replaced by every non-null emission of the
     * view model's configuration.
     */
    private var configuration: Configuration? = null

    /**
     * Stays null until the first text change, and null counts as blank, so submit stays disabled
     * until the user types.
     */
    private var userInputString: String? = null

    private var submitMenuItem: MenuItem? = null

    /**
     * Enabled from construction, and runs the same unlock-then-pop pair used after submit.
     */
    private val backPressListener = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            orientationManager.setLocked(false)
            pttVmUseCaseImpl.setFragmentPopped()
        }
    }

    /**
     * A swipe only asks for a reload; the refreshed contacts arrive through the filteredContacts
     * observer set up in onViewCreated.
     */
    private val refreshListener = SwipeRefreshLayout.OnRefreshListener {
        contactListViewModel.refreshContacts()
    }

    override fun B0() {
        super.B0()
        Q0(h0())
        backPressUseCase.isEnabled.value = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no attached activity the callback is never registered and only a warning is logged.
        activity?.let { FragmentActivityExtKt.addOnBackPressedCallback(it, this, backPressListener) } ?: Debugger.w(TAG, "regBackPressListener skip")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ContactsFragmentBindingBase.inflate(inflater, container, false)
        activity?.also { activity ->
            contactListViewModel = ViewModelProvider(activity, viewModelFactory).get(ContactListViewModel::class.java)
            tabViewModel = ViewModelProvider(activity, viewModelFactory).get(TabViewModel::class.java)
        } ?: Debugger.w(TAG, "onCreateView getViewModel skip")
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Debugger.i(TAG, "onViewCreated")

        binding.refreshLayout.setOnRefreshListener(refreshListener)
        contactListViewModel.onStart()

        // The adapter must exist before the current filteredContacts value is pushed through
        // updateContactList, which diffs against the adapter's items.
        viewAdapter = ContactListAdapter()
        contactListViewModel.filteredContacts.value?.let { updateContactList(it) }
        viewAdapter.listener = this
        binding.createGroupRv.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            setupRecyclerView(this)
            adapter = viewAdapter
        }

        // When orientation is not fixed the screen uses its own toolbar as the action bar;
        // otherwise it hides the toolbar and publishes the title to the tab bar.
        if (!orientationManager.isFixed) {
            // Use the fragment's own toolbar as the activity's action bar
            val toolbar = binding.createGroupToolbar
            (activity as? AppCompatActivity)?.setSupportActionBar(toolbar)
                ?: Debugger.w(TAG, "setSupportActionBar skip")
            toolbar.title = context?.getString(R.string.create_group)
            (activity as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
                ?: Debugger.w(TAG, "setDisplayHomeAsUpEnabled skip")
            toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        } else {
            // Otherwise the title is shown in the tab bar
            tabViewModel.tabTitle.value = getString(R.string.create_group)
            binding.createGroupToolbar.visibility = View.GONE
        }

        editText = binding.createGroupEditText

        // filterGroup is nullable, so with no radio group in the layout no listener is set.
        // Checking the second radio button marks the group temporary; any other checked id marks
        // it permanent.
        binding.filterGroup?.setOnCheckedChangeListener { _, checkedId ->
            hasRadioBeenSelected = true
            isTemporaryGroup = checkedId == binding.secondRadioButton.id
            configureSubmitButton()
        }

        editText?.addTextChangedListener {
            it?.let {
                // Will set in onCreateOptionsMenu --> submitMenuItem = menu.findItem(R.id.create_group_submit_button)
                userInputString = it.toString()
                // This direct assignment only covers blank text; configureSubmitButton on the next
                // step recomputes the full rule and overrides it.
                submitMenuItem?.isEnabled = !userInputString.isNullOrBlank()
                // Check the colour
                configureSubmitButton()
            }
        }
        contactListViewModel.filteredContacts.observe(viewLifecycleOwner) { contacts ->
            Debugger.i(TAG, "observeContactList size=${contacts.size} ")
            updateContactList(contacts)
        }

        configuration = commonUseCase.getConfiguration()
        // Each configuration change reapplies the input filters for its encoding and re-evaluates
        // the submit item before checking the feature key.
        contactListViewModel.configuration.observe(viewLifecycleOwner) { cl ->
            cl?.let {
                configuration = cl
                setByteLengthFilter()

                configureSubmitButton()
                // With the create-groups feature key off, a dialog is shown when a context is
                // available, and the screen is left either way.
                if (!cl.featureKeys[FEATURE_KEY_ALLOW_CREATE_GROUPS]) {
                    val config = configuration
                    if (config != null && !config.featureKeys[FEATURE_KEY_ALLOW_CREATE_GROUPS]) {
                        context?.let { ctx ->
                            ctx.getString(R.string.feature_unavailable_msg).let { msg ->
                                // Disallowed the user to create a group
                                dialogFactory.showNoOpDialogWithDefaults(
                                    context?.getString(R.string.feature_unavailable_title) ?: "",
                                    msg,
                                    "TAG_CREATE_GROUP_ERROR_FK_DISABLED"
                                )
                            }
                        }
                    }
                    orientationManager.setLocked(false)
                    pttVmUseCaseImpl.setFragmentPopped()
                }
            }
        }

        // A zero delay asks for the presence refresh at once, tagged with this screen's reason.
        refreshPresenceUseCase.refreshPresenceAfterDelay(
            0L,
            false,
            RefreshPresenceUseCase.UiRequestReason.OnViewCreatedCreateGroupFragment
        )

        // Applies filters for the configuration read above; the observer reapplies them whenever a
        // new configuration arrives.
        setByteLengthFilter()
    }

    /**
     * Enabled only when a radio button is checked, the name is not blank, entriesSelected is true
     * and the feature key allows creation. For example, a checked button, the name "Team", entries
     * selected and the key on give an enabled item with the enabled icon; clearing the name then
     * disables it and swaps the icon.
     */
    fun configureSubmitButton() {
        // Feature key that allows group creation
        val fkAllowCreateGroup = configuration?.featureKeys?.get(FEATURE_KEY_ALLOW_CREATE_GROUPS)
            ?: false

        submitMenuItem?.let {
            it.isEnabled = (binding.firstRadioButton.isChecked || binding.secondRadioButton.isChecked)
                    && !userInputString.isNullOrBlank()
                    && entriesSelected && fkAllowCreateGroup
        }
        Debugger.i(
            TAG,
            "configureSubmitButton isEnabled=${submitMenuItem?.isEnabled}" +
                    " hasRadioBeenSelected=$hasRadioBeenSelected" +
                    " userInputString.isNullOrBlank()=${userInputString.isNullOrBlank()}" +
                    " isEntriesSelected=$entriesSelected" +
                    " allowLm=$fkAllowCreateGroup"
        )
        // The icon follows the item's final isEnabled, which stays false when the item is null.
        submitMenuItem?.setIcon(
            if (submitMenuItem?.isEnabled == true) {
                R.drawable.create_group_done_enabled
            } else {
                R.drawable.create_group_done_disabled
            }
        )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // In the non-fixed layout the menu is cleared first so only this screen's items show; in
        // the fixed layout they are appended to the existing menu.
        if (!orientationManager.isFixed) {
            menu.clear()
        }
        inflater.inflate(R.menu.create_group_menu, menu)
        // Starts disabled; a later text or radio change runs configureSubmitButton to enable it.
        submitMenuItem = menu.findItem(R.id.create_group_submit_button)?.apply {
            isEnabled = false
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.create_group_submit_button -> {
                val groupName = editText?.text.toString()
                if (configuration != null) {
                    val temporaryGroup = isTemporaryGroup
                    val list = groupListUseCase.getGroupList()
                    // Builds the fully qualified name from the typed name and the username, with
                    // "%" for a temporary group and "@" otherwise. For example, name "Team" and
                    // username "u1" give "Team%u1" or "Team@u1", which is then compared against
                    // each existing entry.
                    val fqn = if (temporaryGroup) {
                        configuration?.let {
                            "$groupName%${it.username}"
                        }
                    } else {
                        configuration?.let {
                            "$groupName@${it.username}"
                        }
                    }
                    var listNameAlreadyExists = false
                    list?.entries?.forEach { entry ->
                        if (entry?.fullyQualifiedName == fqn) {
                            listNameAlreadyExists = true
                        }
                    }
                    // On a clash the dialog is shown and the method returns before anything is
                    // sent, so the screen stays open for a new name.
                    if (listNameAlreadyExists && configuration != null) {
                        context?.let { ctx ->
                            ctx.getString(R.string.group_name_unavailable_msg).let { msg ->
                                dialogFactory.showNoOpDialogWithDefaults(
                                    context?.getString(R.string.group_name_unavailable_title) ?: "",
                                    msg,
                                    "TAG_CREATE_GROUP_ERROR_GROUP_NAME_UNAVAILABLE"
                                )
                            }
                        }
                        return false
                    }
                }

                val viewModel = listManagerViewModel
                val temporaryGroup = isTemporaryGroup
                val contacts = viewModel.selectedContacts.value
                // Nothing is sent without both a selection and a name; a warning is logged, but
                // the toast and screen exit below still happen.
                if (!contacts.isNullOrEmpty() && groupName.isNotEmpty()) {
                    // Hand the request to the list management service when it is bound
                    if (ChatServiceConnection.bound) {
                        val dispatcher = ChatServiceConnection.serviceCore?.service?.coreManager?.conversationManager
                        if (dispatcher != null) {
                            // Temporary groups go to the list manager's executor as a
                            // SendContactListTask; with no list manager, error 17 is reported
                            // through the dispatcher's callbacks.
                            if (temporaryGroup) {
                                val entries = contacts.toTypedArray()
                                val listManager = dispatcher.service.coreClient.listManager
                                if (listManager != null) {
                                    listManager.executor.submit(SendContactListTask(listManager, entries, groupName))
                                } else {
                                    dispatcher.callbacks.onListManagementError(17, null)
                                }
                            } else {
                                // Permanent groups are sent straight through the conversation
                                // manager.
                                dispatcher.sendContactList(groupName, contacts.toTypedArray())
                            }
                        }
                    }
                } else {
                    Debugger.w("LMVM", "fail cant create group. No selected entries")
                }

                // The toast is shown whether or not a request was actually sent.
                context?.let { ctx ->
                    val message = getString(R.string.creating_group)
                    showToast(Toast.LENGTH_SHORT, ctx, message)
                }
                orientationManager.setLocked(false)
                pttVmUseCaseImpl.setFragmentPopped()
            }
        }
        // Returns false for every item, including a handled submit.
        return false
    }

    override fun onDestroyView() {
        Debugger.i(TAG, "onDestroyView")
        // Detaches the adapter and swipe listeners so they no longer reference this fragment once
        // its view is gone.
        viewAdapter.listener = null
        binding.refreshLayout.setOnRefreshListener(null)
        // Get rid of view dependencies. To release views
        val viewModel = contactListViewModel
        // Removes both observers that onViewCreated registered against the view lifecycle.
        viewModel.configuration.removeObservers(viewLifecycleOwner)
        viewModel.filteredContacts.removeObservers(viewLifecycleOwner)
        binding.T()

        super.onDestroyView()
    }

    /**
     * Set the byte-lenght for alpha-num encoding
     */
    private fun setByteLengthFilter() {
        // Set for UTF8 vs other encoding
        val v = binding.createGroupEditText
        val s = configuration?.encoding
        Debugger.i(TAG, "setByteLengthFilter for encoding: $s")
        // A null encoding is treated as UTF-8, and the match ignores case, so "UTF8" takes this
        // branch while any other spelling takes the ISO Latin-1 one.
        if (s == null || s.equals("utf8", ignoreCase = true)) {
            // Filters run in array order: j_2 with the group-name byte limit, then utf8Filter,
            // then a cap on the character count.
            v.filters = arrayOf(
                j_2(
                    LanguageHelper.getGroupNameByteMaxLimit(), 1
                ), utf8Filter,
                // Limit to max allowed
                InputFilter.LengthFilter(LanguageHelper.getGroupLenMax())
            )
        } else {
            // Limit to max allowed
            v.keyListener = userInputKeyListener
            // The other encodings also swap the key listener and filter through isoLatin1Filter,
            // with the character cap on both sides.
            v.filters = arrayOf(
                InputFilter.LengthFilter(LanguageHelper.getGroupLenMax()),
                isoLatin1Filter,
                InputFilter.LengthFilter(LanguageHelper.getGroupLenMax())
            )
        }
    }

    /**
     * Always reports the same CreateGroupViewState object for this screen.
     */
    override val viewState: ViewState
        get() = CreateGroupViewState

    /**
     * Keeps only contacts whose entry has networkType 0; a list with types 0, 1 and 0 becomes two
     * items. The diff is computed against the adapter's current items before that same list is
     * refilled, and only then dispatched, so the adapter receives the changes between the old and
     * new contents.
     */
    fun updateContactList(contactList: ArrayList<ContactItem>) {
        val newListFiltered = ArrayList<ContactItem>()
        for (c in contactList) {
            if (c.entry.networkType == 0) {
                newListFiltered.add(c)
            }
        }
        val adapter = viewAdapter
        val oldList: MutableList<ContactItem> = adapter.items
        val diffResult = DiffUtil.calculateDiff(ContactDiffCallback(oldList, newListFiltered, commonUseCase))
        // Empties the adapter's list in place, so the adapter keeps the same list object and it is
        // refilled on the next step.
        oldList.removeAll(oldList)
        oldList.addAll(newListFiltered)
        diffResult.dispatchUpdatesTo(adapter)
    }

    companion object {
        /** The screen's flags (it has none), as its listeners read them. */
        const val classFlags = 0
        /**
         * Shares the value of classFlags, which is 0.
         */
        const val BACK_PRESS_LOG_TAG_ID = classFlags
        private const val TAG = "CGFRAG"

        // Index of the feature key that allows list management
        private const val FEATURE_KEY_ALLOW_CREATE_GROUPS = 4
    }
}
