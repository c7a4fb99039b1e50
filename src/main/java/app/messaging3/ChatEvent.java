package app.messaging3;

/**
 * An event of the message repository: a message sent, received, updated, delivered or purged, or
 * the list cleared or reset. Each subclass is one of those.
 */
public abstract class ChatEvent {
}
