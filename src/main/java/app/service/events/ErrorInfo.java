package app.service.events;

/**
 * What the service reports to the screens about its requests: a call or service request, a
 * service status, or idle. Each subclass is one of those.
 */
public abstract class ErrorInfo {
}
