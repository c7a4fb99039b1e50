/*
 * Calls finishIfNeeded, routes BLE button errors to handleBleError while ChatServiceConnection is
 * bound, then starts observing recent-list view actions.
 */
package com.milalia.eptt.android

import app.injection.ChatServiceConnection

internal class PttActivityOnCreateLambda2(
    private val activity: PttActivity2,
) : Function0<Unit> {
    public override operator fun invoke() {
        com.google.gson.internal.a_2.q("PTT", "onBind")
        activity.finishIfNeeded()

        if (ChatServiceConnection.bound) {
            // If any link in this chain is null, the listener is never set and BLE errors are not
            // routed here.
            ChatServiceConnection.serviceCore?.service?.coreManager?.bleButton?.errorListener = { // Callback from BLE
                activity.handleBleError()
            }
        }

        activity.observeRecentListViewActions()
    }
}
