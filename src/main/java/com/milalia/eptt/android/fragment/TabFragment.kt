/*
 * Hosts the main tabbed screen: a ViewPager2 whose pages come from the view pager manager, a
 * TabLayout built from tab icon data, a navigation drawer with status switches, and the PTT and
 * emergency buttons. View models drive it. onViewCreated wires observers that change pages through
 * navigateToPosition, which defers each change to the main-thread handler, and resumeToDesiredTab
 * picks the page on resume or after a screen over the tabs is popped. The fragment shares state
 * with the view pager manager (fragments, positions, current position), with tabFragmentManager
 * (which holds this fragment as its tab view from onResume to onDestroyView), and with the int
 * preferences LAST_SEEN_VIEW and SAVE_LAST_CALL_ID. tabViewModel comes from onCreate and the views
 * from onCreateView and onViewCreated, and onDestroyView clears the listeners, adapter and manager
 * state that this setup made.
 */
package com.milalia.eptt.android.fragment

import android.util.DisplayMetrics
import com.milalia.eptt.android.util.ext.FragmentActivityExtKt
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.inputmethod.MultiCallback
import com.google.android.material.navigation.NavigationView
import com.google.android.material.switchmaterial.SwitchMaterial
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.renvetro.eptt.android.R
import com.milalia.eptt.android.di.base.BaseFragment
import com.milalia.eptt.android.domain.ApwManager
import com.milalia.eptt.android.domain.emergency.EmergencyUseCase
import com.milalia.eptt.android.managers.AppOrientationManager
import com.milalia.eptt.android.managers.FragmentTypeEnum
import com.milalia.eptt.android.managers.TabFragmentManager
import com.milalia.eptt.android.managers.ViewPagerManager
import com.milalia.eptt.android.pttbutton.PttButtonUiState
import com.milalia.eptt.android.pttbutton.PttButtonUseCase
import com.milalia.eptt.android.settings.SettingsFragment
import com.milalia.eptt.android.util.messaging.MessagingDestination
import com.milalia.eptt.android.viewState.AppViewStateManager
import com.milalia.eptt.android.viewState.ViewState
import com.milalia.eptt.android.viewmodel.InitViewModel
import androidx.fragment.app.activityViewModels
import com.milalia.eptt.android.viewmodel.TabViewModel
import com.milalia.eptt.jcommon.Debugger
import app.injection.ChatServiceConnection
import injection.ConfigUtils
import app.databinding.TabbedMainBaseBinding
import emergency.EmergencyLongPressListener
import javax.inject.Inject
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import ui.tab.LayoutManager
import ui.tab.RightPanelContract
import app.menu.DrawerStateListener
import app.fragment.listeners.TabRunnable
import app.fragment.listeners.TabFragmentRunnable
import app.fragment.listeners.ToggleStateListener
import app.fragment.listeners.ViewFocusListener
import app.messaging.MessagingDestinationIndex
import app.navigation.InCallNavigator
import navigation.TabView
import app.navigation.ViewPagerController
import com.milalia.eptt.android.util.SnackBarUtil as SnackbarHelper
import app.channellist.MainTabsAdapter
import app.touch.ClickActionListener
import app.touch.PttButtonTouchListener
import app.state.CallManager
import app.state.CoreStateAccessor
import app.state.NetworkUseCase
import app.groupchat.IncomingClassicCall
import app.groupchat.SharedFragmentViewModel
import app.groupchat.UiEvent
import app.viewstate.CallDetailViewState
import app.viewstate.ComposeViewState
import app.viewstate.MessageViewState
import app.viewstate.MapViewState
import app.viewstate.TabViewState
import app.viewstate.UnknownViewState
import app.viewstate.ViewStatePriorities
import androidx.core.view.isVisible

/**
 * Besides showing the tabs, the fragment is the drawer's item listener (set in onResume, cleared
 * in onDestroyView) and the listener on the orientation manager (set in onViewCreated, cleared in
 * onDestroyView).
 */
class TabFragment : BaseFragment(TabViewState), NavigationView.OnNavigationItemSelectedListener, TabView {
    /**
     * Lazy: it is first read in onCreateView and kept from then on, and it is null if the fragment
     * had no activity at that first read.
     */
    val dispatcher by lazy { activity?.onBackPressedDispatcher }

    @Inject
    lateinit var coreStateAccessor: CoreStateAccessor

    @Inject
    lateinit var viewPagerController: ViewPagerController

    @Inject
    lateinit var inCallNavigator: InCallNavigator

    @Inject
    lateinit var appOrientationManager: AppOrientationManager

    @Inject
    lateinit var layoutManager: LayoutManager

    @Inject
    lateinit var pttButtonUseCase: PttButtonUseCase

    @Inject
    lateinit var tabFragmentManager: TabFragmentManager

    @Inject
    lateinit var apwManager: ApwManager

    @Inject
    lateinit var emergencyUseCase: EmergencyUseCase

    @Inject
    lateinit var emergencyLongPressListener: EmergencyLongPressListener

    @Inject
    lateinit var networkUseCase: NetworkUseCase

    @Inject
    lateinit var snackbarHelper: SnackbarHelper

    /**
     * Made in onCreate with this fragment as its owner, so the same instance lasts across view
     * rebuilds.
     */
    lateinit var tabViewModel: TabViewModel
    /**
     * Made in onCreateView and also scoped to this fragment; reading sharedViewModel before that
     * throws, as any unset lateinit does.
     */
    lateinit var sharedFragVm: SharedFragmentViewModel
    val sharedViewModel: SharedFragmentViewModel get() = sharedFragVm
    /**
     * Scoped to the activity, so other fragments of the same activity share this instance.
     */
    val statusViewModel: InitViewModel by activityViewModels { viewModelFactory }
    /**
     * The mediator from the latest setUpTabLayout; onDestroyView detaches it and sets it to null.
     */
    var tabLayoutMediator: TabLayoutMediator? = null
    /**
     * Main-looper handler: navigateToPosition and the frag-flow observer post here, so their work
     * runs on the main thread after the current message.
     */
    val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * The same Handler instance as handler, exposed as a plain Java field.
     */
    @JvmField val uiHandler: Handler = handler
    lateinit var viewPager2: ViewPager2
    val viewPager: ViewPager2 get() = viewPager2
    lateinit var tabLayout: TabLayout
    /**
     * Set in onCreateView; onViewCreated then takes viewPager2, tabLayout, drawer and toolbar from
     * it.
     */
    lateinit var tabBinder: TabbedMainBaseBinding

