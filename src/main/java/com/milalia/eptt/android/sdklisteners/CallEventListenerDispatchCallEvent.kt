/*
 * Emits one stored CallEvent into the owner's callEvents and suspends until emit returns.
 */
package com.milalia.eptt.android.sdklisteners

import com.milalia.eptt.android.sdklisteners.event.CallEvent

class CallEventListenerDispatchCallEvent(private val owner: CallEventListener, private val event: CallEvent) {
    suspend fun run() {
        owner.callEvents.emit(event)
    }
}
