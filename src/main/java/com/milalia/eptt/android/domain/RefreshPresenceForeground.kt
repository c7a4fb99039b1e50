/*
 * Refreshes presence only when the app is in the foreground and the bound service's core reports
 * registration. Otherwise the request is dropped without logging.
 */
package com.milalia.eptt.android.domain

import com.milalia.eptt.jcommon.Debugger
import app.injection.ChatServiceConnection
import app.injection.ForegroundState

private const val LOG = "RFUSC"

fun RefreshPresenceUseCase.refreshPresenceForeground(silent: Boolean, reason: RefreshPresenceUseCase.UiRequestReason) {
    // An unbound service or a null anywhere in this chain counts as not registered.
    val isRegistered = ChatServiceConnection.bound &&
        ChatServiceConnection.serviceCore?.service?.coreManager?.isCoreRegistered() == true
    if (backgroundUseCase.state.value == ForegroundState.FOREGROUND && isRegistered) {
        Debugger.v(LOG, "refreshPresenceForeground")
        refreshPresence(silent, reason)
    }
}