    /** The tab screen's binding, or null before its view is made. */
    val binding: TabbedMainBaseBinding?
        get() = if (::tabBinder.isInitialized) tabBinder else null
    lateinit var drawer: DrawerLayout
    /**
     * Created in initToolBar and added to the drawer as a listener; onDestroyView removes it
     * again.
     */
    lateinit var actionBar: l.e_2
    lateinit var toolbar: Toolbar
    lateinit var btnEmergency: Button

    /** The view state the app shows now (the tab's screen), as the view state manager keeps it. */
    val viewStateProvider: app.permissions.ViewStateProvider get() = viewStateManager
    /**
     * Built in onViewCreated and set to null in onDestroyView, so the ?. calls through it do
     * nothing while no view exists.
     */
    var viewPagerAdapter: MainTabsAdapter? = null
    /**
     * Looked up again on each onPrepareOptionsMenu.
     */
    var appSwitcherMenuItem: MenuItem? = null
    /**
     * Resource id the header's audio path icon shows now; it stays 0 until updateAudioPathIcon
     * gets a different id.
     */
    var audioPathIconResId: Int = 0

    val pageChangeCallback = androidx.viewpager2.adapter.PageChangeCallback(2, this)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Debugger.i("TABFRG", "onAttach")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Debugger.i("TABFRG", "onCreate called in the tab fragment")
        Debugger.i("TABFRG", "setUpTabViewModel TabVm created")

        // The owner is this fragment, so the same TabViewModel comes back after the view is
        // destroyed and made again.
        tabViewModel = ViewModelProvider(this, viewModelFactory)
            .get(TabViewModel::class.java)

