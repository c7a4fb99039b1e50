/*
 * Adapts PttActivity2.onAlertCall into a one-argument function that forwards each EmergencyCall to
 * it unchanged.
 */
package com.milalia.eptt.android

import com.milalia.eptt.android.service.EmergencyCall

internal class PttActivityAcceptCallRef(
    private val activity: PttActivity2,
) : Function1<EmergencyCall, Unit> {
    public override operator fun invoke(call: EmergencyCall) {
        activity.onAlertCall(call)
    }
}
