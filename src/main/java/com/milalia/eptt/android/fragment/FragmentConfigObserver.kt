/*
 * Hands each ViewPagerState to the UI handler as a UiDispatchTask with code 5, after logging its
 * position.
 */
package com.milalia.eptt.android.fragment

import app.state.CallManager
import app.fragment.listeners.UiDispatchTask
import app.ui2.ViewPagerState
import com.milalia.eptt.jcommon.Debugger

class FragmentConfigObserver(
    private val fragment: TabFragment
) : Function1<ViewPagerState, Unit> {

    override fun invoke(m: ViewPagerState) {
        // Used only in the log: true when feature 23 is off and the mic is muted.
        val flag = !fragment.coreStateAccessor.isFeature23Enabled &&
                CallManager.isMicMuted()

        Debugger.i("FRAGCONFIG", "observeFragmentConfig currentPosition=${m.currentPosition} ongoingClassicCall=$flag")
        fragment.uiHandler.post(UiDispatchTask(fragment, 5, m))
    }
}
