/*
 * Shows a support-sent toast and clears the view model's error flag once an email-support request
 * reports completion.
 */
package com.milalia.eptt.android

import android.widget.Toast
import com.renvetro.eptt.android.R
import com.milalia.eptt.android.util.ext.FragmentActivityExtKt.showToastWhenStarted
import com.milalia.eptt.jcommon.Debugger

internal class EmailSupportCompletedHandler(private val activity: PttActivity2) : (Boolean) -> Unit {
    override fun invoke(completed: Boolean) {
        // A false result does nothing: no toast, and errorLiveData keeps its value.
        if (completed) {
            Debugger.w("PTT", "email support completed")
            showToastWhenStarted(activity, activity.getString(R.string.sent_message_to_support), Toast.LENGTH_SHORT)
            activity.viewModel.errorLiveData.value = false
        }
    }
}
