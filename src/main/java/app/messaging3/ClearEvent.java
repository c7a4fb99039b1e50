/*
 * Chat event that carries no data, with one shared instance for reuse.
 */
package app.messaging3;

public final class ClearEvent extends ChatEvent {
    public static final ClearEvent instance = new ClearEvent();

    public ClearEvent() {
    }
}
