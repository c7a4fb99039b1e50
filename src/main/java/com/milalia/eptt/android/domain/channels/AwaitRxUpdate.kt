package com.milalia.eptt.android.domain.channels

import com.milalia.eptt.jcommon.Debugger
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Waits up to 10 seconds for the list with the new DND states.
 */
suspend fun ChannelListUseCase.awaitRxUpdate() {
    val waitTimeoutMs = 10000L
    // withTimeoutOrNull does not throw on timeout; its null result triggers the warning below.
    withTimeoutOrNull(waitTimeoutMs) { waitForListEvent(eschatEventListener) }
        ?: Debugger.w("EVL", "onNextEvent: waited for $waitTimeoutMs ms but no event occurred.")
}
