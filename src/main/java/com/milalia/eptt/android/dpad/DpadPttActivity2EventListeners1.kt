package com.milalia.eptt.android.dpad

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The activity's listeners on the service: the connection state with the listener events
 * (observeConnected) and the progress indicator (observeActivityProgress). The job is lazy, so
 * they run from start(), once onCreate has wired everything else.
 */
fun DpadPttActivity2.eventListeners(): Job = lifecycleScope.launch(start = CoroutineStart.LAZY) {
    launch { observeConnected() }
    launch { observeActivityProgress() }
}
