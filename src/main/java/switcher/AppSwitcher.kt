package switcher

import injection.ConfigUtils

/**
 * The companion app the app switcher launches, read from the configured value (see
 * ConfigUtils): its label, package and the activity to start, each null when the value leaves
 * it out. select reads a new configured value.
 */
class AppSwitcher(use: String) {
    var label: String? = null
        private set
    var packageName: String? = null
        private set
    var launchActivity: String? = null
        private set

    init {
        select(use)
    }

    fun select(use: String?) {
        val parts = ConfigUtils.splitValues(use).orEmpty()
        label = parts.getOrNull(0)?.ifEmpty { null }
        packageName = parts.getOrNull(1)?.ifEmpty { null }
        launchActivity = parts.getOrNull(2)?.ifEmpty { null }
    }
}
