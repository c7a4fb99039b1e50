package app.coroutine

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.Runnable

/**
 * The main-thread dispatcher: the library's, handed on to, under the type the app's classes hold
 * it by.
 */
open class MainDispatcher(private val main: MainCoroutineDispatcher) : MainCoroutineDispatcher() {

    override val immediate: MainCoroutineDispatcher
        get() = main.immediate

    override fun isDispatchNeeded(context: CoroutineContext): Boolean = main.isDispatchNeeded(context)

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        main.dispatch(context, block)
    }

    override fun toString(): String = main.toString()
}
