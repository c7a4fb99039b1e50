/*
 * Sets the message manager's contextInfos to null while holding its lock. An unbound service or
 * any null link along the way returns with nothing changed.
 */
package com.milalia.eptt.android.domain

import app.injection.ChatServiceConnection

suspend fun resetNewMessageCount() {
    if (!ChatServiceConnection.bound) {
        return
    }
    val serviceCore = ChatServiceConnection.serviceCore ?: return
    val serviceBinder = serviceCore.service
    val pttService = serviceBinder.coreManager ?: return
    val messageManager = pttService.messageManager ?: return

    synchronized(messageManager) {
        messageManager.contextInfos = null
    }
}
