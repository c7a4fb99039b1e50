/*
 * Shows a list-management failure dialog for each error event carrying a code, with the message
 * text looked up from that code.
 */
package com.milalia.eptt.android

import app.call.ErrorEvent
import com.bumptech.glide.e_2
import com.renvetro.eptt.android.R
import com.milalia.eptt.jcommon.Debugger

class ListManagerErrorHandler(private val activity: PttActivity2) : (ErrorEvent) -> Unit {
    override fun invoke(event: ErrorEvent) {
        val err = event.code
        // Int.MIN_VALUE marks an event with no code; such events are dropped without logging or
        // any dialog.
        if (err != Int.MIN_VALUE) {
            val dialogUseCase = activity.dialogUseCase
            Debugger.e("DUC", "showListManagementError error=$err extra=${event.extra}")
            val context = dialogUseCase.context
            val title = context.getString(R.string.list_management_failure)
            val message = e_2.listResultText(context, err)
            val ok = context.getString(R.string.ok)
            // The fixed tag lets the dialog factory tell this dialog apart from the result dialog.
            dialogUseCase.dialogFactory.showNoOpDialog(title, message, "TAG_LIST_MANAGEMENT_FAILURE", ok)
        }
    }
}
