/*
 * Makes the call with this id the selected call for both TX and RX; a negative id or an id with no
 * call changes nothing.
 */
package com.milalia.eptt.android.domain.channels

import app.channelevents.ChannelContext
import app.state.CallManager
import com.milalia.eptt.jcommon.Debugger

fun ChannelContext.focusChannel(channelId: Int) {
    if(channelId >= 0) {
        val call = CallManager.getCallById(channelId)
        call?.apply {
            Debugger.i("FAC", "Call[$channelId] is focused. assign TX and RX to Call[$channelId]")
            CallManager.setSelectedCall(this)
            CallManager.setSelectedCallRx(this, false)
        }
    }
}
