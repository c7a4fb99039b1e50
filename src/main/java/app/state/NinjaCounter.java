package app.state;

/**
 * Counts the taps on the About screen that unlock its hidden settings; injected into the About and
 * settings screens.
 */
public interface NinjaCounter {
}
