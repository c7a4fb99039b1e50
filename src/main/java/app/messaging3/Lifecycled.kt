package app.messaging3

/**
 * The conversation's message repository as the message event handler holds it: a marker with no
 * members; the handler casts it to the MessageRepo that registered itself.
 */
interface Lifecycled
