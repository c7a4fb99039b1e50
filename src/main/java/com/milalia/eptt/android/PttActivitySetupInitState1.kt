/*
 * Feeds the init view model state to a MainEventCollector for this activity, collecting only while
 * the lifecycle is at least STARTED.
 */
package com.milalia.eptt.android

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import flow.FlowAdapter

internal suspend fun PttActivity2.setupInitState() {
    FlowAdapter(initViewModel.state)
        .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
        .collect(MainEventCollector(this, 8))
}
