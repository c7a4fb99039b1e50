/*
 * Collects fragment-popped events into a TabStateCollector with index 0 while the view lifecycle
 * is started. Collection restarts each time the view starts again.
 */
package com.milalia.eptt.android.fragment

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.fragment.listeners.TabStateCollector

internal suspend fun TabFragment.collectPoppedFragment() {
    viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // the index selects which of the collector's handlers runs
        pttViewModelUseCase.fragmentPoppedEvents.collect(
            TabStateCollector(this@collectPoppedFragment, 0)
        )
    }
}
