/*
 * Logs a channel's id and call priority name, then emits that call as the handler's current state.
 */
package com.milalia.eptt.android.pttbutton

import app.call.ChannelItem2
import com.milalia.eptt.core.common.FloorState
import com.milalia.eptt.jcommon.Debugger

class PttMultiCallRxSetter(private val handler: PttButtonUseCase) {
    suspend fun invoke(ci: ChannelItem2?) {
        // If the item is null or has no call, nothing is logged or emitted.
        ci?.call?.let { cc ->
            Debugger.i("PBUC", "rx set to channelId=" + ci.entry.id + " " + FloorState.getName(cc.priority))
            handler.emitCurrentState(cc)
        }
    }
}
