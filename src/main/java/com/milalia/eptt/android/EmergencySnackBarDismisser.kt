/*
 * Hides the current snackbar when an emergency is cancelled, then shows the offline snackbar if
 * the network is down.
 */
package com.milalia.eptt.android

import com.milalia.eptt.jcommon.Debugger
import app.snackbar.events.HideSnackBar

internal class EmergencySnackBarDismisser(private val activity: PttActivity2) {
    suspend fun dismiss() {
        Debugger.i("PTT", "emergency cancel event received hide snackbar warning.")
        activity.snackbarUtil.processSnackBarEvent(HideSnackBar.instance)
        // The offline warning is shown only after the hide, so it is what stays visible while
        // disconnected.
        if (!activity.networkUseCase.isConnected) {
            activity.showNetworkOfflineSnackBar(
                11
            )
        }
    }
}
