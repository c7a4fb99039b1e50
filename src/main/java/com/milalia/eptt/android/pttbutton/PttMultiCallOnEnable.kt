/*
 * Runs collectFirst on the handler's channel flow and hands the channels to a new
 * PttMultiCallRxSetter.
 */
package com.milalia.eptt.android.pttbutton

import flows.collectFirst

class PttMultiCallOnEnable(private val handler: PttButtonUseCase) {
    suspend fun run() {
        handler.channelListUseCase.channelFlow.collectFirst(PttMultiCallRxSetter(handler)::invoke)
    }
}
