/*
 * Passes each surveillance-active value straight to the activity's surveillance view toggle.
 */
package com.milalia.eptt.android

internal class PttActivitySetupSurveillanceView11(private val activity: PttActivity2) :
    (Boolean) -> Unit {
    override fun invoke(surveillanceActive: Boolean) {
        activity.showSurveillanceView(surveillanceActive)
    }
}
