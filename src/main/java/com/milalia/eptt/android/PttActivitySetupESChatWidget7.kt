/*
 * Collapses the call widget on each signal by clearing its expanded flag.
 */
package com.milalia.eptt.android

internal class PttActivitySetupESChatWidget7(private val activity: PttActivity2) :
    (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        activity.binding.eschatWidget.isExpanded = false
    }
}
