package scheduling

import org.acra.scheduler.SenderScheduler

/** The crash report scheduler: ACRA's SenderScheduler under the name the app's classes hold. */
typealias ReportScheduler = SenderScheduler
