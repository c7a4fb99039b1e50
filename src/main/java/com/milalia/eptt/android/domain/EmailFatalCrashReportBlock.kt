/*
 * Emails a FatalReportEvent's message with the fatal-crash- file named as the attachment; any
 * other StateBase fails the cast with ClassCastException.
 */
package com.milalia.eptt.android.domain

import app.state.FatalReportEvent
import app.state.StateBase

internal suspend fun FatalCrashUseCase.emailFatalCrashReportBlock(
    report: StateBase
) {
    emailSupportUseCase.emailSupport(
        (report as FatalReportEvent).message,
        null,
        arrayListOf("fatal-crash-")
    )
}
