/*
 * Message list event with no data, offering one shared instance.
 */
package app.messaging3;

public final class ContextLoaded extends MessageListEvent {
    public static final ContextLoaded instance = new ContextLoaded();

    public ContextLoaded() {
    }
}
