package com.milalia.eptt.android.domain.channels

import app.channelevents.StateCondition
import com.milalia.eptt.jcommon.Debugger

/**
 * Picks the navigation owner: the nav component when enabled in the config,
 * otherwise the fragment support manager.
 */
internal class NavigationStyleCondition(private val owner: ChannelHelper) : () -> Any {
    override fun invoke(): Any {
        // Compact layouts (navigationEnabled) navigate through the nav component; ChannelHelper's
        // lazy holder asks once.
        return if (owner.uiTunables.navigationEnabled) {
            Debugger.v(TAG, "use nav component")
            StateCondition(owner.navigation)
        } else {
            Debugger.v(TAG, "use frag support manager")
            StateCondition(owner.viewStateManager)
        }
    }

    companion object {
        private const val TAG = "ICCSM"
    }
}
