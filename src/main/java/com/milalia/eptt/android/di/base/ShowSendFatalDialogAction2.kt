package com.milalia.eptt.android.di.base

import com.milalia.eptt.jcommon.Debugger

internal class ShowSendFatalDialogAction2(
    private val activity: BaseActivity
): () -> Any
{
    override fun invoke(): Any
    {
        // Saves promptStatus false using the use case's own context, then deletes the fatal file.
        val fatalCrashUseCase = activity.fatalCrashUseCase

        Debugger.i(
            "FCUC",
            "deleteFatalFileAndDoNotRePrompt promptStatus=false"
        )

        fatalCrashUseCase.saveFatalReportPromptStatus(
            context=fatalCrashUseCase.context,
            promptStatus=false
        )

        fatalCrashUseCase.deleteFatalFile(
            source="User driven -> Never on prompt"
        )

        return Unit
    }
}