        // tabViewModel is set just above, so this hands it to the view pager manager when the
        // manager has no view yet.
        initVpm()
        (viewPagerController as ViewPagerManager).setResumed(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Debugger.i("TABFRG", "onCreateView called in the tab fragment")

        val args = arguments
        if (args != null) {
            Debugger.i(
                "TABFRGINSTANCE",
                "tabFragmentDebug : " + args.getString("TABFRGINSTANCE") + " "
            )
        }
        // Repeated here; initVpm does nothing once the manager already has a view.
        initVpm()

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        tabBinder = TabbedMainBaseBinding.inflate(inflater, container, false)

        sharedFragVm =
            ViewModelProvider(this, viewModelFactory).get(SharedFragmentViewModel::class.java)

        val backCallback = androidx.activity.t_2(19, this)

        // The drawer listener gets the same back callback that is added to the dispatcher below,
        // so both share one instance.
        tabBinder.drawerLayout.addDrawerListener(DrawerStateListener(this, backCallback))
        // A false back-press state closes all open drawers; true or null leaves them as they are.
        sharedFragVm.backPressState.observe(viewLifecycleOwner) { if (it == false) tabBinder.drawerLayout.closeDrawers() }
        // Added with the view's lifecycle owner, so the dispatcher drops the callback when the
        // view is destroyed.
        dispatcher?.addCallback(viewLifecycleOwner, backCallback)

        return tabBinder.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Debugger.i("TABFRG", "onViewCreated")

        // Runs before the adapter, the pager and any observer is set up.
        tabViewModel.onViewCreated()

        Debugger.i("TABFRG", "setUpAdapter")
        viewPagerAdapter = MainTabsAdapter(this)

        viewPager2 = tabBinder.viewPager
        tabLayout = tabBinder.tabLayout
        drawer = tabBinder.drawerLayout
        val toolbar = tabBinder.toolbar
        // Placeholder title; the tabTitle observer below replaces it with the built title.
        toolbar.title = getString(com.sonimtech.csmlib.R.string.app_name)
        this.toolbar = toolbar

        // Needs drawer and toolbar, which are assigned just above; called any earlier, it would
        // read unset lateinit fields.
        initToolBar()

        tabBinder.viewPager.apply {
            adapter = viewPagerAdapter
            // Swiping between pages is off, so pages change only from code.
            isUserInputEnabled = false
            setPageTransformer(null)
            offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
            // Registered here and unregistered in onDestroyView with the same instance.
            registerOnPageChangeCallback(pageChangeCallback)
        }

        // Cleared with setListener(null) in onDestroyView.
        orientationManager.setListener(this)

        // The third argument is true when there is no configuration or no lockSplitScreenSlider
        // value.
        layoutManager.init(
            this,
            orientationManager.isFixed,
            coreStateAccessor.getConfiguration()?.lockSplitScreenSlider?.use ?: true
        )

        tabBinder.negativeButton.apply {
            setOnTouchListener(PttButtonTouchListener(1, this@TabFragment))

            // Initial state, then follow the call floor state.
            updatePttButtonUi(this, pttButtonUseCase.getUiState(pttButtonUseCase.callFloorState.value))

            pttButtonUseCase.callFloorState.asLiveData().observe(viewLifecycleOwner) { state ->
                updatePttButtonUi(this, pttButtonUseCase.getUiState(state))
            }
        }

        Debugger.v("TABFRG", "initEmergencyButton dedicated=${getUiTunables().dedicatedEmergencyButton}")
        btnEmergency = tabBinder.positiveButton
        // The on-screen emergency button hides when dedicatedEmergencyButton is true and shows
        // when it is false.
        btnEmergency.isVisible = !getUiTunables().dedicatedEmergencyButton
        btnEmergency.setOnTouchListener(emergencyLongPressListener)

        // Each new fragment list refreshes every adapter page, then posts the follow-up task with
        // the new value to run on a later main-thread turn.
        tabViewModel.fragFlowLiveData.observe(viewLifecycleOwner) {
            viewPagerAdapter?.notifyDataSetChanged()
            handler.post(app.fragment.listeners.UiDispatchTask(this, 5, it))
        }
        // setUpTabLayout ignores icon maps whose size differs from the manager's fragment count.
        tabViewModel.tabIconFlowLiveData.observe(viewLifecycleOwner) { setUpTabLayout(it) }
        observeOffTabNavigation()
        // Channel item events and channel selector events both land on the channels tab through
        // goToChannelsTab.
        observeOnLifecycle(channelListViewModel.navigateToChannelItemEvents.asLiveData()) {
            goToChannelsTab()
        }

        // Tab events carry a tab id, and getTabIndexFor turns it into the pager position that
        // navigateToPosition posts.
        observeOnLifecycle(tabViewModel.navigateToTabEvent) {
            navigateToPosition(tabViewModel.getTabIndexFor(it))
        }
        observeOnLifecycle(pttViewModel.navigateToTabEvent) {
            navigateToPosition(tabViewModel.getTabIndexFor(it))
        }
        observeOnLifecycle(channelListViewModel.channelSelectorEvents.asLiveData()) {
            // goToChannelsTab runs for every selector event, and only values that are a UiEvent
            // also reach the selector callback.
            goToChannelsTab()
            (it as? UiEvent)?.let(TabFragmentChannelSelectorCallback(this))
        }

        Debugger.v("TABFRG", "observeChannelListErrors")
        // Null errors are ignored; any other error shows its string resource through showMessage
        // with 0 as the first argument.
        channelListViewModel.channelListErrors.observe(viewLifecycleOwner) { error ->
            error?.let { showMessage(0, getString(it.stringRes)) }
        }
        val menu = tabBinder.navView.menu
        // Each new item list runs a new TabMenuObserver over the drawer menu.
        tabViewModel.tabMenuItems.observe(viewLifecycleOwner) { items -> TabMenuObserver(menu, this).invoke(items) }
        // The title and subtitle observers each read the other's current value, so a change to
        // either one rebuilds the whole toolbar title through buildTitle.
        tabViewModel.tabTitle.observe(viewLifecycleOwner) {
            this.toolbar.title = buildTitle(it, tabViewModel.tabSubtitle.value)
        }
        tabViewModel.tabSubtitle.observe(viewLifecycleOwner) {
            this.toolbar.title = buildTitle(tabViewModel.tabTitle.value, it)
        }

        // The casts throw if these header ids are not TextViews; findNavHeaderView itself throws
        // when an id is missing.
        val userName = findNavHeaderView(R.id.txtUserName) as TextView
        val customerName = findNavHeaderView(R.id.txtCustomerName) as TextView
        val departName = findNavHeaderView(R.id.txtDepartName) as TextView
        // The drawer header, the app switcher's item and its target follow the user's configuration.
        val headerObserver = HeaderStateObserver(userName, customerName, this, departName)
        tabViewModel.userHeaderState.observe(viewLifecycleOwner) { state -> headerObserver(state) }

        tabViewModel.defaultViewLiveData.observe(viewLifecycleOwner) {
            // The default view is a view id and maps through positionOf, not getTabIndexFor.
            navigateToPosition((viewPagerController as ViewPagerManager).positionOf(it))
        }

        // Any change of the current call checks again for a classic call to show.
        callDetailViewModel.callLiveData.observe(viewLifecycleOwner) {
            checkOngoingClassicCall()
        }

        // Uses index 2 when the positions map has no MESSAGE_LIST entry.
        pttViewModel.navToMessageListAfterCallEnds.observe(viewLifecycleOwner) {
            navigateToPosition(
                tabViewModel.getTabIndexFor(
                    MessagingDestinationIndex.positions[MessagingDestination.MESSAGE_LIST] ?: 2
                )
            )
        }

        // The emergency button text is refreshed from four sources: this call state, emgActive,
        // the emergency events and the call detail state further down.
        callViewModel.callStateLiveData.observe(viewLifecycleOwner) { updateEmergencyButtonText() }
        // and each in-call screen state, which the call's own emergency start and cancel emit
        callDetailViewModel.callFlowLiveData.observe(viewLifecycleOwner, InCallScreenStateObserver(this)::invoke)

        // Coroutines in viewLifecycleOwner's scope are cancelled when the view is destroyed, which
        // ends these collectors.
        viewLifecycleOwner.lifecycleScope.launch {
            emergencyUseCase.emgActive.collect { updateEmergencyButtonText() }
        }

        Debugger.i("TABFRG", "observeFragPopped")
        viewLifecycleOwner.lifecycleScope.launch {
            // A screen over the tabs that lets itself go (create group's submit and back) only says
            // so: the right panel pops it here. A pop replayed from before this view has none to pop.
            with(pttViewModelUseCase.fragmentPoppedEvents) {
                drop(replayCache.size).collect {
                    // resumeToDesiredTab(false, false) then picks the page as a plain resume, with
                    // neither off-tab navigation nor a compose pop.
                    orientationManager.popRightFragment(false)
                    resumeToDesiredTab(false, false)
                }
            }
        }

        // A call that comes in (classic mode) opens the in-call screen: the call detail view model
        // posts it as IncomingClassicCall, which IncomingClassicCallObserver handles
        callDetailViewModel.callStateLiveData.observe(viewLifecycleOwner) {
            // Any other state checks again for an ongoing classic call instead.
            if (it is IncomingClassicCall) IncomingClassicCallObserver(this).invoke(it) else checkOngoingClassicCall()
        }

        // The playback screen over the tabs, stopped by its user (back), queues a tab configuration
        // refresh: the right panel pops it, and the pop's off-tab navigation refreshes the tabs.
        tabViewModel.tabConfigQueue.observe(viewLifecycleOwner) {
            orientationManager.popRightFragment(false)
        }

        // Only an event with composePopped true resumes. resumeToDesiredTab then takes the compose
        // branch unless the in-call, group member or canceled-call branch wins first.
        messageViewModel.backingOutEvent.observe(viewLifecycleOwner) { event ->
            if (event?.composePopped == true) {
                resumeToDesiredTab(false, true)
            }
        }

        Debugger.i("TABFRG", "observeNavToRecentListAfterCallEnds")
        tabViewModel.navToRecentListAfterCallEnds.observe(viewLifecycleOwner) {
            navigateToPosition(tabViewModel.getTabIndexFor(it))
        }

        // A second observer on the same call detail state; this one only refreshes the emergency
        // button text.
        callDetailViewModel.callStateLiveData.observe(viewLifecycleOwner) {
            updateEmergencyButtonText()
        }

        // Checks once at setup as well as on each change of the observed data.
        checkOngoingClassicCall()

        // The divider shows while the manager's state flow is true and is gone otherwise; if the
        // binding has no divider, nothing changes.
        viewLifecycleOwner.lifecycleScope.launch {
            (viewPagerController as ViewPagerManager).stateFlow.collect { visible ->
                tabBinder.divider?.visibility = if (visible) View.VISIBLE else View.GONE
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            emergencyUseCase.events.collect { updateEmergencyButtonText() }
        }

        // Called after all the observers above are registered.
        tabViewModel.onViewsReady()

        // When the service is not bound yet, a callback keyed by this fragment's hash code
        // rechecks for an ongoing call once binding finishes. If no chat core exists, no callback
        // is added.
        if (!ChatServiceConnection.bound) {
            ChatServiceConnection.serviceCore?.service?.coreManager?.let {
                ChatServiceConnection.addBoundCallback(this@TabFragment.hashCode(), 0) {
                    checkOngoingClassicCall()
                }
            }
        }

        val currentAppOrientation = appOrientationManager.appOrientation
        val orientationFlags =
            AppOrientationManager.validateOrientation(appOrientationManager.getAllowedScreenOrientations())
        // Orientation 2 tests bit 2 of the allowed flags, and any other orientation tests bit 1.
        // Example: orientation 2 with flags 1 gives 1 and 2 = 0, so the result is true; with flags
        // 3 it is false.
        val orientationChanged = if (currentAppOrientation == 2) {
            (orientationFlags and 2) == 0
        } else {
            (orientationFlags and 1) == 0
        }
        Debugger.i(
            "AOM",
            "orientationChange currentAppOrientation=$currentAppOrientation orientationChanged=$orientationChanged"
        )
        Debugger.i("TABFRG", "onViewCreated orientationChange=$orientationChanged")
        Debugger.i(
            "FRAGCONFIG",
            "onViewCreated childFragmentManager.fragments.size=${childFragmentManager.fragments.size}"
        )
        for (f in childFragmentManager.fragments) Debugger.i(
            "FRAGCONFIG",
            "onViewCreated f=$f"
        )
        viewStateManager.stateSaver = MultiCallback(13, this)
    }

    override fun onResume() {
        super.onResume()
        Debugger.i("TABFRG", "onResume")

        // The drawer item listener is set on each resume and cleared in onDestroyView.
        tabBinder.navView.setNavigationItemSelectedListener(this)
        Debugger.i("TABFMNG", "setTabFragmentListener=$this")
        // tabFragmentManager calls back through this reference until onDestroyView sets it to
        // null.
        tabFragmentManager.tabView = this
        // Passes the core configuration only while the chat service is bound, and null otherwise.
        tabFragmentManager.setUpTabFragmentState(
            if (ChatServiceConnection.bound) ChatServiceConnection.serviceCore?.service?.coreManager?.getConfiguration() else null
        )
        // Runs again on every resume, so the toolbar, drawer toggle and header switches are set up
        // from the current state.
        initToolBar()

        // On each resume, checks for a saved or first call to show.
        checkOngoingClassicCall()

        // The manager's map state gets the map fragment only when maps are enabled and the adapter
        // has a map fragment.
        if (coreStateAccessor.isMapEnabled()) {
            val fragment = viewPagerAdapter?.getMapFragment()
            if (fragment != null) {
                (viewPagerController as ViewPagerManager).mapFragmentState.h(fragment)
            }
        }

        // Either flag means another screen is being kept. The else branch clears both, so each
        // flag holds for one resume only.
        if (!pttViewModel.resumingNonMainLandScapeFrag && !pttViewModel.intentNavEvent) {
            Debugger.i("TABFRG", "resumeCurrentScreen resuming current screen")
            // A null offTabNavigation counts as false, and a missing backing-out event counts as
            // no compose pop.
            val value = pttViewModel.offTabNavigation.value ?: false
            resumeToDesiredTab(
                offTabNav = value, composePopped = (messageViewModel.backingOutEvent.value?.composePopped ?: false)
            )
        } else {
            Debugger.i("TABFRG", "resumeCurrentScreen remaining non main landscape screen")
            pttViewModel.resumingNonMainLandScapeFrag = false
            pttViewModel.intentNavEvent = false
        }

        Debugger.i(
            "TABFRG",
            "resumeCurrentScreen resumingNonMainLandScapeFrag=${pttViewModel.resumingNonMainLandScapeFrag} intentNavEvent=${pttViewModel.intentNavEvent}"
        )

        Debugger.i("EMET", "scheduleSnackBarEmgTimer")
        // Starts the emergency offline snackbar timer with 1000L on every resume.
        ChatServiceConnection.startTimer(emergencyUseCase.offLineSnackBarTimer, 1000L)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // The app switcher item is found again each time the menu is prepared, and updated from
        // the current configuration.
        appSwitcherMenuItem = menu.findItem(R.id.app_switcher)
        BaseFragment.updateAppSwitcherItem(
            appSwitcherMenuItem,
            tabViewModel.commonUseCase.getConfiguration()
        )
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // For the six tab items, the menu order is used directly as the pager position, unlike
            // tab events, which go through getTabIndexFor.
            R.id.nav_contacts, R.id.nav_channels, R.id.nav_groups, R.id.nav_messages, R.id.nav_maps, R.id.nav_recents -> navigateToPosition(
                item.order
            )

            R.id.nav_about -> {
                // Drawer actions that need the activity are skipped with a log line when the
                // fragment has none.
                activity?.let { FragmentActivityExtKt.showAbout(it) } ?: kotlin.run {
                    Debugger.w("TABFRG", "nav_about skip")
                }
            }

            R.id.nav_settings -> {
                activity?.let {
                    val current = it.supportFragmentManager.findFragmentById(R.id.fragmentContainer)
                    // An existing settings fragment in the container is reused only while it is
                    // not being removed. Any other fragment casts to null and a new
                    // SettingsFragment is shown.
                    val fragment = if (current != null && !current.isRemoving) {
                        it.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? SettingsFragment
                    } else {
                        null
                    }
                    FragmentActivityExtKt.showFragment(it, fragment ?: SettingsFragment(), "settings")
                } ?: kotlin.run {
                    Debugger.w("TABFRG", "nav_settings skip")
                }
            }

            R.id.nav_email_support -> {
                activity?.let { FragmentActivityExtKt.showEmailSupport(it) } ?: kotlin.run {
                    Debugger.w("TABFRG", "nav_email_support skip")
                }
            }

            R.id.nav_sign_out -> {
                activity?.let { act ->
                    // On OK the core signs out (service kept for the next activation), then the activity's
                    // sign-out action shows the signed-out screen.
                    dialogFactory.showSignOutDialog({
                        coreStateAccessor.signOut(false)
                        NavigationItemSelectedAction(act as androidx.fragment.app.b0_2).invoke()
                    }, coreStateAccessor.signOutMessage())
                } ?: kotlin.run {
                    Debugger.i("TABFRG", "nav_sign_out skip")
                }
            }
        }

        // Any drawer choice clears a pending compose pop, so a later resume does not take the
        // compose branch.
        messageViewModel.backingOutEvent.value?.composePopped = false

        // A call view state found in the priority map wins; otherwise the pager's current position
        // is recorded as the visible view.
        val pendingEmgScreenState = ViewStatePriorities.defaultPriorityMap[callViewModel.viewStateLiveData.value as ViewState?]
        val currentScreenValue = pendingEmgScreenState ?: (viewPagerController as ViewPagerManager).currentPosition

        tabViewModel.currentVisibleView = currentScreenValue
        com.bumptech.glide.d_2.t("getCurrentVisibleView : visible view is ", currentScreenValue, "TABFRG")
        // Returning true after the drawers close marks the chosen item as selected in the
        // navigation view.
        drawer.closeDrawers()
        return true
    }

