package com.milalia.eptt.android.di.base

import app.state.FatalReportEvent
import com.renvetro.eptt.android.R

internal class ShowSendFatalDialogAction1(
    private val activity: BaseActivity
): () -> Any
{
    override fun invoke(): Any
    {
        // Sets the pre-canned fatal report body, then saves prompt status true; the fatal file is
        // kept.
        activity.fatalCrashUseCase.setFatalCrashState(
            state=FatalReportEvent(
                bodyText=activity.getString(
                    R.string.pre_canned_fatal_message
                )
            )
        )

        activity.fatalCrashUseCase.saveFatalReportPromptStatus(
            context=activity,
            promptStatus=true
        )

        return Unit
    }
}
