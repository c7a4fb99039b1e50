package app.evmelin;

/**
 * A marker with no members: the D-pad contact adapter's listener, which it casts to the
 * DpadContactCallback that holds the contact screen.
 */
public interface DpadContactListener {
}
