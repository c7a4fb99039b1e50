package app.messaging3

/**
 * What a contacts thread is: remoteCxt when no local thread with messages exists yet, localRemote
 * when a local thread already holds messages.
 */
data class RemoteCxtThread(val remoteCxt: Boolean, val localRemote: Boolean)
