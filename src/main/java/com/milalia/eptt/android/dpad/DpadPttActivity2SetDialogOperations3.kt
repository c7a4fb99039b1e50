package com.milalia.eptt.android.dpad

import com.milalia.eptt.android.service.ESChatCall

/**
 * Accepts the given incoming call through the activity.
 */
internal class DpadPttActivity2SetDialogOperations3(private val b: DpadPttActivity2): (ESChatCall) -> Unit {
    override fun invoke(call: ESChatCall) {
        b.acceptIncomingCall(call)
    }
}
