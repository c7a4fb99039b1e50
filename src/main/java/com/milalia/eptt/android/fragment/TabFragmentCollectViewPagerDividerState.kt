/*
 * Collects the view pager manager's state flow into a TabStateCollector while the fragment is
 * started. Index 1 selects a different collector handler from the 0 used for popped fragments.
 */
package com.milalia.eptt.android.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.fragment.listeners.TabStateCollector
import com.milalia.eptt.android.managers.ViewPagerManager

internal suspend fun TabFragment.collectViewPagerDividerState() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        (viewPagerController as ViewPagerManager).stateFlow.collect(
            TabStateCollector(this@collectViewPagerDividerState, 1)
        )
    }
}
