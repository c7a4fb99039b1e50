/*
 * Logs each audio path widget state. When the state is true, it shows a short usage toast through
 * showToastWhenStarted; a false state is only logged.
 */
package com.milalia.eptt.android

import com.milalia.eptt.android.util.ext.FragmentActivityExtKt
import android.widget.Toast
import com.renvetro.eptt.android.R
import app.logging.logWithFlag

internal class PttActivityShowApwToast1(private val activity: PttActivity2) :
    (Boolean) -> Unit {
    override fun invoke(apwState: Boolean) {
        logWithFlag("showApwToast apwState=", apwState, "PTT")
        if (apwState) {
            val toastMessage = activity.getString(R.string.audio_path_widget_usage)
            FragmentActivityExtKt.showToastWhenStarted(activity, toastMessage, Toast.LENGTH_SHORT)
        }
    }
}
