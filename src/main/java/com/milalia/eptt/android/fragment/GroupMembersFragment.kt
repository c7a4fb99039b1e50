/*
 * Shows the members of one selected group in a pull-to-refresh list and reacts to call, presence
 * and error events for that group. The group comes either from an integer preference saved under
 * LAST_SEEN_GROUP_ID_KEY, which is read once and then reset to -1, or from the parent's
 * SharedFragmentViewModel. In both cases it is stored in currentGroupEntry and passed to
 * showGroup, which hands it to the adapter, the PTT and call view models and
 * GroupMembersViewModel, and then asks for presence. Members, the group header and presence come
 * back through the LiveData observers set up in onViewCreated. The options menu adds contacts or
 * submits a delete task for the checked members, and resetMembersState undoes the selection when
 * the group vanishes or an error arrives in core mode.
 */
package com.milalia.eptt.android.fragment

import com.milalia.eptt.android.util.ext.FragmentActivityExtKt
import app.channellist.GroupMemberAdapter
import app.channellist.GroupMemberListener
import app.databinding.RefreshListBaseBinding
import wrappers.EventWrapper as ConsumableEvent
import app.snackbar.events.GroupMemberAlertCallEvent
import app.snackbar.events.ShowOriginatingAlertCallDialogEvent
import groupops.DeleteGroupMembersTask
import app.history.ChatHistoryStore
import app.navigation.InCallNavigator
import app.optionsmenu.CommonUscHolder
import receivers.NotifyReceiver
import app.injection.ChatServiceConnection
import app.ui2.GroupMembersSwipeCallback
import app.groupchat.BooleanState
import app.groupchat.ErrorState2
import app.groupchat.GroupMemberPresenceError
import app.groupchat.IdleState
import app.groupchat.SharedFragmentViewModel
import app.state.GroupActions
import app.viewstate.AddContactToGroupViewState
import app.viewstate.GroupMembersViewState
import recycler.RecyclerViewUtils.configure as applyListDecoration
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.google.gson.internal.bind.putIntPreference
import com.google.gson.internal.bind.intPreference
import com.renvetro.eptt.android.R
import com.milalia.eptt.android.contextmenus.GroupMemberMenu
import com.milalia.eptt.android.di.base.BaseFragment
import com.milalia.eptt.android.domain.DisplayNameUseCase
import com.milalia.eptt.android.domain.RefreshPresenceUseCase
import com.milalia.eptt.android.domain.channels.ChannelListUseCase
import com.milalia.eptt.android.managers.ViewPagerManager
import com.milalia.eptt.android.model.UiCallState
import com.milalia.eptt.android.reason.SetFocusedCallReason
import com.milalia.eptt.android.viewmodel.GroupMembersViewModel
import com.milalia.eptt.android.viewmodel.TabViewModel
import com.milalia.eptt.core.common.GroupList
import com.milalia.eptt.core.common.GroupMemberList
import com.milalia.eptt.core.common.List
import com.milalia.eptt.jcommon.Debugger
import kotlinx.coroutines.launch
import presence.GroupMemberUseCase
import observer.EntryListObserver
import androidx.core.view.isVisible

class GroupMembersFragment: BaseFragment(GroupMembersViewState), NotifyReceiver, GroupMemberListener, EntryListObserver{
 lateinit var inCallScreenNav: InCallNavigator

 /**
  * Created for this fragment by viewModelFactory, so it is not shared with the parent the way
  * tabViewModel and sharedFragVm are.
  */
 val groupMembersVm: GroupMembersViewModel by viewModels { viewModelFactory }


 /**
  * Assigned only in onViewCreated; any use before that throws
  * UninitializedPropertyAccessException.
  */
 lateinit var membersAdapter: GroupMemberAdapter

 /**
  * Null means no group is selected, and showGroup then shows the select-group text instead of
  * members.
  */
 var currentGroupEntry: GroupList.Entry? = null

 /**
  * Read by onPrepareOptionsMenu to show the delete item; in this class it is only ever set to
  * false, in resetMembersState.
  */
 var showDeleteIcon = false

 var showAddContactIcon = false

