package coroutine

/**
 * A job that its owner completes or cancels: the library's CompletableJob under the name the
 * app's hosts hold it by.
 */
interface CompletableCoroutineJob : kotlinx.coroutines.CompletableJob
