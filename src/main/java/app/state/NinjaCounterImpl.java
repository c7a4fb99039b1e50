/*
 * Mutable counter whose single public int field starts at zero and is read and changed directly by
 * callers.
 */
package app.state;

public final class NinjaCounterImpl implements NinjaCounter {
    public int count;
}
