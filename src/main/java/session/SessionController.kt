package session

import sessionevents.SessionListener
import tracking.ChangeTracker

/** Keeps the listeners of a session's events; a listener is registered only while the link is connected. */
class SessionController {
    @JvmField
    val listeners = ChangeTracker<SessionListener>()
}
