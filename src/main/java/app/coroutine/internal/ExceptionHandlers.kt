package app.coroutine.internal

import kotlinx.coroutines.CoroutineExceptionHandler
import java.util.ServiceLoader

/**
 * The coroutine exception handlers that the platform registers as services
 * (META-INF/services/kotlinx.coroutines.CoroutineExceptionHandler), loaded once; the uncaught-exception
 * path hands each of them the failure before the thread's own handler.
 */
object ExceptionHandlers {
    @JvmField
    val handlers: List<CoroutineExceptionHandler> = ServiceLoader.load(
        CoroutineExceptionHandler::class.java,
        CoroutineExceptionHandler::class.java.classLoader
    ).iterator().asSequence().toList()
}