 /**
  * Makes the first InCall event in the membersEvent observer navigate only once; nothing in this
  * class sets it back to false.
  */
 var callHandled = false

 /**
  * Backing list for showSingleMember, which hands this list to the adapter so that it shows only
  * one member.
  */
 val selectedMembers = ArrayList<GroupMemberList.Entry>()

 /**
  * Holds the same list object that membersLiveData last emitted, not a copy.
  */
 var currentMembers = ArrayList<GroupMemberList.Entry>()

 override fun onCreate(savedInstanceState: Bundle?) {
  super.onCreate(savedInstanceState)
  setHasOptionsMenu(true)
  activity?.let {
   // If the fragment is not yet attached to an activity, no back callback is registered and only a
   // warning is logged.
   FragmentActivityExtKt.addOnBackPressedCallback(it, this, backPressedCallback)
  } ?: Debugger.w(TAG, "onCreate skip")
 }

 lateinit var grpMemberBinding: RefreshListBaseBinding
 lateinit var vpmManager: ViewPagerManager

 override fun onCreateView(
  inflater: LayoutInflater,
  container: ViewGroup?,
  savedInstanceState: Bundle?
 ): View {
  grpMemberBinding = RefreshListBaseBinding.inflate(inflater, container, false)

  // tabViewModel and sharedFragVm are scoped to the parent fragment so they can be shared. Without
  // a parent they stay unassigned, and onViewCreated would throw at sharedFragVm.
  parentFragment?.let {
   tabViewModel = ViewModelProvider(it, viewModelFactory).get(TabViewModel::class.java)
   sharedFragVm = ViewModelProvider(it, viewModelFactory).get(SharedFragmentViewModel::class.java)
  }
  return grpMemberBinding.root
 }

 override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
  Debugger.i(TAG, "onViewCreated : in Group Members list fragment")


  this.groupMembersVm.setListening(true)
  vpmManager.setGroupMembersFlag(true)
  membersAdapter = GroupMemberAdapter(menuHandler, memberUseCase, commonUseCase, groupMemberUtil)
  // Stable ids require the adapter to return a unique, unchanging id for each member row.
  membersAdapter.setHasStableIds(true)

  grpMemberBinding.apply {
   rvGroupMembers.apply {
    layoutManager = LinearLayoutManager(requireContext())
    applyListDecoration(this)
    adapter = membersAdapter
   }
   // Saved scroll state is held back until the adapter has items, so it is not lost when the list
   // is restored before any members arrive.
   membersAdapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
   registerForContextMenu(rvGroupMembers)
   membersAdapter.selectedMembers.notifier.register(this@GroupMembersFragment)
   // Touching itemTouchHelper here creates it lazily, so swipeCallback must already be assigned.
   itemTouchHelper.attachToRecyclerView(rvGroupMembers)
   refreshLayout.setOnRefreshListener(swipeRefreshListener)
  }
  val clickHost = this
  membersAdapter.host = clickHost


  // -1 means no group id is stored. If 42 is stored, the group with gid 42 is looked up and shown
  // if it exists, and the key is reset to -1 either way, so later views do not reuse it.
  val cachedGroupEntryId = intPreference(-1, requireContext(), LAST_SEEN_GROUP_ID_KEY)
  if (cachedGroupEntryId != -1){
   currentGroupEntry = GroupActions.getGroupByGid(cachedGroupEntryId)
   currentGroupEntry?.let {
    showGroup(it)
   }
   val ctx = context
   if (ctx != null) {
    putIntPreference(-1, ctx, LAST_SEEN_GROUP_ID_KEY)
   } else {
    Debugger.i(TAG, "setUpCachedGroupId:ctx is null")
   }
  }

  // LiveData hands its latest value to a new observer, so a group held here can replace the cached
  // group that was shown just above.
  sharedFragVm.liveData.observe(viewLifecycleOwner, Observer {
   val newGroupEntry = it
   Debugger.i(TAG," the group entry passed here is ${newGroupEntry.name}")
   currentGroupEntry = newGroupEntry
   currentGroupEntry?.let {
    showGroup(it)
   }

  })


