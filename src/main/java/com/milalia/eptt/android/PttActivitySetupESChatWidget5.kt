/*
 * Calls the activity's call widget background update on each Unit signal.
 */
package com.milalia.eptt.android

internal class PttActivitySetupESChatWidget5(private val activity: PttActivity2) :
    (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        activity.updateCallWidgetBackground()
    }
}
