package flows

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the flow with action, cancelling an action still running when a newer value comes (the
 * coroutines library's collectLatest).
 */
suspend fun <T> Flow<T>.collectFirst(action: suspend (T) -> Unit) = collectLatest(action)
