/*
 * Data-free event, shared through its single INSTANCE.
 */
package app.service.events;

public final class IdleEvent extends ErrorInfo {
    public static final IdleEvent INSTANCE = new IdleEvent();
}
