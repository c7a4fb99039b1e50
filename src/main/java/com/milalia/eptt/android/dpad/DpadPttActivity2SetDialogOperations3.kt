/*
 * Forwards each emergency call it receives to onAlertCall on the activity it was built with.
 */
package com.milalia.eptt.android.dpad

import com.milalia.eptt.android.service.EmergencyCall

internal class DpadPttActivity2SetDialogOperations3(private val b: DpadPttActivity2): (EmergencyCall) -> Unit {
    override fun invoke(call: EmergencyCall) {
        b.onAlertCall(call)
    }
}
