package app.audio2;

/**
 * Mutable boolean holder; ready starts false until something sets it.
 */
public final class FlagHolder {
    public boolean ready = false;
}
