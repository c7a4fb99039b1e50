/*
 * Hands error popup handling to handleErrorPopups with the code, the message, the dialog factory,
 * the activity twice, the snackbar util and the layout, passing false for the last flag.
 */
package com.milalia.eptt.android

import android.widget.LinearLayout
import com.milalia.eptt.android.util.handleErrorPopups

internal suspend fun PttActivity2.showErrorDialog(
    errorCode: Int,
    detailMessage: String,
    errorLayout: LinearLayout
) {
    handleErrorPopups(
        errorCode,
        detailMessage,
        dialogFactory,
        this, this,
        snackbarUtil, errorLayout, false
    )
}
