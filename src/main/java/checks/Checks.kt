package checks

/**
 * Argument checks the app's classes make before they keep a value.
 */
object Checks {
    /** Returns value; a null value fails with NullPointerException. */
    @JvmStatic
    fun <T> notNull(value: T?): T = java.util.Objects.requireNonNull(value)!!
}
