/*
 * Callback for a user "NO" answer that saves the fatal-report prompt status as true, then deletes
 * the fatal crash file and returns Unit.
 */
package com.milalia.eptt.android.di.base

import callback.ActionCallback
import com.milalia.eptt.android.domain.FatalCrashUseCase

internal class ShowSendFatalDialogAction3(
    private val activity: BaseActivity
): ActionCallback
{
    override fun invoke(): Any
    {
        FatalCrashUseCase.saveFatalReportPromptStatus(activity, true)

        activity.fatalCrashUseCase.deleteFatalCrashFile("User driven -> NO on prompt")

        return Unit
    }
}
