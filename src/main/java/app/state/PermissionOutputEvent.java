package app.state;

/**
 * What the permission state machine tells the screens: show a request, show a denial, the
 * result of a request, busy, or dismissed. Each subclass is one of those.
 */
public abstract class PermissionOutputEvent {
}
