/*
 * Shows the emergency retry snackbar. When asked to hide the offline emergency snackbar, it may
 * first clear the snackbar that is currently shown.
 */
package com.milalia.eptt.android

import app.snackbar.events.ErrorSnackBarType
import app.snackbar.events.ShowEmergencyRetrySnackBar
import app.snackbar.events.UnknownSnackBarEvent
import com.milalia.eptt.jcommon.Debugger

internal suspend fun PttActivity2.showEmgRetrySnackBar(hideEmgOffLineSnackBar: Boolean) {
    Debugger.i("PTT", "showEmgRetrySnackBar hideEmgOffLineSnackBar=$hideEmgOffLineSnackBar")
    // Only an error-type snackbar is cleared, by processing the unknown event. With any other
    // type, or when the flag is false, the retry event is sent without clearing anything.
    if (snackbarUtil.state.snackBarType is ErrorSnackBarType) {
        if (hideEmgOffLineSnackBar) {
            snackbarUtil.processSnackBarEvent(UnknownSnackBarEvent.instance)
        }
    }
    val showSnackBar = ShowEmergencyRetrySnackBar(snackbarAnchor)
    snackbarUtil.processSnackBarEvent(showSnackBar)
}
