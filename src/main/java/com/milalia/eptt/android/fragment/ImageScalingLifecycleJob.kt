/*
 * Collects image scaling states only while the view is STARTED, cancelling collection on stop and
 * restarting it on each start.
 */
package com.milalia.eptt.android.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun collectImageScalingState(fragment: MessageComposeFragment) {
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectImageScalingStates(fragment)
    }
}
