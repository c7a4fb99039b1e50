package app.coroutine

/**
 * The app's coroutine scope: the library's CoroutineScope under the name the app's classes use.
 */
interface CoroutineScope : kotlinx.coroutines.CoroutineScope
