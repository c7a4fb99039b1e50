package notifier;

/**
 * The notification LED of a device that has one, as ServiceNotificationReal keeps it; no device
 * profile of this build drives it, so it holds nothing.
 */
public final class LedController {
}
