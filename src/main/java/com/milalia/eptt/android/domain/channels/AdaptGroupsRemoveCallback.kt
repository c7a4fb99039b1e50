package com.milalia.eptt.android.domain.channels

import app.call.ChannelItem2
import com.milalia.eptt.android.service.EmergencyCall

/**
 * Runs when a call is removed and updates the selection stored under key -2.
 */
internal class AdaptGroupsRemoveCallback(private val previousSelection: ChannelItem2?, private val useCase: ChannelListUseCase) : (EmergencyCall) -> Unit {

    override fun invoke(call: EmergencyCall) {
        // A null previous selection never matches, so it takes the else branch, which stores
        // nothing.
        val wasEmergencyCall = previousSelection?.call == call

        if (wasEmergencyCall) {
            // Drop the selection kept under key -2, releasing its call first
            useCase.channelMap[-2]?.let { selectionEmergencyKeepBogus ->
                selectionEmergencyKeepBogus.call?.release()
                useCase.channelMap.remove(-2)
            }
        } else {
            // Keep the previous selection under key -2
            previousSelection?.let {
                useCase.channelMap[-2] = it}
        }
    }
}