    override fun onDestroyView() {
        Debugger.i("TABFRG", "onDestroyView")

        val callDetailViewModel = callDetailViewModel
        // Saves the call id only for an ongoing call shown on the call detail screen while
        // isFeature23Enabled is false. checkOngoingClassicCall reads it on the next view and
        // resets it to -1. A null callId saves -1, which the reader treats as no call.
        if (callDetailViewModel.currentCall != null && CallManager.isCallOngoing() && !coreStateAccessor.isFeature23Enabled() && viewStateManager.currentState == CallDetailViewState) {
            val classicCallId = callDetailViewModel.currentCall?.callId ?: -1
            context?.let { com.google.gson.internal.bind.a_2.putIntPreference(classicCallId, it, "SAVE_LAST_CALL_ID") }
        }

        // Detaching removes the mediator's links between the tab layout and the pager.
        tabLayoutMediator?.detach()
        tabLayoutMediator = null

        Debugger.i("TABFRG", "unregisterListeners")
        // Listeners set in onViewCreated, onResume and initToolBar are removed from here on.
        btnEmergency.setOnTouchListener(null)
        Debugger.i("TABFMNG", "setTabFragmentListener=null")
        tabFragmentManager.tabView = null
        drawer.removeDrawerListener(actionBar)
        tabBinder.navView.setNavigationItemSelectedListener(null)
        // Unregisters the same callback instance and removes the adapter made for this view from
        // the pager.
        tabBinder.viewPager.apply {
            unregisterOnPageChangeCallback(pageChangeCallback)
            adapter = null
        }
        viewPagerAdapter = null

        Debugger.i("TABFRG", "resetViewPagerManager")
        (viewPagerController as ViewPagerManager).apply {
            fragments.clear()
            currentPosition = 0
            emitted = false
        }

        super.removeObservers()
        sharedFragVm.sharedEvent.removeObservers(viewLifecycleOwner)
        audioPathViewModel.activePathsData.removeObservers(viewLifecycleOwner)
        messageViewModel.backingOutEvent.removeObservers(viewLifecycleOwner)
        statusViewModel.initStateEvents.asLiveData().removeObservers(viewLifecycleOwner)
        callDetailViewModel.callLiveData.removeObservers(viewLifecycleOwner)
        val channelListViewModel = channelListViewModel
        channelListViewModel.channelListErrors.removeObservers(viewLifecycleOwner)
        channelListViewModel.channelSelectorEvents.asLiveData().removeObservers(viewLifecycleOwner)
        channelListViewModel.navigateToChannelItemEvents.asLiveData().removeObservers(viewLifecycleOwner)
        tabBinder.unbind()

        tabBinder.divider?.setOnTouchListener(null)
        // The split ratio stays 0 until layoutManager.init runs for the next view.
        layoutManager.splitRatio = 0.0f

        orientationManager.setListener(null)
        // Removes the bound callback that onViewCreated added under this fragment's hash code.
        ChatServiceConnection.removeCallbacks(hashCode())

        super.onDestroyView()
    }

