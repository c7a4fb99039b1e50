/*
 * Sends a network offline snackbar event at the activity's snackbar anchor, carrying the error
 * code and message, with null as its first argument.
 */
package com.milalia.eptt.android

import app.snackbar.events.ShowNetworkOfflineSnackBar

internal suspend fun PttActivity2.showNetworkOfflineSnackBar(
    errorCode: Int,
    detailMessage: String
) {
    val showSnackBarEvent = ShowNetworkOfflineSnackBar(
        null,
        snackbarAnchor,
        errorCode,
        detailMessage
    )
    snackbarUtil.processSnackBarEvent(showSnackBarEvent)
}
