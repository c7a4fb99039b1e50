package util;

/**
 * The tag the service logs its own lines and debug report under. PttService.applyDebugTag replaces it
 * with the appDebugTag meta-data when the app sets one.
 */
public final class LogTag {
    public static String value = "ESChat";

    private LogTag() {
    }
}
