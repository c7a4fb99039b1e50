/*
 * Logs each configuration it receives under the "SF" tag, then asks the fragment to refresh its
 * screen.
 */
package com.milalia.eptt.android.settings

import com.milalia.eptt.core.common.Configuration
import com.milalia.eptt.jcommon.Debugger

internal class ObserveConfigurationLambda(
    private val fragment: SettingsFragment,
) : (Configuration) -> Unit {
    override fun invoke(cfg: Configuration) {
        Debugger.i("SF", "observeConfiguration cfg=$cfg")
        fragment.refreshScreen()
    }
}
