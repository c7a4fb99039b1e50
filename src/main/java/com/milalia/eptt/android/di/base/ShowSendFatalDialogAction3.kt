package com.milalia.eptt.android.di.base

internal class ShowSendFatalDialogAction3(
    private val activity: BaseActivity
): () -> Any
{
    override fun invoke(): Any
    {
        // Keeps promptStatus true but deletes the current fatal file.
        activity.fatalCrashUseCase.saveFatalReportPromptStatus(
            context=activity,
            promptStatus=true
        )

        activity.fatalCrashUseCase.deleteFatalFile(
            source="User driven -> NO on prompt"
        )

        return Unit
    }
}
