package app.coroutine.internal

import kotlin.coroutines.CoroutineContext

/**
 * Attached as suppressed to an uncaught coroutine exception so the report names the coroutine's
 * context; it carries no stack trace of its own.
 */
class DiagnosticCoroutineContextException(private val context: CoroutineContext) : RuntimeException() {
    override fun getLocalizedMessage(): String = context.toString()

    override fun fillInStackTrace(): Throwable {
        stackTrace = emptyArray()
        return this
    }
}
