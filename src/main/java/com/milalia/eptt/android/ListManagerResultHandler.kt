/*
 * Reports list-management results: every coded result is logged, but only codes other than 0 and 1
 * produce a dialog with text looked up from the code.
 */
package com.milalia.eptt.android

import app.call.ErrorEvent
import com.bumptech.glide.e_2
import com.renvetro.eptt.android.R
import com.milalia.eptt.jcommon.Debugger

class ListManagerResultHandler(private val activity: PttActivity2) : (ErrorEvent) -> Unit {
    override fun invoke(event: ErrorEvent) {
        val result = event.code
        // Int.MIN_VALUE means no code, so nothing is logged or shown.
        if (result != Int.MIN_VALUE) {
            val dialogUseCase = activity.dialogUseCase
            Debugger.w("DUC", "showListManagementResult result=$result extra=${event.extra}")
            // results 0 and 1 need no dialog
            if (result != 0 && result != 1) {
                val context = dialogUseCase.context
                val title = context.getString(R.string.list_management_result)
                val message = e_2.listResultText(context, result)
                val ok = context.getString(R.string.ok)
                // For example, code 2 shows this dialog, while code 1 is only logged. It uses the
                // result title and its own tag, separate from the failure dialog.
                dialogUseCase.dialogFactory.showNoOpDialog(title, message, "TAG_LIST_MANAGEMENT_RESULT", ok)
            }
        }
    }
}
