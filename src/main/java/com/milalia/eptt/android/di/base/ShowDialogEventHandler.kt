/*
 * Logs the tag of each named dialog event, then opens the matching alert-call dialog through the
 * activity's dialogUseCase. Terminating events pass a ring time and the alert call, while
 * originating events pass only the alert call. Any other event type is only logged.
 */
package com.milalia.eptt.android.di.base

import app.snackbar.events.NamedDialogEvent
import app.snackbar.events.ShowOriginatingAlertCallDialogEvent
import app.snackbar.events.ShowTerminatingAlertCallDialogEvent
import com.milalia.eptt.jcommon.Debugger

internal class ShowDialogEventHandler(
    private val activity: BaseActivity
):(NamedDialogEvent) -> Unit
{
    override fun invoke(
        event: NamedDialogEvent
    )
    {
        Debugger.i(
            "BA",
            "show dialog event event=" + event.tag
        )

        if (event is ShowTerminatingAlertCallDialogEvent)
        {
            // Ring time falls back to 30 when the configuration does not provide one
            activity.dialogUseCase.showTerminatingAlertDialog(
                activity.commonUseCase.getConfiguration()?.alertCallRingTime?.use ?: 30,
                event.alertCall
            )
        }
        else if (event is ShowOriginatingAlertCallDialogEvent)
        {
            activity.dialogUseCase.showOriginatingAlertDialog(
                event.alertCall
            )
        }
    }
}
