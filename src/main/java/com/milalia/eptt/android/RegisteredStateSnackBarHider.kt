/*
 * Hides the current snackbar by sending the shared HideSnackBar instance to the given
 * SnackBarUtil.
 */
package com.milalia.eptt.android

import com.milalia.eptt.android.util.SnackBarUtil
import app.snackbar.events.HideSnackBar

internal class RegisteredStateSnackBarHider(private val snackbarUtil: SnackBarUtil) {
    suspend fun hide() {
        snackbarUtil.processSnackBarEvent(HideSnackBar.instance)
    }
}
