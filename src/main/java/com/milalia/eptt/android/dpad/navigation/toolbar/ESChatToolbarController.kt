/*
 * Drives the side drawer and toolbar of a D-pad keypad activity. The views (toolbar, screenView,
 * activity, drawerToggle) are assigned from outside after construction, and methods that reach
 * them go through nullable references, so calls made before that mostly do nothing. setMenuEnabled
 * starts or stops coroutines that collect app screen actions and three SDK event flows, each
 * handed to a ToolbarEventHandler built with this controller and its own number. Opening the
 * drawer rebuilds the per-screen action items, the feature-gated tab items and some titles. A
 * selected menu item is resolved to a screen, sign-out or a screen action emitted on actionEvents,
 * and non-checkable items then close the drawer.
 */
package com.milalia.eptt.android.dpad.navigation.toolbar

import android.content.Context
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.renvetro.eptt.android.R
import com.milalia.eptt.android.dpad.DpadPttActivity2
import com.milalia.eptt.android.dpad.actions.ScreenActionsController
import com.milalia.eptt.android.domain.audiopath.AudioPathUseCase
import com.milalia.eptt.android.domain.channels.ChannelListUseCase
import com.milalia.eptt.android.navigation.ESChatNavigation
import com.milalia.eptt.android.navigation.ESChatScreen
import com.milalia.eptt.android.navigation.ScreenAction
import com.milalia.eptt.android.sdklisteners.CallEventListener
import com.milalia.eptt.android.sdklisteners.CallManagerEventListener
import com.milalia.eptt.android.sdklisteners.ESChatEventListener
import com.milalia.eptt.core.common.Configuration
import com.milalia.eptt.jcommon.Debugger
import app.menu.ChatServiceMenuController
import app.menu.DrawerStateListener
import app.menu.MenuHost
import app.menu.ToolbarEventHandler
import app.events2.SetConfig
import kotlinx.coroutines.flow.filterIsInstance
import app.injection.ChatServiceConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import app.tasks.AppCompatActivityBase
import app.shape.AppHelper
import app.state.CallManager
import app.state.CoreStateAccessor

/**
 * Each launch gets a fresh SupervisorJob from the coroutineContext getter, so coroutines are
 * stopped through their own Job handles (screenActionsJob, observerJobs) rather than through a
 * shared scope.
 */
