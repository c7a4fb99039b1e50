package app.messaging3;

/**
 * An event of one conversation's message list: the context loaded, reset or deleted, a message
 * updated or delivered. Each subclass is one of those.
 */
public abstract class MessageListEvent {
}
