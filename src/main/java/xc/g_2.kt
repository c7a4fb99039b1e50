package xc

import kotlin.coroutines.CoroutineContext

/**
 * The app's coroutine context: the library's CoroutineContext under the name the app's scopes
 * return. Adding to it keeps the name, so a scope can return a dispatcher plus a job.
 */
interface g_2 : CoroutineContext {

    override operator fun plus(context: CoroutineContext): g_2 = of(super.plus(context))

    /** A library context held under the app's name; every lookup is handed on to it. */
    class Context(private val context: CoroutineContext) : g_2, CoroutineContext by context {

        override operator fun plus(context: CoroutineContext): g_2 = of(this.context.plus(context))

        override fun equals(other: Any?): Boolean = other is Context && other.context == context

        override fun hashCode(): Int = context.hashCode()

        override fun toString(): String = context.toString()
    }

    companion object {
        /** context under the app's name, held by a Context only when it isn't one already. */
        @JvmStatic
        fun of(context: CoroutineContext): g_2 = context as? g_2 ?: Context(context)
    }
}
