/*
 * Builds the switch that locks the split-screen slider and binds it to
 * configuration.lockSplitScreenSlider. It is hidden under the same fixedOrientation and
 * fixedLayout conditions as AllowedScreenOrientationSetting. Its enabled state depends on the
 * orientation value chosen in that setting.
 */
package com.milalia.eptt.android.settings

import android.content.Context
import androidx.preference.SwitchPreference
import com.bumptech.glide.d_2
import com.renvetro.eptt.android.R
import com.milalia.eptt.core.common.Configuration
import preferences.SettingBuilder

internal class LockSplitScreenSetting(
    private val fragment: SettingsFragment,
    private val configuration: Configuration,
    private val context: Context,
) : (SettingBuilder) -> Unit {
    override fun invoke(setting: SettingBuilder) {
        // Either tunable flag alone is enough to hide the switch.
        setting.show = when {
            fragment.uiTunables.fixedOrientation -> false
            fragment.uiTunables.fixedLayout -> false
            else -> true
        }

        setting.param = configuration.lockSplitScreenSlider

        setting.preference = SwitchPreference(context).apply {
            d_2.r(
                this,
                "lockSplitScreenSlider",
                this,
                R.string.lockSplitScreenTitle,
                this,
                R.string.lockSplitScreenSummaryChecked,
                this,
                R.string.lockSplitScreenSummaryNotChecked
            )

            // The checked state mirrors the stored slider lock, whether or not the switch is
            // enabled.
            isChecked = configuration.lockSplitScreenSlider.use

            // Only enabled when the allowed orientation is landscape (2)
            isEnabled = configuration.allowedScreenOrientations.use == 2
        }
    }
}
