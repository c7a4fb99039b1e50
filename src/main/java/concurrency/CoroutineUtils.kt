package concurrency

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.SupervisorJob

/**
 * Coroutine helpers of the channel list use case: the job its scope runs under and how many of
 * its coroutines the default dispatcher runs at once.
 */
object CoroutineUtils {

    /** A job whose children fail alone: one failing collector does not cancel the others. */
    @JvmStatic
    fun supervisorJob(): CompletableJob = SupervisorJob()

    /** The default dispatcher's parallelism: one thread a CPU core, and at least two. */
    @JvmStatic
    fun maxJobs(): Int = maxOf(2, Runtime.getRuntime().availableProcessors())
}
