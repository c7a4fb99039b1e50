/*
 * Call-event callback for a TX change that transitionTxState deferred. Floor idle and floor taken
 * events clear the pending change. If the new channel is still not TX-selected, the job's clear
 * task is forwarded through the session collection when the service is bound, and its expired() is
 * called directly.
 */
package com.milalia.eptt.android.domain.channels

import app.events2.FloorIdleEvent
import app.events2.FloorTakenEvent
import app.channelevents.PendingTxChange
import com.milalia.eptt.android.sdklisteners.event.CallEvent
import com.milalia.eptt.jcommon.Debugger
import app.injection.ChatServiceConnection

class PendingTxJobStart2(val job: PendingTxChange): (CallEvent) -> Unit {

    override fun invoke(event: CallEvent) {
        if (event is FloorIdleEvent || event is FloorTakenEvent) {
            with(job) {
                // Cleared on both floor events, even when the new channel is already selected.
                clearPendingTxChange()
                val oldChannel = oldChannel
                val newChannel = newChannel
                if (!newChannel.isTxSelected) {
                    Debugger.i("CHLUC", "PendingTxChange")
                    Debugger.s(
                        "CHLUC",
                        "PendingTxChange handleFloor move tx: ${oldChannel.name} -> ${newChannel.name}"
                    )
                    val bound = ChatServiceConnection.bound
                    val clearTask = clearTask
                    if (bound) {
                        val serviceCore = ChatServiceConnection.serviceCore
                        if (serviceCore != null) {
                            val messageQueue = serviceCore.service.coreManager
                            if (messageQueue != null) {
                                // forwardMessage runs only when offerMessage returns true for the
                                // task; expired() below runs either way.
                                if (messageQueue.sessionCollection.offerMessage(clearTask)) {
                                    messageQueue.sessionCollection.forwardMessage(clearTask)
                                }
                            }
                        }
                    }
                    clearTask.expired()
                }
            }
        }
    }
}
