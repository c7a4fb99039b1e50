package pd

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector

/**
 * The app's flow collector: the library's FlowCollector under the name the app's collectors
 * implement. Java collectors implement emit(value, continuation), which returns
 * COROUTINE_SUSPENDED when it suspends on continuation and any other value when it is done;
 * Kotlin collectors implement the suspending emit. Each form hands on to the other.
 */
interface d_2<T> : FlowCollector<T> {

    fun emit(value: T, continuation: xc.c_2): Any? {
        val block: suspend (T) -> Unit = { this@d_2.emit(it) }
        return block.startCoroutineUninterceptedOrReturn(value, continuation)
    }

    override suspend fun emit(value: T) {
        suspendCoroutineUninterceptedOrReturn<Any?> { emit(value, xc.c_2.Of(it)) }
    }
}