    /**
     * Assigns only when the manager has no view and tabViewModel exists; otherwise it does
     * nothing, so repeated calls keep the first view model.
     */
    fun initVpm() {
        // The view pager manager needs the tab view model once it exists.
        if ((viewPagerController as ViewPagerManager).view == null && ::tabViewModel.isInitialized) {
            Debugger.i("TABFRG", "initVpm")
            (viewPagerController as ViewPagerManager).view = tabViewModel
        }
    }

    fun updateAudioPathIcon(resId: Int) {
        Debugger.v("TABFRG", "audioPathIconResId $resId")
        // Skips the image update when the id is unchanged, for example on a second call with the
        // same drawable id.
        if (audioPathIconResId != resId) {
            Debugger.v("TABFRG", "audioPathIconResId $audioPathIconResId -> $resId")
            (findNavHeaderView(R.id.audioPathIcon) as ImageView).setImageResource(resId)
            audioPathIconResId = resId
        }
    }

    override fun observeOffTabNavigation() {
        Debugger.i("FRAGCONFIG", "observeOffTabNavigation")
        // When true, the current pager position is stored as the visible view. resumeToDesiredTab
        // goes back to it when an off-tab return takes the prior-screen branch.
        pttViewModel.offTabNavigation.observe(viewLifecycleOwner) { offTabNav ->
            if (offTabNav == true) {
                tabViewModel.currentVisibleView = (viewPagerController as ViewPagerManager).currentPosition
            }
        }
    }

    fun findNavHeaderView(viewId: Int): View {
        // Header 0 of the drawer's navigation view; the !! throws if that header does not contain
        // the id.
        return tabBinder.navView.getHeaderView(0).findViewById<View>(viewId)!!
    }

    fun setUpTabLayout(tabsDataList: Map<*, *>?) {
        val fragConfigSize = (viewPagerController as ViewPagerManager).fragments.size
        // Example: 5 icon entries with 6 configured fragments, or a null or empty map, leaves the
        // current tabs as they are.
        if (tabsDataList.isNullOrEmpty() || tabsDataList.size != fragConfigSize) {
            Debugger.w(
                "TABFRG",
                "setUpTabLayout skip tabDataItemsSize=${tabsDataList?.size} fragConfigSize=${(viewPagerController as ViewPagerManager).fragments.size} vpAdapterSize=${viewPagerAdapter?.itemCount}"
            )
            return
        }

        Debugger.i("TABFRG", "setUpTabLayout: setting tab layout icons ${tabsDataList.size}")

        // The old tabs are removed before the new mediator builds them again.
        tabLayout.removeAllTabs()

        // Only a previous mediator that is still attached gets detached; a new one always replaces
        // it.
        tabLayoutMediator?.takeIf { it.isAttached }?.detach()

        val strategy: TabLayoutMediator.TabConfigurationStrategy = MultiCallback(14, tabsDataList)
        // With autoRefresh true the tabs are rebuilt when the adapter's data changes; with
        // smoothScroll false a tab click jumps straight to its page.
        val mediator = TabLayoutMediator(tabLayout, viewPager2, true, false, strategy)
        tabLayoutMediator = mediator
        mediator.attach()
    }

