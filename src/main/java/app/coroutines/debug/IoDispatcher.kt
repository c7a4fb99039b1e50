package app.coroutines.debug

import app.coroutine.MainDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The loaded main-thread dispatcher (the library's Dispatchers.Main) under the name the app's
 * classes read it by; they launch UI work on it (snackbars, layout, navigation).
 */
object IoDispatcher : MainDispatcher(Dispatchers.Main) {
    @JvmField
    val dispatcher: MainDispatcher = this
}
