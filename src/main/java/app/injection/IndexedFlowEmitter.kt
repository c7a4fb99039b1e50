package app.injection

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The values of upstream that TypeFilterCollector lets through for kind: one type of event (2:
 * invalid channel selections), the display messages of each list of message metadata (9), or every
 * non-null value (10).
 */
class IndexedFlowEmitter(private val upstream: Flow<*>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(TypeFilterCollector(collector, kind))
    }
}
