package context

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job

/** Makes the job a coroutine host builds its context around: a new job with no parent each call. */
object ContextFactory {
    @JvmStatic
    fun create(): CompletableJob = Job()
}
