/*
 * Mirrors the active check: it still needs type four, but the filter must be off.
 */
package com.milalia.eptt.android.dpad.settings

class BondedFilterDisabledVisibility(private val actions: PttButtonSettings) : () -> Boolean {
    override fun invoke(): Boolean = actions.isHeadsetTypeFour() && !actions.isBondedFilterEnabled
}
