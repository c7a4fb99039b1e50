/*
 * True only when isHeadsetTypeFour() holds and the bonded filter is enabled.
 */
package com.milalia.eptt.android.dpad.settings

class BondedFilterActiveVisibility(private val actions: PttButtonSettings) : () -> Boolean {
    override fun invoke(): Boolean = actions.isHeadsetTypeFour() && actions.isBondedFilterEnabled
}
