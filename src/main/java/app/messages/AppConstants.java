package app.messages;

/**
 * The tag the app's wake locks are named with ("eptt", as the core service's own wake lock is);
 * each holder appends its ":...WakeLock" suffix.
 */
public final class AppConstants {
    public static final String appTag = "eptt";

    private AppConstants() {
    }
}
