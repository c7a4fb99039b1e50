package scheduling

/** The blocking-IO pool (the library's Dispatchers.IO), handed on to, under the app's type. */
open class IoDispatcher : sd.d_2(kotlinx.coroutines.Dispatchers.IO)
