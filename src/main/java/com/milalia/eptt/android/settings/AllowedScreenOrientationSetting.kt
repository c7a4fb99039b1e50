/*
 * Builds the allowed-screen-orientation list setting. It hides the setting whenever the fragment's
 * UI tunables fix the orientation or the layout, binds it to the configuration's
 * allowedScreenOrientations parameter, and offers portrait and landscape as the choices.
 */
package com.milalia.eptt.android.settings

import android.content.Context
import androidx.preference.ListPreference
import com.bumptech.glide.c_2
import com.renvetro.eptt.android.R
import com.milalia.eptt.core.common.Configuration
import preferences.SettingBuilder

internal class AllowedScreenOrientationSetting(
    private val fragment: SettingsFragment,
    private val configuration: Configuration,
    private val context: Context,
) : (SettingBuilder) -> Unit {
    override fun invoke(setting: SettingBuilder) {
        // Either fixed flag hides the setting on its own, so it shows only when both
        // fixedOrientation and fixedLayout are false.
        setting.show = when {
            fragment.uiTunables.fixedOrientation -> false
            fragment.uiTunables.fixedLayout -> false
            else -> true
        }

        setting.param = configuration.allowedScreenOrientations

        setting.preference = ListPreference(context).apply {
            key = "allowedScreenOrientation"
            title = c_2.u(this, R.string.allowedScreenOrientationTitle)
            summary = c_2.u(this, R.string.allowedScreenOrientationSummary)
            // Portrait is paired with 1 and landscape with 2, and LockSplitScreenSetting enables
            // its switch only when allowedScreenOrientations.use is 2.
            c_2.L(
                this,
                context,
                configuration.allowedScreenOrientations.use,
                R.string.portrait to 1,
                R.string.landscape to 2,
            )
        }
    }
}
