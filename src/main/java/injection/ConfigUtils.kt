package injection

/**
 * Reads the app switcher's configuration value (Configuration.appSwitcher.use): the label shown
 * on the menu item, the package to launch and, optionally, its activity, separated by commas,
 * for example "Maps,com.example.maps,com.example.maps.MainActivity".
 */
object ConfigUtils {
    private const val SEPARATOR = ','

    /** A value that names something to switch to turns the switcher on; null or blank does not. */
    @JvmStatic
    fun isEnabled(use: String?): Boolean = !use.isNullOrBlank()

    /** The value's parts, trimmed, in order; null for a null or blank value. */
    @JvmStatic
    fun splitValues(use: String?): List<String>? =
        if (use.isNullOrBlank()) null else use.split(SEPARATOR).map { it.trim() }
}
