/*
 * On each call type value, re-applies the surveillance view from the selected flag, but only while
 * surveillance is active.
 */
package com.milalia.eptt.android

internal class PttActivitySetupSurveillanceView12(private val activity: PttActivity2) :
    (Int) -> Unit {
    override fun invoke(callType: Int) {
        if (activity.callViewModel.surveillanceLiveData.value == true) {
            activity.showSurveillanceView(activity.mainViewModel.surveillanceSelected.value == true)
        }
    }
}
