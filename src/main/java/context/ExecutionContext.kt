package context

import kotlin.coroutines.CoroutineContext

/**
 * The context a coroutine host runs its coroutines in: the library's CoroutineContext under the
 * name the app's hosts return.
 */
interface ExecutionContext : CoroutineContext

/** An ExecutionContext holding the elements of context (a job plus a dispatcher, say). */
class CombinedExecutionContext(context: CoroutineContext) : ExecutionContext, CoroutineContext by context
