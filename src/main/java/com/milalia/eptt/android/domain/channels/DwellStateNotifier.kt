/*
 * Carries one dwell timer state and passes it to a listener cast to CallWidgetViewModel, so any
 * listener of another type makes the cast throw.
 */
package com.milalia.eptt.android.domain.channels

import app.channelevents.ChannelEventListener
import com.milalia.eptt.android.model.DwellTimer
import com.milalia.eptt.android.viewmodel.CallWidgetViewModel

internal class DwellStateNotifier(private val state: DwellTimer.State) : (ChannelEventListener) -> Unit {
    override fun invoke(listener: ChannelEventListener) {
        (listener as CallWidgetViewModel).onDwellStateChanged(state)
    }
}
