/*
 * Handles in-call screen state for classic calls. Only an ended call qualifies, and only when no
 * call is still active and the map view is showing. In that case its end reason goes to the
 * in-call navigator.
 */
package com.milalia.eptt.android.fragment

import app.call.InCallScreenState
import com.milalia.eptt.android.model.UiCallState
import com.milalia.eptt.jcommon.Debugger
import app.viewstate.MapViewState
import app.viewstate.TabViewState

internal class TabFragmentClassicCallEndCallback(
    private val fragment: TabFragment
) : (InCallScreenState) -> Unit {
    override fun invoke(state: InCallScreenState) {
        Debugger.i("TABFRG", "observeClassicCallEnd callState=${state.uiCallState}")
        if (state.uiCallState == UiCallState.CallEnded) {
            // An ended state is ignored while the call state view model still reports an active
            // call, so the end reason is not processed then.
            if (!fragment.callStateViewModel.isCallActive()) {
                // Only the MapViewState value of the shared list events qualifies. Any other list
                // state, or none, leaves the end reason unprocessed here.
                if (fragment.sharedFragVm.listEvents.value == MapViewState) {
                    Debugger.i(
                        "TABFRG",
                        "observeClassicCallEnd callOrigin=${fragment.sharedFragVm.listEvents.value}"
                    )
                    // The end reason is handled with MapViewState since the map view was
                    // showing.
                    fragment.inCallNavigator.processEndCallReason(state.reason, MapViewState)
                }
            }
        }
    }
}
