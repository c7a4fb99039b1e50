/*
 * Formats an ACRA crash report with the configured format and content fields and overwrites the
 * fatal-crash- file in the app's files directory, the same file the other blocks email and delete.
 */
package com.milalia.eptt.android.domain

import android.content.Context
import java.io.File
import java.io.FileOutputStream
import java.io.PrintWriter
import org.acra.config.CoreConfiguration
import org.acra.data.CrashReportData

internal fun CoreConfiguration.writeFatalReportBlock(report: CrashReportData, context: Context) {
    val text = reportFormat.toFormattedString(report, reportContent, "\n", "\n\t", false)
    val file = File(context.filesDir, "fatal-crash-")
    PrintWriter(FileOutputStream(file), true).use { writer ->
        writer.write(text)
        writer.flush()
        writer.close()
    }
}
