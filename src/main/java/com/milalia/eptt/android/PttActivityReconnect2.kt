/*
 * Asks snackbarUtil to show its snackbar again at snackbarAnchor.
 */
package com.milalia.eptt.android

import app.snackbar.events.ReshowSnackBar

internal suspend fun PttActivity2.reshowSnackBarAfterReconnect() {
    snackbarUtil.processSnackBarEvent(ReshowSnackBar(snackbarAnchor))
}
