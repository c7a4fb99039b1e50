package reports

import android.content.Context

/**
 * Finds the crash report folders: they are app-private directories of [context]
 * (getDir("ACRA-approved") holds the reports approved for sending).
 */
class ReportLocator(@JvmField val context: Context)
