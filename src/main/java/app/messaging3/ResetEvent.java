/*
 * Chat event that carries no data, offering one shared instance.
 */
package app.messaging3;

public final class ResetEvent extends ChatEvent {
    public static final ResetEvent instance = new ResetEvent();

    public ResetEvent() {
    }
}
