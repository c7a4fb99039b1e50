package com.milalia.eptt.android.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData

import app.permissions.PlaybackViewModelBase
import app.injection.ChatServiceConnection
import com.milalia.eptt.android.common.ui.ParticipantNames
import com.milalia.eptt.android.managers.TabFragmentManager
import com.milalia.eptt.android.managers.ViewPagerManager
import com.milalia.eptt.android.sdklisteners.ESChatEventListener
import com.milalia.eptt.jcommon.Debugger
import dispatch.Dispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.snackbar.events.SingleEventLiveData
import app.navigation.FragmentPagerView
import app.navigation.NewMessIconHandler
import app.navigation.DrawerTabMenu
import app.navigation.PositionListener
import app.navigation.TabItem
import app.navigation.ViewPagerController
import app.state.CallRepository
import app.state.CoreStateAccessor
import app.ui2.HeaderState
import app.events2.MessageListUpdateEvent
import app.ui2.ViewPagerState

class TabViewModel(
    private val vpm: ViewPagerController,
    private val tabFragMng: TabFragmentManager,
    val commonUseCase: CoreStateAccessor,
    private val messUsc: CallRepository,
    private val dispatcher: Dispatcher,
    private val newMessIcon: NewMessIconHandler,
    private val appScope: CoroutineScope,
    private val eschatEventListener: ESChatEventListener
) : PlaybackViewModelBase(), FragmentPagerView, PositionListener {

    private var currentTab = 0

    /** The tab id the tab screen last showed; it outlives the screen's view and picks the tab to return to. */
    var currentVisibleView = 0
    private var onStartedJob: Job? = null

    val tabConfigQueue = SingleEventLiveData<Any?>()

    /**
     * With replay = 1, an observer that attaches late still gets the last ViewPagerState.
     */
    private val fragmentConfigFlow = MutableSharedFlow<ViewPagerState>(replay = 1)
    val fragFlowLiveData = fragmentConfigFlow.asLiveData()

    private val defaultViewFlow = MutableStateFlow(0)
    val defaultViewLiveData = defaultViewFlow.asLiveData()

    /**
     * This flow has no replay, so icon maps emitted while nothing collects tabIconFlowLiveData are
     * dropped.
     */
    private val tabIconFlow = MutableSharedFlow<Map<Int, TabItem>>()
    val tabIconFlowLiveData = tabIconFlow.asLiveData()

    val tabIcons = MutableLiveData<Map<Int, TabItem>?>()

    /** The drawer's tab entries that ViewPagerManager shows; the tab screen rebuilds its menu group from them. */
    val tabMenuItems = MutableLiveData<List<DrawerTabMenu>>()

    val userInfoQueue = SingleEventLiveData<Any?>()
    private val messageCountLiveData = MutableLiveData<Int>()
    val userHdLiveData = MutableLiveData<HeaderState>()
    val userHeaderState = MutableLiveData<HeaderState>()

    /** The toolbar title parts the tab screen shows (TabFragment.buildTitle); each screen sets the title. */
    val tabTitle = MutableLiveData<String?>()
    val tabSubtitle = MutableLiveData<String?>()

    /**
     * Tab requests from the screens inside the tab screen (the map tab when a channel is shown on
     * the map); the tab screen turns each into a pager position.
     */
    val navigateToTabEvent = MutableLiveData<Int>()
    val selectedTab get() = navigateToTabEvent

    /** The tab (4, recents) the tab screen turns to once a call ends, as a tab key. */
    val navToRecentListAfterCallEnds = MutableLiveData<Int>()

    val coreStateAccessor get() = commonUseCase
    @JvmField val serviceConnection = ChatServiceConnection.instance

    init {
        Debugger.i(TAG, "init")
        onStarted()
    }

    @Synchronized
    fun defaultView(defaultView: Int) {
        Debugger.i(TAG, "defaultView defaultView=$defaultView")
        // A StateFlow skips values equal to the current one, so setting the same default view
        // twice notifies observers once.
        appScope.launch(dispatcher.main) { defaultViewFlow.value = defaultView }
    }

    @Synchronized
    fun fragmentConfig(viewPagerState: ViewPagerState) {
        Debugger.i(TAG, "fragmentConfig currentPosition=${viewPagerState.currentPosition}")
        appScope.launch(dispatcher.main) {
            fragmentConfigFlow.emit(viewPagerState)
            viewPagerState.fragmentConfig.entries.forEach {
                Debugger.i(TAG, "fragmentConfig fragKey=${it.key}, fragment=${it.value.fragmentTypeEnumType}")
            }
        }
    }

    fun getTabIndexFor(tab: Int): Int {
        return vpm.getPositionForTab(tab)
    }

    fun updateUserInfo() {
        // Without a configuration the header is left as it was.
        val configuration = commonUseCase.configuration ?: return
        val username = ParticipantNames.joinNames(configuration.username, configuration.firstname, configuration.lastname)
        val customerName = configuration.customer
        val departmentName = configuration.department
        userHeaderState.postValue(
            HeaderState(username, customerName, departmentName)
        )
    }

    override fun onCleared() {
        Debugger.i(TAG, "onCleared")
        newMessIcon.messageUpdater.removeListener(this)
        // Clearing the job lets a later onStarted start a new collector.
        onStartedJob?.cancel()
        onStartedJob = null
    }

    fun onStarted() {
        Debugger.i(TAG, "onStarted called for TabViewModel")
        // Only one collector is started even if onStarted runs again; init already calls it once.
        if (onStartedJob == null) {
            onStartedJob = appScope.launch {
                Debugger.i("EVL", "collect TABVM onStarted")
                eschatEventListener.messageManagerEventListener.messageEvents.collect { event ->
                    if (event is MessageListUpdateEvent) {
                        // Each message list update triggers a fresh read of the count; the event's
                        // own data is not used.
                        appScope.launch {
                            refreshMessageCount()
                        }
                    }
                }
            }
        }

        Debugger.i(TAG, "setUpTabFragment")
        (vpm as ViewPagerManager).getFragmentStates(false)

        Debugger.i(TAG, "registerListeners")
        (vpm as ViewPagerManager).view = this
        newMessIcon.messageUpdater.addListener(this)
        tabFragMng.onStarted()

        //get the initial message count
        refreshMessageCount()
        updateUserInfo()
    }

    /** A new tab screen view becomes the pager view the manager pushes its tab set to. */
    fun onViewCreated() {
        Debugger.i(TAG, "onViewCreated")
        (vpm as ViewPagerManager).view = this
    }

    /** Once the tab screen's views observe, they get the tab set, the message icon and the header again. */
    fun onViewsReady() {
        Debugger.i(TAG, "onViewsReady")
        (vpm as ViewPagerManager).getFragmentStates(false)
        refreshMessageCount()
        updateUserInfo()
    }

    fun refreshMessageCount(): Int {
        Debugger.i("MESSUSECASE", "getMessageCountFor : getting the total message count")
        // -1 when the service is not bound or has no message count yet
        val unreadCount = if (ChatServiceConnection.bound) {
            ChatServiceConnection.serviceCore?.service?.coreManager?.messageManager?.getUnopenedMessageCount()
        } else {
            null
        }
        val messCount = unreadCount ?: -1
        Debugger.i(TAG, "setMessagingIcon newMessCount=$messCount")

        // Only a positive count shows the icon; 0 and the -1 fallback both clear it.
        val hasMessages = messCount > 0

        vpm.updateMessageIcon(hasMessages)
        return messCount
    }

    @Synchronized
    fun tabIconConfig(tabIcon: Map<Int, TabItem?>) {
        @Suppress("UNCHECKED_CAST") appScope.launch(dispatcher.main) {
            // An empty map emits nothing, so the icons already shown stay.
            if (tabIcon.isEmpty()) {
                Debugger.i(TAG, "tabIconConfig null/empty tabIcon=$tabIcon")
            } else {
                tabIconFlow.emit(tabIcon as Map<Int, TabItem>)
                Debugger.i(
                    TAG,
                    "tabIconConfig tabConfig size=${tabIcon.size}"
                )
            }
        }
    }

    override fun onPositionChange(position: Int) {
        // Any position above 0 turns the message icon on; position 0 turns it off.
        val hasUnopenedMessages = position > 0
        vpm.updateMessageIcon(hasUnopenedMessages)
    }

    companion object {
        private const val TAG = "TABVM"
    }
}
