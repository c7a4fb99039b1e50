/*
 * Suspends, sending each event from the owner's call manager listener to an EventDispatcher built
 * with 29 and the owner.
 */
package com.milalia.eptt.android.sdklisteners

import com.google.gson.internal.a_2
import app.injection.EventDispatcher

class CallEventListenerCallWatcher(private val owner: CallEventListener) {
    suspend fun run() {
        a_2.q("CEL", "watch for new calls")
        owner.callManagerEventListener.eventFlow.collect(EventDispatcher(29, owner))
    }
}
