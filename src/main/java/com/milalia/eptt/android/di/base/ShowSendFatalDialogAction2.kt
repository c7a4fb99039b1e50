/*
 * Callback for a user "Never" answer. It logs, saves the fatal-report prompt status as false
 * through the use case's context, then deletes the fatal crash file. Unlike the "NO" callback, it
 * leaves the status false.
 */
package com.milalia.eptt.android.di.base

import callback.ActionCallback
import com.milalia.eptt.android.domain.FatalCrashUseCase

import com.milalia.eptt.jcommon.Debugger

internal class ShowSendFatalDialogAction2(
    private val activity: BaseActivity
): ActionCallback
{
    override fun invoke(): Any
    {
        val fatalCrashUseCase = activity.fatalCrashUseCase

        Debugger.i(
            "FCUC",
            "deleteFatalFileAndDoNotRePrompt promptStatus=false"
        )

        FatalCrashUseCase.saveFatalReportPromptStatus(fatalCrashUseCase.context, false)

        fatalCrashUseCase.deleteFatalCrashFile("User driven -> Never on prompt")

        return Unit
    }
}
