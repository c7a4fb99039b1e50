/*
 * Resumes a continuation from a Runnable. run() gets the delegate's continuation and state from
 * d(), takes the pending value through i(), and resumes the continuation with either a failure or
 * a success. Subclasses supply d(), i() and b(), and g() and e() turn the taken value into a
 * result or an exception. Any throwable that escapes these steps is passed to
 * handleFatalException.
 */
package app.coroutine

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutinesInternalError

abstract class DispatchedTask<in T>(
    @JvmField var c: Int
) : sd.h_2(0L, sd.j_2.g) {

    abstract fun d(): Continuation<T>

    open fun g(state: Any?): Any? = state

    /**
     * Yields the a field when the state is an o_2, and null for any other state, which run() then
     * treats as a success.
     */
    open fun e(state: Any?): Throwable? =
        (state as? o_2)?.a

    /**
     * Returns at once when both are null. When both are set, the finally exception is added as
     * suppressed to the first one, which then becomes the cause.
     */
    fun handleFatalException(exception: Throwable?, finallyException: Throwable?) {
        if (exception == null && finallyException == null) {
            return
        }
        if (exception != null && finallyException != null) {
            exception.addSuppressed(finallyException)
        }
        val cause = exception ?: finallyException
        val message = "Fatal exception in coroutines machinery for $this" +
                ". Please read KDoc to 'handleFatalException' method and report this incident to maintainers"
        // The early return above ensures at least one of the two is non-null, so cause has a value
        // here.
        val reason = CoroutinesInternalError(message, cause!!)
        com.bumptech.glide.c_2.w(d().context, reason)
    }

    @Suppress("UNCHECKED_CAST")
    final override fun run() {

        val taskContext = b

        var fatalException: Throwable? = null

        try {

            val delegate = d() as rd.f_2<T>

            val continuation = delegate.e
            val state = delegate.g

            val context = continuation.context

            val threadState = kotlinx.coroutines.internal.c_2.c(context, state)
            // An undispatched completion is looked up only when c_2.c returns something other than
            // the c_2.a marker.
            val undispatchedCompletion =
                if (threadState !== kotlinx.coroutines.internal.c_2.a) {
                    kotlinx.coroutines.a_2.e(continuation, context, threadState)
                }
                else null

            try {

                val context = continuation.context

                val takenState: Any? = i()

                val exception: Throwable? = e(takenState)

                // The job is read only when the taken value carries no exception and c is 1 or 2.
                // For any other c, the continuation is resumed without checking a job.
                val job = if (exception == null && (c == 1 || c == 2)) context[a6.e_2.e] else null

                // When the job's a() is false, b() receives the taken value and the job's cause
                // before the continuation is resumed with that same cause.
                if (job != null && !job.a()) {

                    val cause = (job as w0_2).x()

                    b(takenState, cause)

                    continuation.resumeWith(Result.failure(cause))

                } else {

                    if (exception != null) continuation.resumeWith(Result.failure(exception))

                    else continuation.resumeWith(Result.success(g(takenState) as T))
                }

            }

            finally {

                // The thread state is restored unless an undispatched completion exists and its
                // Z() returns false.
                if (undispatchedCompletion == null || undispatchedCompletion.Z()) {
                    kotlinx.coroutines.internal.c_2.a(context, threadState)
                }
            }
        }


       catch (e: Throwable)

        {
            fatalException = e

        }

        finally {
            // the task context has nothing to finish; only its presence is checked
            handleFatalException(fatalException, runCatching { taskContext.javaClass }.exceptionOrNull())
        }
    }

    abstract fun i(): Any?
    abstract fun b(state: Any?, cause: CancellationException)
}
