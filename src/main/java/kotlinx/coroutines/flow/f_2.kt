package kotlinx.coroutines.flow

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow

/**
 * The app's shared flow: a MutableSharedFlow (the library's, handed on to) that keeps replay
 * values and buffers extraBufferCapacity more.
 */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class f_2<T>(replay: Int, extraBufferCapacity: Int, onBufferOverflow: BufferOverflow) :
    MutableSharedFlow<T> by MutableSharedFlow(replay, extraBufferCapacity, onBufferOverflow) {

    /** The number of collectors subscribed to this flow (the library's subscriptionCount). */
    fun g(): StateFlow<Int> = subscriptionCount
}
