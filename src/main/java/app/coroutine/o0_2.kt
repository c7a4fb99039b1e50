package app.coroutine

import java.util.concurrent.CancellationException

/** A launched job that its owner cancels with b, which hands on to dispose. */
interface o0_2 : DisposableHandle {

    fun b(cause: CancellationException?) {
        dispose(cause)
    }
}