  groupMembersVm.groupNameLiveData.observe(viewLifecycleOwner, Observer {
   grpMemberBinding.primaryTextView.text = it.name
   grpMemberBinding.secondaryTextView.text = it.groupType
  })
  groupMembersVm.membersLiveData.observe(viewLifecycleOwner, Observer {
   membersAdapter.setMembers(it, commonUseCase)
   currentMembers = it
  })

  // Checked once per view creation; pull-to-refresh stays disabled when PTT is not allowed.
  val isPttAllowed = commonUseCase.isPttAllowed()
  grpMemberBinding.refreshLayout.isEnabled = isPttAllowed


  callDetailViewModel.inCallScreenLiveData.observe(viewLifecycleOwner, Observer {
   val callState = it.uiCallState
  })

  groupMembersVm.membersEvent.observe(viewLifecycleOwner, Observer {
   val inCallState = it
   val feature23Enabled = commonUseCase.isFeature23Enabled()
   val callState = inCallState.uiCallState

   // With the feature enabled, on the first InCall event: a pending call for the group shown here
   // opens the channel-mode in-call screen and stops. A held level-0 call opens the same screen
   // only while the call view state is GroupMembersViewState, and a held level-1 call opens the
   // channel list.
   if (feature23Enabled && !callHandled && callState == UiCallState.InCall){
    callHandled = true
    val call = inCallState.call
    if (call.isPending) {
     val callGroupEntryId = call.getGroupEntry()?.id
     if (callGroupEntryId == currentGroupEntry?.id) {
      inCallScreenNav.navToChannelModeInCallScreen(true)
      return@Observer
     }
    }
    if (call.level == 0 && call.isHeld && callViewModel.viewStateLiveData.value == GroupMembersViewState) {
     inCallScreenNav.navToChannelModeInCallScreen(true)
    }else if(call.level == 1 && call.isHeld){
     InCallNavigator.navToChannelListScreen(inCallScreenNav, true, 0, false, false, 14)
    }
   }
   else if (!commonUseCase.isFeature23Enabled() && !callHandled && callState == UiCallState.InCall){
     callHandled = true
     inCallScreenNav.onCallStartedAtGroupMembers(true)
   }
   else if (commonUseCase.isFeature23Enabled()){
     inCallScreenNav.onCallStartedAtGroupMembers(true)
     inCallScreenNav.navToChannelModeInCallScreen(true)
   }
  })

  groupMembersVm.presenceEvent.observe(viewLifecycleOwner) {
   when (val viewState = it) {
    is IdleState -> {
     // Idle means no group activity, so both the checked and the selected members in the adapter
     // are dropped.
     membersAdapter.checkedMembers.clear()
     membersAdapter.selectedMembers.clear()
    }
    is GroupMemberPresenceError -> {
     try {
      val failure = groupMemberUseCase.presenceFailureFor(viewState.groupId)
      // A bad resource id is caught and logged, so the group check below still runs.
      showMessage(Toast.LENGTH_SHORT, getString(failure.resId, failure.groupDisplay))
     } catch (e: Resources.NotFoundException) {
      Debugger.e(TAG, "Failed to show presence failure toast at group member screen", e)
     }
     val groupId = viewState.groupId
     val group = GroupActions.getGroupByGid(groupId)
     // The group no longer exists, so the screen leaves the members view and clears its state.
     if (group == null) {
      // Clear this fragment
      resetMembersState()
     }
    }
    is ErrorState2 -> {
     val resId = viewState.errorResId
     // A resId of 0 carries no message, so nothing is shown and nothing is reset.
     if (resId != 0) {
      try {
       showMessage(Toast.LENGTH_SHORT, getString(resId))
      } catch (e: Resources.NotFoundException) {
       Debugger.e(TAG, "Failed to show error toast at group member screen", e)
      }
      if(commonUseCase.isInCoreModeSet()){
       resetMembersState()
      }
     }
    }
    is BooleanState -> {
     grpMemberBinding.txtLoadingGrpMembers.isVisible = viewState.enabled
    }
   }
  }