    fun resumeToDesiredTab(offTabNav: Boolean, composePopped: Boolean) {
        Debugger.i(
            "TABFRG",
            "resumeToDesiredTab offTabNav=$offTabNav composePopped=$composePopped"
        )

        // Last seen view id from the LAST_SEEN_VIEW preference, -1 when none is stored.
        val lastVisibleViewState = com.google.gson.internal.bind.a_2.intPreference(
            -1, (viewPagerController as ViewPagerManager).context, "LAST_SEEN_VIEW"
        )

        val resumeInCallScreen =
            (CallManager.isCallOngoing() && coreStateAccessor.isFeature23Enabled())

        // Read once and reset: also returns the value from before the reset, so a second resume
        // sees false.
        val callWasCanceled = pttViewModel.callWasCanceled.also {
            Debugger.i("PAVM", "callWasCanceled get $it")
            pttViewModel.callWasCanceled = false
        }

        // The default tab needs a core int setting other than 5, no ongoing call and no canceled
        // call.
        val canResumeDefaultTab =
            tabViewModel.commonUseCase.getCoreIntSetting() != 5 &&
                    !CallManager.isCallOngoing() && !callWasCanceled

        val resumePriorScreenBeforeOffTabNav =
            offTabNav && !composePopped &&
                    (!CallManager.isCallOngoing() || callWasCanceled) &&
                    tabViewModel.commonUseCase.getCoreIntSetting() == 5

        // Example: group members enabled, LAST_SEEN_VIEW 8 and no off-tab navigation gives true,
        // which also blocks resumeDefaultTab below.
        val gotoGrpMemberScreen =
            (viewPagerController as ViewPagerManager).isGroupMembersEnabled() && lastVisibleViewState == 8 && !offTabNav

        val resumeDefaultTab =
            canResumeDefaultTab && !offTabNav && !composePopped && !callWasCanceled && !gotoGrpMemberScreen

        // A canceled call alone is enough, whatever the setting or the flags.
        val resumeCurrentTab =
            (tabViewModel.commonUseCase.getCoreIntSetting() == 5 && !offTabNav && !composePopped) || callWasCanceled

        Debugger.i("TABFRG", "resumeToDesiredTab resumeInCallScreen=$resumeInCallScreen resumeDefaultTab=$resumeDefaultTab resumeCurrentTab=$resumeCurrentTab resumePriorScreenB4OffTabNav=$resumePriorScreenBeforeOffTabNav resumePriorScreenB4Compose=$composePopped callWasCanceled=$callWasCanceled resumeGrpMemberScreen=$gotoGrpMemberScreen lastSeenViewState=$lastVisibleViewState")

        // Branches are tried in order and the first true one wins. Example: setting 5, no call,
        // offTabNav false and composePopped false rule out the default (setting 5) and the prior
        // screen (no off-tab navigation). Unless the group member branch applies, resumeCurrentTab
        // then goes to LAST_SEEN_VIEW's position.
        if (resumeInCallScreen) {
            // positionOf maps a view id to a pager position, here view id 5.
            navigateToPosition((viewPagerController as ViewPagerManager).positionOf(5))
        } else if (resumeDefaultTab) {
            navigateToPosition((viewPagerController as ViewPagerManager).defaultViewPositionFromFk())
        } else if (resumePriorScreenBeforeOffTabNav) {
            navigateToPosition(tabViewModel.getTabIndexFor(tabViewModel.currentVisibleView))
        } else if (gotoGrpMemberScreen) {
            navigateToPosition((viewPagerController as ViewPagerManager).positionOf(1))
        } else if (resumeCurrentTab) {
            navigateToPosition(
                (viewPagerController as ViewPagerManager).positionOf(
                    com.google.gson.internal.bind.a_2.intPreference(-1, (viewPagerController as ViewPagerManager).context, "LAST_SEEN_VIEW")
                )
            )
        } else if (composePopped) {
            Debugger.i(
                "TABFRG",
                "resumeToDesiredTab pickMessageBackUpDestination input=${messageViewModel.backingOutEvent.value?.destination}"
            )
            // In fixed orientation this goes to the backing-out destination (MESSAGE_LIST when
            // there is none, index 2 when the positions map lacks it); otherwise back to the
            // recorded visible view.
            if (orientationManager.isFixed) {
                val pendingDestination =
                    messageViewModel.backingOutEvent.value?.destination ?: MessagingDestination.MESSAGE_LIST
                navigateToPosition(
                    tabViewModel.getTabIndexFor(
                        MessagingDestinationIndex.positions[pendingDestination] ?: 2
                    )
                )
            } else {
                navigateToPosition(tabViewModel.getTabIndexFor(tabViewModel.currentVisibleView))
            }
        } else {
            // Reached when no flag holds. Example: isFeature23Enabled false, setting 5, off-tab
            // navigation, and a call ongoing and not canceled.
            navigateToPosition((viewPagerController as ViewPagerManager).defaultViewPositionFromFk())
        }
    }

    /** The tab id of the page the pager last settled on, -1 before the first. */
    private var settledTab = -1

    /**
     * The pager settled on a page (PageChangeCallback kind 2): the page's tab id (its key in the manager's
     * tabPositions) and the one settled before go to onPageSelectedChanged when they differ.
     */
    fun onPageSettled() {
        val position = viewPager2.currentItem
        // A page that no tab id maps to (the in-call page that addPlaceHolderFragment adds) has no
        // tab to route to: it stays shown.
        val tab = (viewPagerController as ViewPagerManager).tabPositions.entries
            .firstOrNull { it.value == position }?.key ?: return
        // Example: the first settle on tab 0 calls onPageSelectedChanged(-1, 0); settling on tab 0
        // again calls nothing.
        val oldTab = settledTab
        settledTab = tab
        if (oldTab != tab) {
            onPageSelectedChanged(oldTab, tab)
        }
    }

    fun onPageSelectedChanged(oldPosition: Int, newPosition: Int) {
        // In fixed orientation this posts navigation to the new tab's index. Otherwise only
        // leaving tab id 3 does anything: the right panel then shows the map state with true and
        // 4.
        if (orientationManager.isFixed) {
            navigateToPosition(tabViewModel.getTabIndexFor(newPosition))
        } else if (oldPosition == 3) {
            RightPanelContract.showRightFragment(orientationManager, MapViewState, true, 4)
        }
    }

    fun navigateToPosition(viewPagerPos: Int, smoothScroll: Boolean = false) {
        Debugger.i("ACTIVETAB", "navToPos viewPagerPos=$viewPagerPos smoothScroll=$smoothScroll")
        // Always posted, never run inline, so calls made in one main-thread turn take effect
        // later, in the order they were posted.
        handler.post(TabFragmentRunnable(this, viewPagerPos, smoothScroll))
    }

    fun updateEmergencyButtonText() {
        tabBinder.positiveButton.text =
            if (!CallManager.isEmergencyCallActive() && !emergencyUseCase.emgActive.value) {
                getString(R.string.emergencyButton)
            } else {
                getString(R.string.emergency_button_cancel)
            }
    }

