/*
 * Message list event with no data, offering one shared instance.
 */
package app.messaging3;

public final class ContextReset extends MessageListEvent {
    public static final ContextReset instance = new ContextReset();

    public ContextReset() {
    }
}
