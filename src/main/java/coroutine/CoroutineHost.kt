package coroutine

/**
 * A class that launches coroutines in its own context: the library's CoroutineScope under the
 * name the app's hosts implement.
 */
interface CoroutineHost : kotlinx.coroutines.CoroutineScope
