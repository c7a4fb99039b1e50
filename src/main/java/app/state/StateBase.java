package app.state;

/**
 * The state of the fatal-crash report screen: nothing to report, or a report to send.
 */
public abstract class StateBase {
}
