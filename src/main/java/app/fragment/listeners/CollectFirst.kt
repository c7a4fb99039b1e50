package app.fragment.listeners

import flows.collectFirst
import kotlinx.coroutines.flow.Flow

/** Collects flow with action, a newer value cancelling an action still running (flows.collectFirst). */
suspend fun <T> collectFirst(flow: Flow<T>, action: suspend (T) -> Unit) = flow.collectFirst(action)
