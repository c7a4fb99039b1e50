/*
 * When off-tab navigation is signalled true, replays the cached fragment and tab configuration,
 * resumes to the desired tab, then sets the offTabNavigation flag back to false. A false value is
 * only logged.
 */
package com.milalia.eptt.android.fragment

import app.fragment.listeners.UiDispatchTask
import com.milalia.eptt.jcommon.Debugger

class OffTabNavigationObserver(
    private val fragment: TabFragment
) : Function1<Boolean, Unit> {

    override fun invoke(offTabNav: Boolean) {
        Debugger.i("FRAGCONFIG", "processOffTabNavigation offTabNavigation=$offTabNav")

        if (offTabNav) {
            Debugger.i("TABFRG", "readCachedFragmentConfig reading cached fragment config")
            // Posted as the same UiDispatchTask code 5 that FragmentConfigObserver uses, so it
            // runs later on the handler, not inline.
            fragment.tabViewModel.fragFlowLiveData.value?.let { config ->
                fragment.handler.post(UiDispatchTask(fragment, 5, config))
            }

            val tabConfig = fragment.tabViewModel.tabIconFlowLiveData.value
            if (tabConfig != null) {
                Debugger.i("TABFRG", "readCachedTabConfig reading cached tab config")
                fragment.setUpTabLayout(tabConfig)
            } else {
                Debugger.w("TABFRG", "readCachedTabConfig tabConfig is null")
            }

            // Read before the reset at the end of this block.
            val isInPTTCall = fragment.pttViewModel.offTabNavigation.value == true
            val backEvent = fragment.messageViewModel.backingOutEvent.value

            fragment.resumeToDesiredTab(isInPTTCall, backEvent?.composePopped == true)

            Debugger.v("BF", "setOffTabNavigation=false")
            fragment.pttViewModel.offTabNavigation.value = false
        }
    }
}
