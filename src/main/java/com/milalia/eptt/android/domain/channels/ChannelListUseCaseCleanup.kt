/*
 * Shuts down a channel-list use case under its mutex, so only one cleanup runs at a time: it
 * cancels the running jobs, drops queued call events, detaches the use case's listeners and stops
 * the focused-channel scope.
 */
package com.milalia.eptt.android.domain.channels

import com.milalia.eptt.jcommon.Debugger
import kotlinx.coroutines.sync.withLock

/**
 * [ChannelListUseCase] instance cleanup.
 *
 * @see ChannelListUseCase.cleanup
 */
internal suspend fun cleanupChannelList(useCase: ChannelListUseCase) {
    useCase.rxMutex.withLock {
        // Returning early makes repeated cleanup calls do nothing until initialized is set true
        // again.
        if (!useCase.initialized) {
            return
        }

        useCase.initialized = false

        Debugger.i("CHLUC", "cleanup")

        // Cancel running jobs
        useCase.coroutineJobs.forEachIndexed { i, ecj ->
            ecj?.cancel(null)
            // Clearing each slot keeps the job array's size but drops references to the cancelled
            // jobs.
            useCase.coroutineJobs[i] = null
        }

        // Remove pending call events.
        useCase.callEventListener.synchronizedEvents.clear()

        useCase.viewStateManager.dispatcher.unregister(useCase)
        useCase.defaultCalleeUseCase.defaultCalleeListeners.unregister(useCase.channelUpdateListener)

        with(useCase) {
            Debugger.i("FAC", "stop")
            focusedActiveChannel.scopeJob?.cancel(null)
            focusedActiveChannel.scopeJob = null
        }
    }
}
