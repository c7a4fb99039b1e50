/*
 * Shows or hides the surveillance view to match the selected flag, and ignores the change unless
 * surveillance is active.
 */
package com.milalia.eptt.android

internal class PttActivitySetupSurveillanceView13(private val activity: PttActivity2) :
    (Boolean) -> Unit {
    override fun invoke(surveillanceSelected: Boolean) {
        if (activity.callViewModel.surveillanceLiveData.value == true) {
            activity.showSurveillanceView(surveillanceSelected)
        }
    }
}
