package com.milalia.eptt.android

import com.milalia.eptt.android.service.ESChatCall

internal class PttActivityAcceptCallRef(
    private val activity: PttActivity2,
) : Function1<ESChatCall, Unit> {
    /**
     * Forwards the incoming call to the activity to accept it.
     */
    public override operator fun invoke(call: ESChatCall) {
        activity.acceptIncomingCall(call)
    }
}
