package events

import androidx.lifecycle.Observer
import wrappers.EventWrapper

/** Hands each published EventWrapper's content to onEvent once; handled or empty events are skipped. */
class EventObserver<T>(private val onEvent: (T) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        ((value as? EventWrapper)?.getContentIfNotHandled() as T?)?.let(onEvent)
    }
}
