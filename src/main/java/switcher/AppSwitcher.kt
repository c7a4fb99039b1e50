package switcher

import injection.ConfigUtils

/**
 * The companion app the app switcher launches, read from the configured value (see
 * ConfigUtils): its label, package and the activity to start, each null when the value leaves
 * it out.
 */
class AppSwitcher(use: String) {
    val label: String?
    val packageName: String?
    val launchActivity: String?

    init {
        val parts = ConfigUtils.splitValues(use).orEmpty()
        label = parts.getOrNull(0)?.ifEmpty { null }
        packageName = parts.getOrNull(1)?.ifEmpty { null }
        launchActivity = parts.getOrNull(2)?.ifEmpty { null }
    }
}
