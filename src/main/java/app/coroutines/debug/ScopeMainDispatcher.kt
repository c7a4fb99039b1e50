package app.coroutines.debug

import app.coroutine.MainDispatcher

/** The main-thread dispatcher (IoDispatcher) under the field the app's scopes read. */
object ScopeMainDispatcher {
    @JvmField
    val Main: MainDispatcher = IoDispatcher
}
