/*
 * Wraps a downstream FlowCollector and decides, per emitted value, whether to forward it, based on
 * an integer kind fixed at construction. Most kinds forward only values of one class and silently
 * drop the rest. Kind 9 instead converts a list of message metadata into display messages. A kind
 * outside the companion's codes forwards any non-null value.
 */
package app.injection

import app.events2.ChannelSelected
import app.events2.ConnectedToServer
import app.events2.ESChatEmpty
import app.events2.InvalidChannelSelection
import app.events2.SetConfig
import app.messaging.HtmlText
import app.messaging3.ESChatMessage
import app.state.PermissionResultState
import com.milalia.eptt.android.common.ExtendedMessageMetaData
import kotlinx.coroutines.flow.FlowCollector

/**
 * The kind never changes after construction, so one instance always applies the same rule to every
 * value it receives.
 */
class TypeFilterCollector(
    private val downstream: FlowCollector<Any?>,
    private val kind: Int
) : FlowCollector<Any?> {

    /**
     * Each call makes at most one downstream.emit and drops a non-matching value without error.
     * Kinds 1, 6 and 7 all test for PermissionResultState, and kinds 5 and 8 both test for
     * SetConfig, so each of those groups filters the same way.
     */
    override suspend fun emit(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        when (kind) {
            K_ESChatEmpty -> if (value is ESChatEmpty) downstream.emit(value)
            K_MicPermissionRequest -> if (value is PermissionResultState) downstream.emit(value)
            K_InvalidChannelSelection -> if (value is InvalidChannelSelection) downstream.emit(value)
            K_ConnectedToServer -> if (value is ConnectedToServer) downstream.emit(value)
            K_ChannelSelected -> if (value is ChannelSelected) downstream.emit(value)
            K_SetConfig -> if (value is SetConfig) downstream.emit(value)
            K_ImagePickerPermission -> if (value is PermissionResultState) downstream.emit(value)
            K_PermissionResultState -> if (value is PermissionResultState) downstream.emit(value)
            K_SetConfigResultState -> if (value is SetConfig) downstream.emit(value)
            // This kind never checks the type. A non-List value throws, and so does a list element
            // of another type during mapping. An empty list emits an empty list, and a message
            // without an image (xml, the content row's image column) gets "".
            K_ExtendedMessages -> {
                // Converts each message metadata entry into a display message
                val list = value as List<ExtendedMessageMetaData>
                // Emits one new list per incoming list, not one value per element, keeping the
                // original size and order. HTML is stripped only from the summary and text, not
                // from the xml field.
                downstream.emit(list.map {
                    ESChatMessage(
                        it.mid,
                        it.opened,
                        it.received,
                        it.pending,
                        it.total,
                        it.timestamp.time,
                        it.status,
                        it.type,
                        HtmlText.stripHtml(it.summary),
                        HtmlText.stripHtml(it.text),
                        it.xml ?: "",
                        it.sender.uid,
                        it.sender,
                        it.channelInfo
                    )
                })
            }
            else -> if (value != null) downstream.emit(value)
        }
    }

    /**
     * Kind codes run from 0 to 9. For example, kind 7 drops a SetConfig value, while kind 12 hits
     * the else branch and forwards it.
     */
    private companion object {
        const val K_ESChatEmpty = 0
        const val K_MicPermissionRequest = 1
        const val K_InvalidChannelSelection = 2
        const val K_ConnectedToServer = 3
        const val K_ChannelSelected = 4
        const val K_SetConfig = 5
        const val K_ImagePickerPermission = 6
        const val K_PermissionResultState = 7
        const val K_SetConfigResultState = 8
        const val K_ExtendedMessages = 9
    }
}
