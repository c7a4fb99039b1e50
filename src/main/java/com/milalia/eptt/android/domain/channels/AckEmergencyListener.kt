/*
 * Built by ackEmergency and handed to emergencyUpdates; for each listener it emits an
 * "ackEmergency" call status for the channel's call, and does nothing when the channel has no
 * call.
 */
package com.milalia.eptt.android.domain.channels

import app.channelevents.ChannelEventListener
import app.call.ChannelItem2 as ChannelItem
import com.milalia.eptt.android.viewmodel.CallWidgetViewModel

class AckEmergencyListener(val channel: ChannelItem): (ChannelEventListener) -> Unit {

    override fun invoke(listener: ChannelEventListener) {
        // Each listener is cast to CallWidgetViewModel, because the status is emitted through that
        // view model.
        val viewModel = listener as CallWidgetViewModel
        channel.call?.let {
            viewModel.emitCallStatus(it, "ackEmergency")
        }
    }
}
