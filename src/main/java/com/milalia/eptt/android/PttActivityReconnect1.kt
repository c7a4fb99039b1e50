package com.milalia.eptt.android

import app.callmanager.CallManager
import app.callmanager.ServiceTask
import app.injection.ChatServiceConnection

// Queues a task on the core client of the bound service.
internal fun PttActivity2.reconnectCallManager() {
    if (ChatServiceConnection.bound) {
        // If any link from service to core client is missing, nothing is queued.
        val coreClient: CallManager = ChatServiceConnection.serviceCore?.service?.coreManager?.coreClient ?: return
        coreClient.eventQueue.post(ServiceTask(coreClient, 2, 0))
    }
}
