/*
 * Callback that gives the activity's fatalCrashUseCase a fatal-report event built from the
 * pre-canned fatal message string, then saves the fatal-report prompt status as true. It returns
 * Unit because ActionCallback's invoke returns Any.
 */
package com.milalia.eptt.android.di.base

import callback.ActionCallback
import com.milalia.eptt.android.domain.FatalCrashUseCase

import app.state.FatalReportEvent
import com.renvetro.eptt.android.R

internal class ShowSendFatalDialogAction1(
    private val activity: BaseActivity
): ActionCallback
{
    override fun invoke(): Any
    {
        activity.fatalCrashUseCase.setFatalCrashState(
            FatalReportEvent(
                activity.getString(
                    R.string.pre_canned_fatal_message
                )
            )
        )

        FatalCrashUseCase.saveFatalReportPromptStatus(activity, true)

        return Unit
    }
}