    fun buildTitle(title: String?, subtitle: String?): String {
        // The title follows the orientation manager's view state, not the tab. Map, message and
        // compose states add a label and the subtitle.
        val state = orientationManager.viewState
        return if (state == MapViewState) {
            // Example: a null title and a null subtitle give an empty title and the map label
            // followed by a space.
            getLandscapeScreenTitle(title ?: "", getString(R.string.map_fragment) + ' ' + (subtitle ?: ""))
        } else if (state == MessageViewState || state == ComposeViewState) {
            getLandscapeScreenTitle(title ?: "", getString(R.string.conversation) + ' ' + (subtitle ?: ""))
        } else {
            // Other states use the app name when the title is null. Fixed orientation shows the
            // name alone; otherwise it is paired with the orientation manager's title text, or an
            // empty string.
            val name = title ?: getString(com.sonimtech.csmlib.R.string.app_name)
            if (orientationManager.isFixed) {
                name
            } else {
                getLandscapeScreenTitle(name, orientationManager.titleResId()?.let { getString(it) } ?: "")
            }
        }
    }

    override fun onPause() {
        super.onPause()
        Debugger.i("TABFRG", "onPause called in Tab Fragment")
        // Clears the compose pop on pause, so the next resume passes composePopped false.
        messageViewModel.backingOutEvent.value?.composePopped = false
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_tab, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the app switcher item is handled, and every item returns false here.
        if (item.itemId == R.id.app_switcher) {
            val activityContext: Context? = activity
            var launched = false
            if (activityContext != null) {
                val target = commonUseCase.switcher
                val packageName = target.packageName
                val launchActivity = target.launchActivity
                launched = try {
                    Debugger.s("SDAS", "launchApp: packageName=$packageName, launchApp=$launchActivity")
                    // With both names present, an explicit MAIN intent starts that component.
                    // Otherwise only the package's launch intent is tried, and a null package or
                    // no launch intent gives false.
                    if (!launchActivity.isNullOrEmpty() && !packageName.isNullOrEmpty()) {
                        val intent = Intent("android.intent.action.MAIN")
                        intent.component = ComponentName(packageName, launchActivity)
                        // NEW_TASK starts the other app in its own task.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        activityContext.startActivity(intent)
                        true
                    } else {
                        val launchIntent = if (packageName != null) {
                            activityContext.packageManager.getLaunchIntentForPackage(packageName)
                        } else {
                            null
                        }
                        launchIntent?.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        if (launchIntent == null) {
                            false
                        } else {
                            activityContext.startActivity(launchIntent)
                            true
                        }
                    }
                } catch (e: Exception) {
                    Debugger.w("SDAS", "Fail launchApp: packageName=$packageName, launchApp=$launchActivity: $e")
                    false
                }
            }

            if (!launched) {
                if (context == null) {
                    Debugger.w("BF", " appSwitcher fail null context")
                } else {
                    var label = getString(R.string.unknown)
                    var packageName = getString(R.string.unknown)
                    var activityName = getString(R.string.unknown)
                    // Splits the configured app switcher value, and parts that are missing stay at
                    // the unknown string. Example: two parts give the label and the package, and
                    // the activity stays unknown.
                    val parts = ConfigUtils.splitValues(
                        commonUseCase.getConfiguration()?.appSwitcher?.use
                    )
                    if (parts != null && parts.isNotEmpty()) {
                        label = parts[0]
                        packageName = if (parts.size >= 2) parts[1] else getString(R.string.unknown)
                        activityName = if (parts.size >= 3) parts[2] else getString(R.string.unknown)
                    }
                    Debugger.w("BF", " appSwitcher fail label=$label, packageName=$packageName, activityName=$activityName")
                    // The failure message shows the label, package and activity taken from the
                    // configuration.
                    context?.getString(R.string.app_switch_fail_message, label, packageName, activityName)
                        ?.let { showMessage(0, it) }
                }
            }
        }
        return false
    }

    fun checkOngoingClassicCall() {
        Debugger.i("TABFRG", "checkOngoingClassicCall viewState=${viewStateManager.currentState.name}")

        // With isFeature23Enabled false, the call id that onDestroyView saved is used once. With
        // it true, the first call CallManager has is used.
        val theCall = if (!coreStateAccessor.isFeature23Enabled()) {
            val id = (context?.let { com.google.gson.internal.bind.a_2.intPreference(-1, it, "SAVE_LAST_CALL_ID") } ?: -1)
                .takeIf { it != -1 }

            if (id != null) {
                // The stored id goes back to -1 before the lookup, so the same id is not read
                // again, even when no call has it.
                context?.let { com.google.gson.internal.bind.a_2.putIntPreference(-1, it, "SAVE_LAST_CALL_ID") }
                CallManager.getCallById(id)
            } else {
                null
            }
        } else {
            CallManager.getFirstCall()
        }

        if (theCall != null) {
            val callDetailViewModel = callDetailViewModel
            // A found call becomes the current call first, and then the in-call screen is opened.
            callDetailViewModel.updateCurrentCall(theCall)
            inCallNavigator.navToInCallScreenFromIncomingCall(false, CallManager.isCallOngoing())
        } else if (coreStateAccessor.isFeature23Enabled()) {
            if (!CallManager.isCallOngoing()) {
                val manager = viewPagerController as ViewPagerManager
                // With feature 23 on, no ongoing call and a call view still among the manager's
                // fragments, the call screen ends with reason 0 and UnknownViewState.
                if (manager.fragments.containsValue(ViewPagerManager.createFragment(FragmentTypeEnum.CALL_VIEW_FRAGMENT))) {
                    Debugger.i(
                        "TABFRG",
                        "checkOnGoingCall inCall=${CallManager.isCallOngoing()}"
                    )
                    inCallNavigator.processEndCallReason(0, UnknownViewState)
                }
            }
        }
    }

    /** Turns to the page of the default view (a view id), as the default view observer does. */
    fun setDefaultView(defaultView: Int) {
        navigateToPosition((viewPagerController as ViewPagerManager).positionOf(defaultView))
    }

    /** A channel item to show: the channels tab holds it. */
    fun navigateToChannelItem() = goToChannelsTab()

    /** The view state manager's navigation to the channel list lands on the channels tab. */
    fun displayChannelListScreen() = goToChannelsTab()

    fun goToChannelsTab() {
        Debugger.i("TABFRG", "goToChannelsTab")
        // Slot 1 of the manager's fragments decides the back-out. If it holds group members, the
        // member screen is backed out of; otherwise the call detail screen is backed out of when
        // it is the current state.
        val item = (viewPagerController as ViewPagerManager).fragments[1]
        val isGroupMemberTabSelected =
            item?.fragmentTypeEnumType == FragmentTypeEnum.GROUP_MEMBERS_FRAGMENT

        if (isGroupMemberTabSelected) {
            inCallNavigator.backOutMemberScreen(false)
        } else if (viewStateManager.currentState == CallDetailViewState) {
            inCallNavigator.backOutOfInCallScreen(viewStateManager.currentState)
        }

        // TabRunnable with 0 runs 250 ms later, after the back-out calls above.
        tabBinder.viewPager.postDelayed(TabRunnable(this, 0), 250L)
    }

