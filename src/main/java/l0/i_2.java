package l0;

/**
 * The app's renamed helper for androidx.core.content.ContextCompat: it keeps the lock that
 * ContextCompat keeps.
 */
public final class i_2 {
    /** Lock object callers take before resolving resources, as ContextCompat keeps one. */
    public static final Object a = new Object();
}
