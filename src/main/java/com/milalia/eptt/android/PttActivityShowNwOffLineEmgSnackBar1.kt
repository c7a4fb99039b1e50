/*
 * Shows the offline emergency call snackbar. If a warning-type snackbar is current, it is first
 * cleared with the unknown event before the new event is sent; other types are not cleared.
 */
package com.milalia.eptt.android

import app.snackbar.events.ShowOffLineEmgCallSnackBar
import app.snackbar.events.UnknownSnackBarEvent
import app.snackbar.events.WarningSnackBarType

internal suspend fun PttActivity2.showNwOffLineEmgSnackBar() {
    if (snackbarUtil.state.snackBarType is WarningSnackBarType) {
        snackbarUtil.processSnackBarEvent(UnknownSnackBarEvent.instance)
    }
    val showSnackBar = ShowOffLineEmgCallSnackBar(snackbarAnchor)
    snackbarUtil.processSnackBarEvent(showSnackBar)
}
