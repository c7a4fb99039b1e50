package sd

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Runnable

/**
 * The app's dispatcher: one of the library's dispatchers, handed on to, under the name the app's
 * classes hold and return as their coroutine context.
 */
open class d_2(private val dispatcher: CoroutineDispatcher) : CoroutineDispatcher(), xc.g_2 {

    override fun isDispatchNeeded(context: CoroutineContext): Boolean = dispatcher.isDispatchNeeded(context)

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        dispatcher.dispatch(context, block)
    }

    override fun toString(): String = dispatcher.toString()
}
