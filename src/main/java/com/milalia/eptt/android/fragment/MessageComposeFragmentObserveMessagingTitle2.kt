/*
 * Collects title events only while the view lifecycle is at least STARTED. repeatOnLifecycle
 * cancels collection on stop, restarts it on start, and returns once destroyed.
 */
package com.milalia.eptt.android.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun MessageComposeFragment.observeMessagingTitleState() {
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectMessagingGroup()
    }
}
