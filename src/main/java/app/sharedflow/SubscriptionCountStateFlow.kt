package app.sharedflow

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * The subscriber count of an [AbstractSharedFlow] as a state flow (the library's MutableStateFlow,
 * handed on to): it starts at the count the flow had when it was first read, and the flow moves
 * it by +1 / -1 as slots are allocated and freed.
 */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
internal class SubscriptionCountStateFlow private constructor(
    private val state: MutableStateFlow<Int>
) : StateFlow<Int> by state {

    constructor(initialValue: Int) : this(MutableStateFlow(initialValue))

    fun increment(delta: Int) {
        state.update { it + delta }
    }
}
