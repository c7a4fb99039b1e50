/*
 * Suspending action that passes the shared UnknownSnackBarEvent instance to the activity's
 * snackbar utility, so it must be called from a coroutine.
 */
package com.milalia.eptt.android

import app.snackbar.events.UnknownSnackBarEvent

internal class PttActivitySignOutAction(
    private val activity: PttActivity2,
) {
    suspend fun run() {
        activity.snackbarUtil.processSnackBarEvent(UnknownSnackBarEvent.instance)
    }
}