  groupMembersVm.presenceLiveData.observe(viewLifecycleOwner, Observer {
   val groupPresenceState = it

   // Null states are skipped and the last icon stays in place.
   if (groupPresenceState != null) {
    Debugger.i(TAG, " observeGroupPresenceState : new group presence state : " +
     "${groupPresenceState.presence} ")

    grpMemberBinding.iconView.background = groupMemberUtil.getPresenceDrawable(groupPresenceState)
   }
  })

  callViewModel.modeEvents.observe(viewLifecycleOwner, Observer<Any> {
   InCallNavigator.navToChannelListScreen(inCallScreenNav, true, 0, false, false, 14)
   // The cast needs every value on modeEvents to be a GroupMemberAlertCallEvent, or it throws
   // ClassCastException. Navigation runs before the dialog event is posted and pendingStart is
   // cleared.
   callViewModel.callEvents.value = ShowOriginatingAlertCallDialogEvent((it as GroupMemberAlertCallEvent).alertCall)
   callViewModel.pendingStart = false
  })

  callViewModel.pttSelectionLiveData.observe(viewLifecycleOwner, Observer {
   val callstate = it
   // Any PTT selection that is not for this fragment's viewState clears the adapter's checked and
   // selected members.
   if(callstate != viewState){
    membersAdapter.checkedMembers.clear()
    membersAdapter.selectedMembers.clear()}

  })

  viewLifecycleOwner.lifecycleScope.launch {
   // Collection runs only while the view is at least STARTED; it is cancelled on stop and starts
   // again on the next start, and each refresh redraws every row.
   viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
    this@GroupMembersFragment.displayNameUseCase.refreshFlow.collect {
     membersAdapter.notifyDataSetChanged()
    }
   }
  }
 }

 override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
  Debugger.v(TAG, " menu options in Group Members list fragment")
  // If the fragment is not resumed, the menu is not inflated and inflatedMenu keeps its old value,
  // which makes onPrepareOptionsMenu return early while it is still null.
  if (!isResumed) {
   return
  }
  inflater.inflate(R.menu.member_screen, menu)
  inflatedMenu = menu
 }

 override fun onPrepareOptionsMenu(menu: Menu) {
  if (inflatedMenu == null) {
   return
  }
  val grpEntry = currentGroupEntry ?: return
  val uscHolder = optionsMenuHolder.usc
  // Regular groups only for their owner, admin groups always
  showAddContactIcon = uscHolder.isFeatureEnabled(4) &&
   ((grpEntry.groupType == 1 && grpEntry.owner == uscHolder.getConfiguration()?.username) || grpEntry.groupType == 0)
  Debugger.i(TAG, " onPrepareOptionsMenu showAddContactIcon=${showAddContactIcon}")
  inflatedMenu?.findItem(R.id.nav_add_contact_to_group)?.isVisible = showAddContactIcon
  Debugger.i(TAG, " onPrepareOptionsMenu showDeleteIcon=${showDeleteIcon}")
  inflatedMenu?.findItem(R.id.delete_group_members)?.isVisible = showDeleteIcon
 }

 override fun onPause() {
  super.onPause()
  // The same flag is set back to true at the end of onResume.
  flagStates.isVisible.h(false)
  commonUseCase.isFeature23Enabled()
 }

 override fun onResume() {
  super.onResume()

  setHasOptionsMenu(true)

  // Asks for a presence refresh with no delay each time the screen resumes.
  refreshPresenceUseCase.refreshPresenceAfterDelay(0L, false,
   RefreshPresenceUseCase.UiRequestReason.OnResumeGroupMemberFragment)

  val screenTitle = getString(R.string.group_members_fragment)
  tabViewModel.tabTitle.value = screenTitle

  flagStates.isVisible.h(true)
 }

 override fun onOptionsItemSelected(item: MenuItem): Boolean {
  Debugger.i(TAG, "onOptionsItemSelected item=${item.itemId}")
  return when (item.itemId) {
   R.id.nav_add_contact_to_group -> {
    // navigate receives whatever value sawPop has at the moment of the call; only an emission from
    // fragmentPoppedEvents sets it to true.
    var sawPop = false
    lifecycleScope.launch {
     repeatOnLifecycle(Lifecycle.State.STARTED) {
      pttViewModelUseCase.fragmentPoppedEvents.collect { sawPop = true }
     }
    }
    this.currentGroupEntry?.let { pttViewModelUseCase.setGroupEntry(it) }
    orientationManager.navigate(AddContactToGroupViewState, true, sawPop)
    true
   }
   R.id.delete_group_members -> {
    // An empty checked set shows the no-contacts dialog instead; otherwise multi-select mode ends
    // before the delete is sent.
    val members = membersAdapter.checkedMembers.takeIf { it.isNotEmpty() }
    if (members != null) {
     membersAdapter.multiSelectMode = false
     deleteContacts(members.toTypedArray())
    } else {
     dialogFactory.showNoContactsSelectedDialog()
    }
    true
   }
   else -> false
  }
 }


 private fun resetMembersState() {
  // Leaves the member screen first, then clears the selection, the lists and the group flag, and
  // finally sets the PTT button to idle for the current view state.
  inCallScreenNav.backOutMemberScreen(true)
  showDeleteIcon = false
  this.selectedMembers.clear()
  this.currentMembers.clear()
  currentGroupEntry?.let {
   callViewModel.removeSelectedEntry(it)
  }
  grpMemberBinding.txtLoadingGrpMembers.isVisible = false
  // Posting an empty list makes the members observer clear the adapter and replace currentMembers.
  groupMembersVm.membersLiveData.postValue(ArrayList())
  vpmManager.setGroupMembersFlag(false)
  val callViewModel = callViewModel
  callViewModel.callEventListener.focusCall(-1, SetFocusedCallReason.SelectCallForPttButtonEvents)
  callViewModel.updatePttButtonIdleState(callViewModel.viewStateManager.currentState)
 }


