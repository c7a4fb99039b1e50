package com.milalia.eptt.android

import app.service.events.ErrorInfo

/**
 * Forwards each AMR command to the activity.
 */
private class AmrCommandHandler(private val activity: PttActivity2) : (ErrorInfo) -> Unit {
    /**
     * Runs on the caller's thread; no dispatcher switch happens here.
     */
    override fun invoke(amrCommand: ErrorInfo) {
        activity.processAmrCommand(amrCommand)
    }
}
