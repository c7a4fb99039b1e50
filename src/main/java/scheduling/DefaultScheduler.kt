package scheduling

import android.app.job.JobInfo
import android.content.Context
import org.acra.config.CoreConfiguration
import org.acra.scheduler.DefaultSenderScheduler

/**
 * The report scheduler used when no SenderSchedulerFactory plugin is found: ACRA's
 * DefaultSenderScheduler (handed on to), with the context and configuration it was built for and
 * its job configuration open to the app's report sender.
 */
class DefaultScheduler(
    @JvmField val context: Context,
    @JvmField val config: CoreConfiguration
) : DefaultSenderScheduler(context, config) {

    public override fun configureJob(job: JobInfo.Builder) {
        super.configureJob(job)
    }
}