class ESChatToolbarController(
    private val context: Context,
    private val screenActionsController: ScreenActionsController,
    private val audioPathUseCase: AudioPathUseCase,
    @JvmField val eschatServiceStateMenus: ChatServiceMenuController,
    @JvmField val navigation: ESChatNavigation,
    internal val eschatEventListener: ESChatEventListener,
    internal val callManagerEventListener: CallManagerEventListener,
    internal val callEventListener: CallEventListener,
    @JvmField val commonUseCase: CoreStateAccessor,
    @JvmField val channelListUseCase: ChannelListUseCase,
    private val callManagerUseCase: CallManager,
) : NavigationView.OnNavigationItemSelectedListener, CoroutineScope {

    @JvmField
    var isSetUp = false
    @JvmField
    var toolbar: Toolbar? = null
    @JvmField
    var drawerLayout: DrawerLayout? = null
    /**
     * Gets the toolbar installed as its support action bar each time a screen that shows the
     * toolbar is applied.
     */
    var toolbarStyler: AppCompatActivityBase? = null
    /** The keypad activity, whose options menu is rebuilt with the drawer (set by the navigation handler). */
    @JvmField
    var activity: AppCompatActivity? = null

    /** The toolbar's drawer toggle (set by the navigation handler). */
    @JvmField
    var drawerToggle: ActionBarDrawerToggle? = null
    /**
     * Source of the drawer binding and NavigationView; while null, the drawer and menu methods
     * skip their UI work.
     */
    @JvmField
    var screenView: MenuHost? = null

    /**
     * Holds the three SDK observer jobs; an empty set is what observeCallEvents takes to mean "not
     * observing".
     */
    private val observerJobs = HashSet<Job>()

    private fun setMenuItemVisible(view: NavigationView, menuItemId: Int, visible: Boolean) {
        // Ids missing from the current menu are ignored rather than failing.
        view.menu.findItem(menuItemId)?.let { it.isVisible = visible }
    }

    private fun refreshConfiguration(controller: ESChatToolbarController) {
        val currentConfig = currentConfiguration()
        controller.setupDrawer(currentConfig)
    }

    /** Rebuilds the drawer for the bound service's current configuration. */
    fun refresh() = refreshConfiguration(this)

    /**
     * Null when the service is not bound or any link in the chain is null; setupDrawer treats null
     * as "core not registered".
     */
    private fun currentConfiguration(): Configuration? {
        return if (ChatServiceConnection.bound) {
            ChatServiceConnection.serviceCore?.service?.coreManager?.configuration
        } else null
    }

    /**
     * Kept by drawerListener; openDrawer reads it only for logging.
     */
    @JvmField
    val drawerOpenState = MutableStateFlow(false)
    private var screenActionsJob: Job? = null
    /**
     * Created with no replay or buffer: emit suspends until every current collector has taken the
     * action, and with no collector (screen actions disabled) the action is dropped.
     */
    val actionEvents: MutableSharedFlow<ScreenAction> = MutableSharedFlow()

    @JvmField
    val sessionState = MutableStateFlow(0)

    /**
     * The getter builds a new context on each access, so no job is shared between launches.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main.plus(SupervisorJob())

    /** Registered on the drawer by the navigation event handler: keeps drawerOpenState and sessionState. */
    @JvmField
    val drawerListener = DrawerStateListener(this)

    fun observeAppScreenActions(enable: Boolean) {
        // Cancelling first keeps at most one collector; calling with true again restarts it.
        screenActionsJob?.cancel()
        screenActionsJob = if (enable) launch { collectAppScreenActions() } else null
    }

    fun isDrawerOpen(): Boolean {
        // False when screenView or any part of the binding is absent.
        return screenView?.binding?.dpadDrawer?.isDrawerOpen(Gravity.START) ?: false
    }

    /**
     * Does nothing while the drawer is open. With navigable screens sorted by order, l = true
     * picks the previous one and l = false the next one, without wrapping. Example: orders [1, 2,
     * 3] with the current screen at index 1 give index 0 for true and index 2 for false.
     */
    fun navigateOnTabDirection(forward: Boolean) {
        if (!isDrawerOpen()) {
            var l = forward
            Debugger.i("ETC", "navigateOnTabDirection l=$l")
            // Tab direction is mirrored for right-to-left layouts
            if (context.resources.getBoolean(R.bool.rtl)) l = !l
            val currentScreen = navigation.getCurrentScreen()
            // Screens without an order take no part in tab cycling.
            if (currentScreen?.order == null) {
                return
            }
            val currentScreenId = currentScreen.id
            val nextScreen = if (l) {
                ESChatScreen.values().filter { it.isNavigable() }
                    .sortedBy { it.order }
                    .let { viewsList ->
                        AppHelper.findScreenById(currentScreenId)?.let { screen ->
                            val currentIndexedScreen = viewsList.indexOf(screen)
                            // At the first screen there is no previous one, so nothing is
                            // navigated.
                            if (currentIndexedScreen > 0) {
                                viewsList[currentIndexedScreen - 1]
                            } else {
                                null
                            }
                        }
                    }
            } else {
                ESChatScreen.values().filter { it.isNavigable() }
                    .sortedBy { it.order }
                    .let { viewsList ->
                        AppHelper.findScreenById(currentScreenId)?.let { screen ->
                            val currentIndexedScreen = viewsList.indexOf(screen)
                            // If the current screen is not in the list, indexOf gives -1, which
                            // passes this check and selects the first navigable screen.
                            if (currentIndexedScreen < viewsList.size - 1) {
                                viewsList[currentIndexedScreen + 1]
                            } else {
                                null
                            }
                        }
                    }
            }
            nextScreen?.let {
                navigation.navigateTo(it)
            }
        }
    }

    fun observeCallEvents(bind: Boolean) {
        // Logs whether observers already exist, which decides the branch below.
        Debugger.i("ETC", "observeCallEvents $bind ${observerJobs.isEmpty()}")
        when {
            // Binding while jobs exist does nothing, so repeated calls cannot start duplicate
            // collectors; unbinding clears the set so a later bind relaunches them.
            bind && observerJobs.isEmpty() -> {
                observerJobs.add(launch { observeSdkEvents1() })
                observerJobs.add(launch { observeSdkEvents2() })
                observerJobs.add(launch { observeSdkEvents3() })
            }

            !bind && observerJobs.isNotEmpty() -> {
                observerJobs.forEach {
                    it.cancel()
                }
                observerJobs.clear()
            }
        }
    }

    /**
     * Opening rebuilds the action items for the current screen, refreshes the drawer, adjusts
     * titles and service-state items, then moves D-pad focus into the drawer. Closing gives focus
     * back to the screen.
     */
    fun openDrawer(trigger: String, open: Boolean) {
        val wasDrawerOpen = drawerOpenState.value
        val isCoreRegistered = CoreStateAccessor.isCoreActive()
        Debugger.i("ETC", "openDrawer open=$open,trigger=$trigger,drawerOpen=$wasDrawerOpen,isRegistered=$isCoreRegistered")
        if (open) {
            navigation.getCurrentScreen()?.run {
                updateOptionsMenuForScreen(this)
            }
            refreshConfiguration(this@ESChatToolbarController)
            // The current-call item is retitled only while the mic is muted, and a feature check
            // picks which string is used.
            if (CallManager.isMicMuted()) {
                Debugger.i("ETC", "updateShowCall")
                screenView?.navigationView?.run {
                    menu.findItem(R.id.screen_action_show_current_call)?.title = context.getString(
                        if (commonUseCase.isFeature23Enabled()) {
                            R.string.show_active_channel
                        } else {
                            R.string.nav_to_in_call
                        },
                    )
                }
            }
            val path = audioPathUseCase.getInUsePath()
            // With no path in use, the audio-path item keeps its existing title and icon.
            path?.let {
                Debugger.i("ETC", "updateAudioPath")
                screenView?.navigationView?.run {
                    menu.findItem(R.id.nav_audio_path_setting)?.let {
                        it.title = context.getString(path.labelRes)
                        it.icon = ContextCompat.getDrawable(context, path.icon)
                    }
                }
            }
            eschatServiceStateMenus.setupMenuItems(currentConfiguration())
            screenView?.run {
                // Blocking descendants stops the screen behind the drawer from taking D-pad focus
                // while the drawer is open.
                binding.navHost.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
                binding.dpadNavView.visibility = View.VISIBLE
                binding.dpadDrawer.openDrawer(GravityCompat.START)
                binding.dpadDrawer.requestFocus()
            }
            // The NavigationView's first child is cast to a RecyclerView with a
            // LinearLayoutManager; if it is anything else the cast throws. Scrolling to 0 makes
            // every opening start at the top item.
            screenView?.navigationView?.run {
                ((getChildAt(0) as RecyclerView).layoutManager as LinearLayoutManager).scrollToPosition(0)
            }
        } else {
            screenView?.run {
                binding.navHost.descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
                binding.dpadDrawer.closeDrawer(GravityCompat.START)
            }
        }
    }

    /**
     * cachedConfig gates only the settings and sign-out items; registration and the tab items use
     * the live configuration.
     */
    fun setupDrawer(cachedConfig: Configuration?) {
        val uiHandler = screenView
        val current = navigation.getCurrentScreen()
        val isCoreRegistered = CoreStateAccessor.isCoreActive()
        Debugger.i("ETC", "setupDrawer uiHandler=${uiHandler != null},current=$current,registered=$isCoreRegistered")
        screenView?.navigationView?.run {

            menu.setGroupVisible(R.id.nav_tabs_group, true)
            menu.setGroupVisible(R.id.nav_header_group, true)
            // Shadows the outer value: here "registered" means a configuration is available from
            // the bound service.
            val isCoreRegistered = currentConfiguration() != null
            val currentScreen = navigation.getCurrentScreen()
            setMenuItemVisible(
                this,
                R.id.email_support,
                currentScreen != ESChatScreen.EmailSupport,
            )

            setMenuItemVisible(this, R.id.nav_audio_path_setting, isCoreRegistered)

            // Needs both a live configuration and feature key 14 set in cachedConfig; a null
            // cachedConfig hides the item.
            val showSettings = isCoreRegistered && (cachedConfig?.featureKeys?.get(14) == true)
            setMenuItemVisible(this, R.id.nav_settings, showSettings)
            setMenuItemVisible(this, R.id.nav_about, isCoreRegistered)
            // Visible on every screen except Activation, and only when feature key 2 is set in
            // cachedConfig.
            val showSignOut = (navigation.getCurrentScreen() != ESChatScreen.Activation || (navigation.getCurrentScreen() == ESChatScreen.EmailSupport && isCoreRegistered)) &&
                cachedConfig?.featureKeys?.get(2) == true
            setMenuItemVisible(this, R.id.nav_sign_out, showSignOut)

            val actualConfig = currentConfiguration()
            screenView?.navigationView?.run {
                // Removing the group before re-adding keeps repeated calls from duplicating the
                // tab items.
                menu.removeGroup(R.id.nav_tabs_group)
                if (currentConfiguration() != null) {
                    val subMenuScreens = ESChatScreen.values().filter { it.featureFlag != null }

                    actualConfig?.let { configuration ->
                        subMenuScreens.forEach { item ->
                            item.featureFlag?.run {
                                // Screens without a viewId are added under item id 0.
                                val imageKey = item.viewId ?: 0
                                if (configuration.featureKeys[this]) {
                                    item.order?.let { order ->
                                        menu.add(R.id.nav_tabs_group, imageKey, order * 10, item.screenName).run {
                                            item.iconId?.let {
                                                setIcon(it)
                                            }
                                        }
                                    }
                                }
                                // Any menu item with this viewId, including one declared
                                // statically, has its visibility set to the feature flag.
                                item.viewId?.let {
                                    val visibility = menu.findItem(it)
                                    visibility?.isVisible = configuration.featureKeys[this]
                                }
                            }
                        }
                    }
                }
            }
            invalidate()
        }
        // Asks the activity to rebuild its options menu to match the drawer.
        activity?.invalidateOptionsMenu()
    }

    /**
     * Rebuilds the action group from entries for this screen id plus those marked -2. Actions are
     * flattened, sorted by order and filtered by show(), then added with menu order 0, so they
     * keep the sorted insertion order.
     */
    fun updateOptionsMenuForScreen(currentScreen: ESChatScreen) {
        Debugger.i("ETC", "updateOptionsMenuForScreen ${currentScreen.name}")
        screenView?.navigationView?.run {
            menu.removeGroup(R.id.nav_actions_group)
            // -2 marks actions that apply to every screen
            val configuredActions = screenActionsController.actions
                .filter { it.screenId == currentScreen.id || it.screenId == -2 }
                .flatMap { it.actions }
            configuredActions
                .sortedBy { it.order }
                .filter { it.show() }
                .forEach {
                    menu.add(R.id.nav_actions_group, it.id, 0, it.title)
                }
            // Logs every configured action together with its show() result, including the hidden
            // ones.
            val d = configuredActions.map {
                "${screenView?.navigationView?.context?.getString(it.title)}: ${it.show()}"
            }
            Debugger.i("ETC", "updateOptionsMenuForScreen validActions = $d")
        }
    }

    /** App-wide screen actions (show the current call, acknowledge an emergency). */
    private suspend fun collectAppScreenActions() {
        actionEvents.collect(ToolbarEventHandler(this, 0))
    }

    /** New configurations refresh the service-state menus while the drawer is open. */
    private suspend fun observeSdkEvents1() {
        // Only SetConfig events reach the handler; other event types are filtered out.
        eschatEventListener.eventFlow.filterIsInstance<SetConfig>().collect(ToolbarEventHandler(this, 1))
    }

    /** New and canceled calls close the drawer. */
    private suspend fun observeSdkEvents2() {
        callManagerEventListener.eventFlow.collect(ToolbarEventHandler(this, 2))
    }

    /** Ended calls close the drawer. */
    private suspend fun observeSdkEvents3() {
        callEventListener.callEvents.collect(ToolbarEventHandler(this, 3))
    }

    /**
     * Suspends until the collectors have taken the action, which is why callers launch it in a
     * coroutine.
     */
    private suspend fun emitScreenAction(action: ScreenAction) {
        actionEvents.emit(action)
    }

    fun updateToolbarForScreen(screen: ESChatScreen) {
        Debugger.i(
            "ETC",
            "updateToolbarForScreen s=${screen.name}, hideToolbar=${screen.hidesToolbar}, uiHandler=${screenView != null}",
        )
        // With no toolbar, nothing happens, including hiding it.
        toolbar?.run {
            // screenView is cast to DpadPttActivity2; null yields null, but a MenuHost of another
            // type would throw.
            if (screen.hidesToolbar) {
                (screenView as DpadPttActivity2?)?.hideToolbar()
            } else {
                (screenView as DpadPttActivity2?)?.showToolbar()
                // Inside run, context resolves to the Toolbar's own context. The app name fills a
                // title that takes it (About); other titles have no argument and ignore it.
                setTitle(context.getString(screen.screenName, context.getString(R.string.app_name)))
                // Re-registering keeps the activity's action bar bound to this toolbar after the
                // screen change.
                toolbarStyler?.setSupportActionBar(this)
                invalidate()
            }
        }
    }

    /** Shows the drawer's indicator (the hamburger) in the toolbar, or the toolbar's own navigation icon. */
    fun setDrawerIndicatorEnabled(enabled: Boolean) {
        // Ignored while no toggle has been assigned.
        drawerToggle?.isDrawerIndicatorEnabled = enabled
    }

    /**
     * The activity's setup enables the drawer menu and its teardown disables it: while enabled it
     * handles the app-wide screen actions and follows the configuration and call events.
     */
    fun setMenuEnabled(enabled: Boolean) {
        observeAppScreenActions(enabled)
        observeCallEvents(enabled)
    }

    fun setToolbarTitle(title: String) {
        // Ignored while no toolbar is assigned.
        toolbar?.setTitle(title)
    }

    /**
     * Resolution order is a screen whose viewId matches, then sign-out, then a ScreenAction whose
     * viewId matches. Only an id matching none of these returns false.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        var handled = true
        ESChatScreen.values()
            .firstOrNull { it.viewId == item.itemId }
            ?.let {
                navigation.navigateTo(it)
            }
            ?: run {
                if (item.itemId == R.id.nav_sign_out) {
                    (screenView as DpadPttActivity2?)?.let {
                        it.signOutClicked()
                    }
                } else {
                    ScreenAction.values().find { it.viewId == item.itemId }?.let {
                        Debugger.i("ETC", "screen action ${it.name}")
                        // Emission runs in its own coroutine because emit may suspend, so this
                        // method returns before the action is handled.
                        launch {
                            emitScreenAction(it)
                        }
                    } ?: run { handled = false }
                }
            }
        // Checkable items leave the drawer open; every other item closes it, even when unhandled.
        if (!item.isCheckable) {
            openDrawer("", false)
        }
        return handled
    }
}
