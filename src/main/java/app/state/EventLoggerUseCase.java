package app.state;

/**
 * The event log use case that the fatal crash use case holds; the crash use case writes its
 * "CRASH EXCEPTION=" event itself, so this one carries no state or members of its own.
 */
public final class EventLoggerUseCase {
}
