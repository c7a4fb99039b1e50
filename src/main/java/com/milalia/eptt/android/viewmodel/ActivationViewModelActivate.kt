/*
 * Restarts the core with an activation code when the chat service is bound, has a core manager,
 * and the core state allows it. It returns null when the service is unavailable, Unit when the
 * state blocks activation, and otherwise whatever startCore returns.
 */
package com.milalia.eptt.android.viewmodel

import com.bumptech.glide.d_2
import com.milalia.eptt.jcommon.Debugger
import app.state.CoreStateAccessor
import app.injection.ChatServiceConnection

fun ActivationViewModel.activate(code: String?): Any? {
    d_2.u(StringBuilder("activate: code="), code, "AVM")

    if (!ChatServiceConnection.bound) {
        return null
    }

    val service = ChatServiceConnection.serviceCore?.service
    if (service == null || service.coreManager == null) {
        return null
    }
    val state = CoreStateAccessor.getCoreStateOrDefault(commonUseCase)
    // state 0 activates directly, state 15 only with a pending name and code
    var shouldActivate = state == 0

    if (state == 15) {
        // This walks the service chain again instead of reusing service, so binding is checked
        // once more. A null or empty pending value counts as missing.
        val hasPendingName = ChatServiceConnection.bound &&
            ChatServiceConnection.serviceCore?.service?.coreManager?.pendingName
                ?.isNotEmpty() == true
        val hasPendingCode = ChatServiceConnection.bound &&
            ChatServiceConnection.serviceCore?.service?.coreManager?.pendingCode
                ?.isNotEmpty() == true
        // For example, state 15 with a pending name but an empty pending code keeps shouldActivate
        // false, and the call returns Unit.
        if (hasPendingName && hasPendingCode) {
            shouldActivate = true
        }
    }

    if (!shouldActivate) {
        Debugger.w("AVM", "activate skipped in state=$state")
        return Unit
    }

    CoreStateAccessor.shutdownCore()
    return CoreStateAccessor.startCore(code)
}
