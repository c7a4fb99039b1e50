package sessionevents

/** Receives a session's events while registered with its SessionController. */
interface SessionListener
