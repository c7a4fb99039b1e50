package app.channelevents

import app.events2.ListDataEvent
import app.events2.SetConfig
import kotlinx.coroutines.flow.FlowCollector

// Forwards only the events of the type selected by filterKind to the downstream collector.
internal class FilteringCollector(
    private val downstream: FlowCollector<Any?>,
    private val filterKind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (filterKind) {
            // Kinds 0 and 1 pass only ListDataEvent, any other kind passes only SetConfig, and
            // non-matching values are dropped.
            0, 1 -> if (value is ListDataEvent) downstream.emit(value)
            else -> if (value is SetConfig) downstream.emit(value)
        }
    }
}
