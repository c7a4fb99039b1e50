package com.milalia.eptt.android.domain.channels

import app.channelevents.NavigationOwner
import com.milalia.eptt.jcommon.Debugger

/**
 * Picks the navigation owner: the nav component when enabled in the config,
 * otherwise the fragment support manager.
 */
internal class NavigationStyleCondition(private val owner: ChannelHelper) : () -> Any {
    override fun invoke(): Any {
        // The branch is chosen again on every invoke, so a change to config.highlighted takes
        // effect on the next call.
        return if (owner.config.highlighted) {
            Debugger.v(TAG, "use nav component")
            NavigationOwner(owner.navComponent)
        } else {
            Debugger.v(TAG, "use frag support manager")
            NavigationOwner(owner.fragmentManager)
        }
    }

    companion object {
        private const val TAG = "ICCSM"
    }
}
