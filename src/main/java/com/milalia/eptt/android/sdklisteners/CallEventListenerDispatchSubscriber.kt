/*
 * Emits one stored CallEvent into the owner's subscriberCount and suspends until emit returns.
 */
package com.milalia.eptt.android.sdklisteners

import com.milalia.eptt.android.sdklisteners.event.CallEvent

class CallEventListenerDispatchSubscriber(private val owner: CallEventListener, private val event: CallEvent) {
    suspend fun run() {
        owner.subscriberCount.emit(event)
    }
}
