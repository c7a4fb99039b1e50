package app.coroutine

/**
 * A class that launches coroutines in its own context, which it returns under the app's context
 * name (xc.g_2).
 */
interface r_2 : CoroutineScope {
    override val coroutineContext: xc.g_2
}
