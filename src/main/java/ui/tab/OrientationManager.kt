package ui.tab

import android.app.KeyguardManager
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Build
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.widget.b1_2
import app.state.CoreStateAccessor
import app.viewstate.CallDetailViewState
import app.viewstate.CallWidgetViewState
import app.viewstate.ChannelListViewState
import app.viewstate.ContactListViewState
import app.viewstate.GroupListViewState
import app.viewstate.GroupMembersViewState
import app.viewstate.PlaybackViewState
import app.viewstate.RecentsListViewState
import app.viewstate.SettingsViewState
import app.ui.tunable.PlatformFlags
import com.milalia.eptt.android.common.tunable.platforms.ImpulseWirelessVM3
import com.milalia.eptt.android.di.base.BaseActivity
import com.milalia.eptt.android.di.base.BaseFragment
import com.milalia.eptt.android.fragment.MapFragment
import com.milalia.eptt.android.orientation.Landscape
import ui.tab.OrientationManager.Companion.WakeLockEnum
import com.milalia.eptt.android.viewState.AppViewStateManager
import com.milalia.eptt.android.viewState.ViewState
import com.milalia.eptt.jcommon.Debugger
import com.renvetro.eptt.android.R

/**
 * Delegates the right-panel contract to either the fixed presenter or the sensor landscape panel,
 * whichever is active. It also merges screen wake reasons into a single window state.
 */
class OrientationManager(private val commonUseCase: CoreStateAccessor, viewStateManager: AppViewStateManager) : RightPanelContract {

    private val fixedOrientation: RightPanelPresenter
    private val sensorOrientation: Landscape
    /**
     * Only reasons already present as keys are recorded. setFragment adds CALL, MAP and CANCELED,
     * so any other reason has no effect on the merged result.
     */
    private val wakeLockReasons = HashMap<WakeLockEnum, Boolean>(WakeLockEnum.values().size)
    private var activeOrientation: RightPanelContract
    lateinit var uiTunables: PlatformFlags
    private var activity: BaseActivity? = null
    private var fragment: BaseFragment? = null

    override fun getContainerId(): Int? {
            return activeOrientation.containerId
        }

    fun setActivity(activity: BaseActivity?) {
        this.activity = activity
        fixedOrientation.host = activity
        sensorOrientation.host = activity
        // Clearing the fragment makes processOrientation read orientation from this activity.
        fragment = null
        Debugger.i(TAG, "init act activity=$activity fragment=$fragment")
        processOrientation()
    }

    override fun clearFragments() {
        activeOrientation.clearFragments()
    }

    override fun getViewState(): ViewState {
            return activeOrientation.viewState
        }

    override fun popRightFragment(add: Boolean) {
        activeOrientation.popRightFragment(add)
    }

    override fun applyRightFragment(vs: ViewState?, anim: Boolean, forceReset: Boolean) {
        activeOrientation.applyRightFragment(vs, anim, forceReset)
    }

    /** Shows the view state's fragment in the active panel, as applyRightFragment does. */
    fun navigate(vs: ViewState, sync: Boolean, intent: Boolean) {
        applyRightFragment(vs, sync, intent)
    }

    override fun attachMap(mapFragment: MapFragment) {
        activeOrientation.attachMap(mapFragment)
    }

    override fun detachMap() {
        activeOrientation.detachMap()
    }

    fun setFragment(fragment: BaseFragment?) {
        this.fragment = fragment
        Debugger.i(TAG, "init frag activity=$activity fragment=$fragment")
        // Resetting the reasons does not change the window flags. They change on the next
        // setScreenUnlock call.
        wakeLockReasons[WakeLockEnum.CALL] = false
        wakeLockReasons[WakeLockEnum.MAP] = false
        wakeLockReasons[WakeLockEnum.CANCELED] = false
        processOrientation()
    }

    /** The tab screen registers itself while its view exists, and null when the view goes. */
    fun setListener(fragment: BaseFragment?) = setFragment(fragment)

    /** The right panel's fragments are hidden before the activity changes its orientation. */
    fun beforeOrientationChange() {
        clearFragments()
    }

    /** Signing out drops every wake reason, lets the screen lock again and hides the right panel. */
    fun reset() {
        for (reason in wakeLockReasons.keys) {
            wakeLockReasons[reason] = false
        }
        setScreenUnlock(false, WakeLockEnum.CANCELED)
        clearFragments()
    }

    val isFixed: Boolean
        get() = activeOrientation == fixedOrientation

    /** The sensor landscape panel is active, showing the right panel beside the tabs. */
    val isLandscape: Boolean
        get() = !isFixed

    /**
     * A screen over the tabs (the in-call screen) empties the menu under it when it covers them: in
     * the fixed layout, where no right panel shows it beside the tabs.
     */
    fun isMenuHidden(): Boolean = isFixed

    private val stateManager = viewStateManager

    /** A screen that is not a tab holds the view state manager's lock until it goes. */
    val isLocked: Boolean
        get() = stateManager.locked

