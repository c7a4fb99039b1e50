/*
 * Handles an ErrorEvent by logging it and storing its code on the activity as reactivationCode.
 * Then, if a fragment sits in the fragment container, it shows an error dialog anchored on
 * snackbarAnchor. While ActivationFragment is shown, the sign-in and sign-out dialogs are
 * dismissed first. Codes in the quit list call quitApp and still go on to post the dialog.
 */
package com.milalia.eptt.android

import android.widget.LinearLayout
import com.renvetro.eptt.android.R
import com.milalia.eptt.android.fragment.ActivationFragment
import com.milalia.eptt.core.common.ErrorCode
import com.milalia.eptt.jcommon.Debugger
import app.call.ErrorEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ErrorEventHandler(private val activity: PttActivity2) : (ErrorEvent) -> Unit {
    override fun invoke(event: ErrorEvent) {
        val code = event.code
        Debugger.e("PTT", "errorEvent e=${ErrorCode.getName(code)},(${code}),x=${event.extra}")
        // Stored before any check, so even Int.MIN_VALUE or an event dropped later overwrites
        // reactivationCode.
        activity.reactivationCode = code

        // Int.MIN_VALUE events are only logged and recorded, and get no dialog.
        if (code != Int.MIN_VALUE) {
            val extra = event.extra
            val fragment = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer)
            if (fragment != null) {
                Debugger.e("PTT", "showErrorDialog e=${ErrorCode.getName(code)}, x=${extra}, f=${fragment}")

                if (fragment is ActivationFragment) {
                    activity.dialogFactory.dismissDialogs("SIGNING_IN", "SIGNING_OUT")
                    // Code 9 stops here while the config-update timeout dialog is up, so no second
                    // dialog is posted over it.
                    if ((code == 9) && (activity.dialogFactory.isDialogShowing("TAG_CONFIG_UPDATE_FAILURE_TIMEOUT"))) {
                        return
                    }
                }

                // These error codes make the app quit
                if (code == 0 || code == 20 || code == 40 || code == 54 || code == 56 || code == 59) {
                    // The OAuth failure flag is set only when OAuth is active.
                    if (activity.oauthUseCase.isOauthActive()) {
                        activity.activationViewModel.oauthFailure = true
                    }
                    activity.quitApp()
                }

                val layout: LinearLayout = activity.snackbarAnchor
                // The dialog is posted through activity.launch on Dispatchers.Main, so invoke does
                // not wait for it.
                activity.launch(Dispatchers.Main) {
                    activity.showErrorDialog(code, extra, layout)
                }
            }
        }
    }
}
