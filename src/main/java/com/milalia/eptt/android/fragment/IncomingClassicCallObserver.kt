/*
 * Reacts to an incoming classic call by republishing the current view state to the shared view
 * model. When feature 23 is off, it also reposts the drawer menus and may open the in-call screen.
 * The received argument is not read; every input comes from the fragment.
 */
package com.milalia.eptt.android.fragment

import app.state.CallManager
import app.groupchat.IncomingClassicCall
import app.viewstate.CallDetailViewState
import app.viewstate.MapViewState
import com.milalia.eptt.android.managers.ViewPagerManager
import com.milalia.eptt.jcommon.Debugger

class IncomingClassicCallObserver(
    private val fragment: TabFragment
) : Function1<IncomingClassicCall, Unit> {

    override fun invoke(viewstate: IncomingClassicCall) {
        val currentState = fragment.viewStateProvider.viewState
        // Runs whatever the feature 23 setting is, and before any navigation below.
        fragment.sharedFragVm.listEvents.value = currentState

        if (!fragment.coreStateAccessor.isFeature23Enabled) {
            Debugger.i("TABFRG", "observeIncomingCallInClassic view state=${fragment.viewStateProvider.viewState.name} ongoingClassicCall=${!fragment.coreStateAccessor.isFeature23Enabled && CallManager.isMicMuted()}")

            (fragment.viewPagerController as ViewPagerManager).postDrawerMenus(true)
            // Navigates only from a tab view state other than CallDetailViewState; any other state
            // is just logged.
            if (fragment.viewStateProvider.viewState.tabState && fragment.viewStateProvider.viewState != CallDetailViewState) {
                Debugger.i("TABFRG", "observeIncomingCallInClassic : nav user to in call screen")
                // The first argument is true when fragment.viewState is MapViewState.
                fragment.inCallNavigator.navToInCallScreenFromIncomingCall(
                    fragment.viewState == MapViewState,
                    CallManager.isMicMuted(),
                )
            } else {
                Debugger.i("TABFRG", "observeIncomingCallInClassic : non tab view state=${fragment.viewStateProvider.viewState.name}")
            }
        }
    }
}
