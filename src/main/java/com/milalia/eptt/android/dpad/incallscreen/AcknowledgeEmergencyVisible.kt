/*
 * Reports true only while CallManager says an emergency call is active and no call is
 * transmitting.
 */
package com.milalia.eptt.android.dpad.incallscreen

import app.state.CallManager
import kotlin.jvm.internal.Lambda

internal class AcknowledgeEmergencyVisible(private val actions: InCallScreenActions) : Lambda<Boolean>(0), () -> Boolean {

    override fun invoke(): Boolean = with(actions) {
        CallManager.isEmergencyCallActive() && !CallManager.hasTransmittingCall()
    }
}
