package coroutine

import scheduler.BackgroundScheduler

/**
 * The dispatchers the app's classes read by name.
 */
object DispatcherRegistry {
    @JvmField
    val background = BackgroundScheduler()
}
