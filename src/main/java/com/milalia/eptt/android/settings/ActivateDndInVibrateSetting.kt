/*
 * Builds the switch for configuration.activateDndInVibrateMode. Invoking it on a SettingBuilder
 * assigns the param, the show flag and a SwitchPreference whose starting checked state is copied
 * from the parameter's use flag.
 */
package com.milalia.eptt.android.settings

import android.content.Context
import androidx.preference.SwitchPreference
import com.bumptech.glide.d_2
import com.renvetro.eptt.android.R
import com.milalia.eptt.core.common.Configuration
import preferences.SettingBuilder

internal class ActivateDndInVibrateSetting(
    private val context: Context,
    private val configuration: Configuration
) : (SettingBuilder) -> Unit {
    override fun invoke(setting: SettingBuilder) = setting.run {
        param = configuration.activateDndInVibrateMode
        // This uses the same gate as the silent-mode switch: both the parameter's show flag and
        // featureKeys entry 18 must be true, or the switch stays hidden.
        show = configuration.activateDndInVibrateMode.show && configuration.featureKeys[18]
        preference = SwitchPreference(context, null).apply {
            d_2.r(
                this, "activateDndInVibrate", this, R.string.activateDndOnVibrateTitle,
                this, R.string.activateDndOnVibrateSummaryChecked, this, R.string.activateDndOnVibrateSummaryNotChecked
            )
            // The checked state is taken from use only when the builder runs.
            isChecked = configuration.activateDndInVibrateMode.use
        }
    }
}
