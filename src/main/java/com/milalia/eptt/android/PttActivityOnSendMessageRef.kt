/*
 * Adapts PttActivity2.onCallEnded into a one-argument function that forwards each CallEndedEvent
 * to it.
 */
package com.milalia.eptt.android

import app.call.CallEndedEvent

internal class PttActivityOnSendMessageRef(
    private val activity: PttActivity2,
) : Function1<CallEndedEvent, Unit> {
    public override operator fun invoke(event: CallEndedEvent) {
        activity.onCallEnded(event)
    }
}
