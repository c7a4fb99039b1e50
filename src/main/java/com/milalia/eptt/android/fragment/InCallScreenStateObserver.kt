/*
 * Ignores the InCallScreenState contents; any emission just refreshes the fragment's emergency
 * button text.
 */
package com.milalia.eptt.android.fragment

import app.call.InCallScreenState

class InCallScreenStateObserver(
    private val fragment: TabFragment
) : Function1<InCallScreenState, Unit> {

    override fun invoke(state: InCallScreenState) {
        fragment.updateEmergencyButtonText()
    }
}
