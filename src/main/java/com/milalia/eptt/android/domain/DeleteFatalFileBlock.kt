/*
 * Removes the fatal-crash- file from the app's files directory and logs whether the deletion
 * succeeded.
 */
package com.milalia.eptt.android.domain

import com.milalia.eptt.jcommon.Debugger
import java.io.File

internal fun FatalCrashUseCase.deleteFatalFileBlock() {
    val fileStatus = File(context.filesDir, "fatal-crash-").delete()
    Debugger.i("FCUC", "deleteFatalCrashFile fileDeleted:$fileStatus")
}