    fun <T> observeOnLifecycle(data: LiveData<T>, action: (T) -> Unit) {
        // The observer is tied to the view's lifecycle, so it ends when the view is destroyed.
        data.observe(viewLifecycleOwner) { action(it) }
    }

    fun updatePttButtonUi(button: Button, state: PttButtonUiState) {
        Debugger.v("TABFRG", "updatePttButtonUi $state")
        button.text = getString(state.label)
        // state.label is a string resource and state.backgroundColor is a drawable resource.
        button.background = ContextCompat.getDrawable(button.context, state.backgroundColor)
    }

    /** The service's state changed (TabRunnable kind 1): the drawer's duty switch reads it again. */
    fun runDeferredUpdate() = setUpDutyMode()

    /** The drawer header's switch that a drawer-state id names (dnd, duty or location). */
    fun findSwitch(id: Int): View = findNavHeaderView(
        when (id) {
            // Any other id, not only the location one, maps to the location switch.
            R.id.dndSwitch -> R.id.setDnd
            R.id.dutySwitch -> R.id.setDutyMode
            else -> R.id.setLocationMode
        }
    )

    fun setUpDutyMode() {
        val setDutyMode = findNavHeaderView(R.id.setDutyMode) as SwitchMaterial
        val txtDutyMode = findNavHeaderView(R.id.txtDutyMode) as TextView
        val ctx = context
        if (ctx != null) {
            val onDuty = CoreStateAccessor.isDutyMode()
            // The switch value is set before this call's listener is attached, so the new listener
            // does not receive the initial value.
            setDutyMode.isChecked = onDuty
            txtDutyMode.text = ctx.getString(if (onDuty) R.string.on_duty else R.string.off_duty)
            setDutyMode.setOnCheckedChangeListener(ToggleStateListener(txtDutyMode, ctx, this, 0))
        } else {
            Debugger.w("TABFRG", "setUpDutyMode cxt is null")
        }
    }

    fun initToolBar() {
        val act = activity
        if (act != null) {
            (act as app.tasks.AppCompatActivityBase).setSupportActionBar(toolbar)

            val toggleActivity = activity
            if (toggleActivity != null) {
                actionBar = l.e_2(toggleActivity, drawer, toolbar)
            } else {
                Debugger.w("TABFRG", "ActionBarDrawerToggle skip")
            }
            drawer.removeDrawerListener(actionBar)
            drawer.addDrawerListener(actionBar)
            actionBar.f()

            val mainHeaderPane = findNavHeaderView(R.id.mainHeaderLayout) as ConstraintLayout
            mainHeaderPane.findViewById<View>(R.id.audioPathIcon)!!
                .setOnClickListener(ClickActionListener(16, this))

            val audioPathViewModelActual = audioPathViewModel

            Debugger.v(
                "TABFRG",
                "initHeader setAudioPathIconResId this=$audioPathViewModelActual"
            )
            // The icon is set from the current drawable now and again whenever the active paths
            // change; updateAudioPathIcon skips ids that are unchanged.
            audioPathViewModelActual.registerListener()
            updateAudioPathIcon(audioPathViewModel.currentAudioPathDrawable())
            audioPathViewModelActual.activePathsData.observe(viewLifecycleOwner) {
                updateAudioPathIcon(audioPathViewModelActual.currentAudioPathDrawable())
            }

            // Header texts take focus on 12-key keyboards and ldpi screens.
            val cfg = resources.configuration.keyboard == android.content.res.Configuration.KEYBOARD_12KEY
            val density = resources.displayMetrics.densityDpi == DisplayMetrics.DENSITY_LOW
            if (cfg || density) {
                (findNavHeaderView(R.id.txtUserName) as TextView).apply {
                    onFocusChangeListener = ViewFocusListener(this@TabFragment, this)
                }
                (findNavHeaderView(R.id.txtCustomerName) as TextView).apply {
                    onFocusChangeListener = ViewFocusListener(this@TabFragment, this)
                }
                (findNavHeaderView(R.id.txtDepartName) as TextView).apply {
                    onFocusChangeListener = ViewFocusListener(this@TabFragment, this)
                }
            }

            val dnd = findNavHeaderView(R.id.setDnd) as SwitchMaterial
            val txtDndText = findNavHeaderView(R.id.txtDndText) as TextView

            val ctx = context
            if (ctx != null) {
                // The stored DND flag is read only while the service is bound; when it is unbound
                // or there is no core, it counts as not DND.
                val dndState = if (ChatServiceConnection.bound) {
                    ChatServiceConnection.serviceCore?.service?.coreManager?.let {
                        it.settingsManager.getStoredDnd() == 1
                    }
                } else {
                    null
                }
                val isDnd = dndState ?: false

                // The switch is on when the user is available: a stored DND of 1 turns it off and
                // shows the dnd text.
                dnd.isChecked = !isDnd
                txtDndText.text = ctx.getString(if (isDnd) R.string.dnd else R.string.available)

                dnd.setOnCheckedChangeListener(
                    ToggleStateListener(
                        this,
                        txtDndText,
                        ctx,
                    )
                )
            } else {
                Debugger.w("TABFRG", "setUpDnd cxt is null")
            }

            // Duty mode uses the same helper that runDeferredUpdate calls.
            setUpDutyMode()

            val setLocationMode = findNavHeaderView(R.id.setLocationMode) as SwitchMaterial
            val txtLocationMode = findNavHeaderView(R.id.txtLocationMode) as TextView
            val locationContext = context
            if (locationContext != null) {
                // Location follows the common use case's enabled flag and shows the matching text.
                val isActive = tabViewModel.commonUseCase.isLocationModeEnabled()
                setLocationMode.isChecked = isActive
                txtLocationMode.text =
                    locationContext.getString(if (isActive) R.string.location_enabled else R.string.location_disabled)
                setLocationMode.setOnCheckedChangeListener(
                    ToggleStateListener(
                        txtLocationMode,
                        locationContext,
                        this,
                        2,
                    )
                )
            } else {
                Debugger.w("TABFRG", "setLocationMode cxt is null")
            }
        } else {
            Debugger.w("TABFRG", "initToolBar skip")
        }
    }

    companion object {
        /** The screen's flags (it has none), as its runnables and listeners read them. */
        const val DEFAULT_INT = 0
        /**
         * All three constants are 0.
         */
        const val DEFAULT_VALUE = DEFAULT_INT
        const val TAB_CONSTANT = DEFAULT_INT

        /** Shows a PTT button UI state on the fragment's button (PttStateObserver). */
        @JvmStatic
        fun updatePttButton(button: Button, fragment: TabFragment, state: PttButtonUiState) =
            fragment.updatePttButtonUi(button, state)
    }
}
