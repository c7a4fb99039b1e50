package usecase

import app.state.CallManager

/** What the app asks about the alert call that rings now, as the service's call manager holds it. */
class AlertUseCase {

    /** The ringing call is an alert (level 1) that came as an ad hoc call rather than to a group. */
    fun isAdhocAlert(): Boolean {
        val call = CallManager.getCurrentCall() ?: return false
        return call.level == 1 && !call.isPending
    }
}
