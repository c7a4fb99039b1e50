package app.audio2;

/**
 * Mutable boolean holder; enabled starts false until something sets it.
 */
public final class FlagHolder {
    public boolean enabled = false;
}