    fun setLocked(locked: Boolean) = AppViewStateManager.setLocked(stateManager, locked)

    /** Playback holds the same lock while it is active; a user's stop lets the tabs take over again. */
    fun setPlaybackActive(active: Boolean) = setLocked(active)

    /** A screen that is not a tab is active while it holds the lock; its back button lets the tabs take over again. */
    fun setActive(active: Boolean) = setLocked(active)

    /**
     * The title of the screen the right panel shows beside the tabs, named as its tab is, or null
     * for a screen without one.
     */
    fun titleResId(): Int? = when (viewState) {
        ContactListViewState -> R.string.contacts_tab
        ChannelListViewState -> R.string.channels_tab
        GroupListViewState, GroupMembersViewState -> R.string.groups_tab
        RecentsListViewState -> R.string.recents_tab
        CallWidgetViewState, CallDetailViewState -> R.string.in_call_screen
        PlaybackViewState -> R.string.playback
        SettingsViewState -> R.string.settings
        else -> null
    }

    fun processOrientation() {
        val requestedOrientation = if (activity != null) activity!!.requestedOrientation else fragment?.activity?.requestedOrientation
        val originalOrientation = activity?.resources?.configuration?.orientation ?: fragment?.resources?.configuration?.orientation
        Debugger.i(TAG, "processOrientation req=$requestedOrientation cur=$originalOrientation cfg=" + commonUseCase.getConfiguration()?.allowedScreenOrientations?.use)

        // Only these four landscape requests take the landscape branch. Sensor, user and
        // unspecified requests fall through to fixed.
        activeOrientation = if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE || requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE || requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE || requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE) {
            // On these platforms landscape also uses the fixed presenter, which makes isFixed
            // true.
            if (uiTunables.tunables is ImpulseWirelessVM3 || uiTunables.isTeloFamily) fixedOrientation else sensorOrientation
        } else {
            // PORTRAIT and unspecified
            fixedOrientation
        }
    }

    fun setScreenUnlock(unlock: Boolean, reason: WakeLockEnum) {
        Debugger.i(TAG, "unlockScreen=$unlock reason=$reason activity=$activity")
        if (wakeLockReasons.containsKey(reason)) {
            wakeLockReasons[reason] = unlock
        }
        val mergedUnlock = getMergedUnlock(unlock, reason)
        Debugger.i(TAG, "getMergedUnlock mergedUnlock=$mergedUnlock unlock=$unlock reason=$reason activity=$activity")
        if (activity != null) {
            val win: Window
            var flags = 0
            // From O_MR1 on, activity methods replace the SHOW_WHEN_LOCKED and TURN_SCREEN_ON
            // window flags.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
                activity!!.setTurnScreenOn(mergedUnlock)
                activity!!.setShowWhenLocked(mergedUnlock)
            } else {
                flags = flags or (WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
            }
            // From O on, keyguard dismissal is requested only when unlocking. Before O,
            // FLAG_DISMISS_KEYGUARD is added or cleared with the other flags.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (mergedUnlock) {
                    val keyguardManager = activity!!.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
                    b1_2.m(keyguardManager, activity!!)
                }
            } else {
                flags = flags or WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
            }
            win = activity!!.window
            // KEEP_SCREEN_ON is always part of the flags, so it is cleared when the merged result
            // is false.
            flags = flags or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
            if (mergedUnlock) {
                win.addFlags(flags)
            } else {
                win.clearFlags(flags)
            }
            return
        }
        // The reason is still recorded here, so a later call made with an activity applies the
        // merged state.
        Debugger.w(TAG, "unlockScreen skip: activity null")
    }

    /**
     * If fixed orientation, then merge status of all the allowed screen wake reasons.
     * Otherwise use state of just call.
     * @param unlock    new status for reason arg
     * @param reason   the reason that is changing status
     * @return merged unlockScreen status
     */
    private fun getMergedUnlock(unlock: Boolean, reason: WakeLockEnum): Boolean {
        // Example: with MAP true and CALL false, fixed mode unlocks but sensor mode does not.
        return if (isFixed)
        // one true is true, all false is false
            wakeLockReasons.values.any { it } else // just the call reason is used
            wakeLockReasons[WakeLockEnum.CALL] ?: false
    }

    init {
        // activity is still null at this point; setActivity sets the hosts later.
        fixedOrientation = RightPanelPresenter(activity)
        sensorOrientation = Landscape(activity, commonUseCase, viewStateManager)
        activeOrientation = fixedOrientation
        // With activity and fragment both null, the requested orientation is null and fixed is
        // chosen. uiTunables is not read here, so it can still be unset during construction.
        setFragment(fragment)
    }

    companion object {
        private const val TAG = "OM"

        /** The reasons that keep the screen on and unlocked: a call, the open map, or none. */
        enum class WakeLockEnum { CALL, MAP, CANCELED }
    }
}