/**
 * The toast is shown before the group check, so it appears even when no group is selected. entries
 * must not be empty, because entries[0] is logged. If the service is not bound or any link in the
 * chain below is null, nothing is sent, except when the list manager is missing, which reports
 * error 17 through the conversation manager's callbacks.
 */
fun deleteContacts(entries: Array<GroupMemberList.Entry>) {
    val message = getString(R.string.deleting_contacts)
    showMessage(Toast.LENGTH_SHORT, message)
    val group = currentGroupEntry ?: return

   Debugger.i("GRPMVM", "deleting contact from group entry")
   Debugger.i("GMLUSC", "deleteContacts group=${group.name} username=${entries[0].username}")
   if (ChatServiceConnection.bound) {
    val connection = ChatServiceConnection.serviceCore
    if (connection != null) {
     val service = connection.service.coreManager
     if (service != null) {
      val groupHandler = service.conversationManager
      if (groupHandler != null) {
       val session = groupHandler.service.coreClient.listManager
       if (session != null) {
        // The delete runs as a task on the list manager's executor, not on the calling thread.
        session.executor.submit(DeleteGroupMembersTask(session, group, entries))
       } else {
        groupHandler.callbacks.onListManagementError(17, null)
       }
      }
     }
    }
   }
  }
   /**
    * Works from currentGroupEntry, not from group, so callers set currentGroupEntry first; when it
    * is null, only the select-group text is shown. With the feature enabled, the channel mapped to
    * the group's id is also selected for transmit.
    */
   fun showGroup(group: GroupList.Entry) {

    val grpEntry = currentGroupEntry
    grpEntry?.let {
     showGroupSelectionError(false)
     grpMemberBinding.iconView.background = groupMemberUtil.getPresenceDrawable(it)
     membersAdapter.selectedGroup = group
     pttViewModel.selectedGroup = group
     callViewModel.addSelectedEntry(group, false)
     if(commonUseCase.isFeature23Enabled()){
      channelUseCase.channelMap[it.id]?.let {
       channelUseCase.selectTx(it, ChannelListUseCase.TxSelectionType.APP, "viewing group member screen for this channel")
      }
     }
    // Request presence for the selected group
    groupMembersVm.selectedGroup = group
    groupMembersVm.requestGroupPresence()
   }?: showGroupSelectionError(true)
  }

  fun showSingleMember(member: List.Entry){
   // The cast throws ClassCastException unless member is a GroupMemberList.Entry.
   val memberEntry = member as GroupMemberList.Entry
   selectedMembers.clear()
   selectedMembers.add(memberEntry)
   membersAdapter.setMembers(selectedMembers,commonUseCase)

  callViewModel.addSelectedEntry(memberEntry, false)
  }

 /**
  * The text is set to select_group even when error is false, so it is ready before the view
  * becomes visible.
  */
 private fun showGroupSelectionError(error: Boolean) {
  grpMemberBinding.txtLoadingGrpMembers.apply {
   isVisible = error
   text = getString(R.string.select_group)
  }
 }

 override fun onContextItemSelected(item: MenuItem): Boolean {
  return when (item.groupId) {
   // Context items in group 6 are consumed here; all others return false so other handlers can
   // take them.
   6 -> {
    Debugger.i(TAG, "context menu selected in groupMemberList fragment")
    true
   }
   else -> false
  }
 }

 /**
  * Undoes the registrations made in onViewCreated before the superclass destroys the view.
  */
 override fun onDestroyView() {
  unregisterForContextMenu(grpMemberBinding.rvGroupMembers)
  membersAdapter.host = null
  grpMemberBinding.refreshLayout.setOnRefreshListener(null)
  itemTouchHelper.attachToRecyclerView(null)
  sharedFragVm.liveData.removeObservers(viewLifecycleOwner)
  callDetailViewModel.inCallScreenLiveData.removeObservers(viewLifecycleOwner)
  callViewModel.modeEvents.removeObservers(viewLifecycleOwner)
  grpMemberBinding.T()
  super.onDestroyView()
 }

 private val swipeRefreshListener = SwipeRefreshLayout.OnRefreshListener {
  // The loading text is hidden but given the refreshing string, and then presence is requested for
  // the group held by groupMembersVm.
  grpMemberBinding.txtLoadingGrpMembers.isVisible = false
  grpMemberBinding.txtLoadingGrpMembers.text = getString(R.string.refreshing)
  this.groupMembersVm.requestGroupPresence()
 }

 // Leaves the member screen when back is pressed
 private val backPressedCallback = object : OnBackPressedCallback(true) {
  override fun handleOnBackPressed() {
   inCallScreenNav.backOutMemberScreen(true)
  }
 }

 /**
  * None of these lateinit dependencies is assigned in this class; each one must be set before its
  * first use in onCreateView or onViewCreated.
  */
 lateinit var displayNameUseCase: DisplayNameUseCase

 lateinit var memberUseCase: GroupMemberUseCase

 lateinit var channelUseCase: ChannelListUseCase

 lateinit var tabViewModel: TabViewModel

 lateinit var sharedFragVm: SharedFragmentViewModel

 /**
  * Supplies the presence drawables for the group icon and is passed into the member adapter.
  */
 lateinit var groupMemberUtil: ChatHistoryStore

 lateinit var optionsMenuHolder: CommonUscHolder

 lateinit var swipeCallback: GroupMembersSwipeCallback
 // Attaches swipeCallback's swipes to the member list, from onViewCreated until onDestroyView.
 private val itemTouchHelper by lazy { ItemTouchHelper(swipeCallback) }

 lateinit var menuHandler: GroupMemberMenu

 lateinit var groupMemberUseCase: GroupMemberUseCase

 lateinit var groupListUseCase:GroupActions

 /**
  * Stays null until onCreateOptionsMenu runs while the fragment is resumed.
  */
 private var inflatedMenu: Menu? = null

 lateinit var groupListUseCaseImpl: GroupActions

 companion object {
  /** The screen's flags (it has none), as its listeners read them. */
  const val classFlags = 0

  /** The screen's back callback (androidx.activity.t_2 kind 13) leaves the member screen this way. */
  @JvmStatic
  fun resetMembersState(fragment: GroupMembersFragment) = fragment.resetMembersState()
  private const val TAG = "GMF"
  /**
   * Preference key for the group id that onViewCreated reads once and then resets to -1.
   */
  private const val LAST_SEEN_GROUP_ID_KEY = "LAST_SEEN_GROUP_ID"

 }

}
