package app.state;

import com.milalia.eptt.core.platform.DebugLogger;

/**
 * The event log use case that the fatal crash use case and the map screen hold; the crash use case
 * writes its "CRASH EXCEPTION=" event itself. It keeps no state: events go through DebugLogger to
 * the installed output's event log.
 */
public final class EventLoggerUseCase {

    public final void logEvent(StringBuffer event) {
        DebugLogger.event("%s", event);
    }
}
