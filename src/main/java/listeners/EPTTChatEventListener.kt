package listeners

import com.milalia.eptt.android.sdklisteners.event.ESChatEvent

/**
 * How the chat core hands its events to the app: the service's tasks call onEvent for state
 * changes and send for the managers' results.
 */
interface EPTTChatEventListener {
    fun onEvent(event: ESChatEvent)

    fun send(event: ESChatEvent)
}
