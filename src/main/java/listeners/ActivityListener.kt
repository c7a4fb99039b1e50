package listeners

import app.call.CallEndedEvent

/**
 * The keypad activity as its dialogs, snack bars and intents call back on it: the session and
 * sign-in state they ask about, and the actions they trigger (reconnect, email support, quit,
 * message the other side of a call that ended, the permission screen). It is the same listener
 * that the shared dialog handling asks of the touch activity, under the keypad activity's names.
 */
interface ActivityListener : activity.ActivityListener {
    fun isSessionActive(): Boolean

    override fun isCoreRunning(): Boolean = isSessionActive()

    override fun reconnect()

    fun navigateToEmailSupport()

    override fun intentNavigateToEmailSupport() = navigateToEmailSupport()

    fun onSendMessage(event: CallEndedEvent)

    override fun onCallEnded(event: CallEndedEvent) = onSendMessage(event)

    fun isLoggedIn(): Boolean

    fun isPermissionScreenDismissed(): Boolean

    override fun getHasTabs(): Boolean = isPermissionScreenDismissed()

    override fun quitApp()

    fun showPermissionsScreen()

    override fun showPermissionScreen() = showPermissionsScreen()
}
