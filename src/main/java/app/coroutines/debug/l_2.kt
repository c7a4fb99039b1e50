package app.coroutines.debug

import kotlinx.coroutines.Dispatchers

/** The main-thread dispatcher (the library's Dispatchers.Main) under the field the app's scopes read. */
object l_2 {
    @JvmField
    val a: sd.d_2 = sd.d_2(Dispatchers.Main)
}
