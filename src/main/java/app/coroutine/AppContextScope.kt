package app.coroutine

/**
 * A class that launches coroutines in its own context, which it returns under the app's context
 * name (xc.g_2).
 */
interface AppContextScope : CoroutineScope {
    override val coroutineContext: xc.g_2
}
