package listeners

import app.call.CallEndedEvent

/**
 * The keypad activity as its dialogs, snack bars and intents call back on it: the session and
 * sign-in state they ask about, and the actions they trigger (reconnect, email support, quit,
 * message the other side of a call that ended, the permission screen).
 */
interface ActivityListener {
    fun isSessionActive(): Boolean

    fun reconnect()

    fun navigateToEmailSupport()

    fun onSendMessage(event: CallEndedEvent)

    fun isLoggedIn(): Boolean

    fun isPermissionScreenDismissed(): Boolean

    fun quitApp()

    fun showPermissionsScreen()
}
