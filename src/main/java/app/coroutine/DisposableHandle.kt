package app.coroutine

import java.util.concurrent.CancellationException

/**
 * The app's handle on a running coroutine: the library's Job, which dispose cancels.
 */
interface DisposableHandle : kotlinx.coroutines.Job {

    fun dispose(cause: CancellationException?) {
        cancel(cause)
    }
}
