/*
 * Relays channel-selector events to collectors of a shared flow with no replay or buffer;
 * dispatchEvent emits on a background coroutine so callers never wait, and events sent while
 * nobody collects are lost.
 */
package com.milalia.eptt.android.sdklisteners

import com.milalia.eptt.android.sdklisteners.event.ChannelSelectorEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class ChannelSelectorEventListener {

    private val scope = CoroutineScope(Dispatchers.Default)

    val channelEvents = MutableSharedFlow<ChannelSelectorEvent>()

    internal fun dispatchEvent(event: ChannelSelectorEvent) {
        scope.launch {
            channelEvents.emit(event)
        }
    }
}
