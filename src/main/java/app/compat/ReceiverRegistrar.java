package app.compat;

/**
 * The app's ContextCompat state: lock is the monitor that its compat resource lookups (drawables
 * and colors read for the current theme) share, as androidx.core's ContextCompat keeps one.
 */
public final class ReceiverRegistrar {
    public static final Object lock = new Object();

    private ReceiverRegistrar() {
    }
}
