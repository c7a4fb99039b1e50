/*
 * Builds the headset vibrate-on-grant switch bound to
 * configuration.headsetSoundProfile.vibrateOnGrant. It is registered by HeadsetSoundCategory and
 * assigns only the param and a SwitchPreference.
 */
package com.milalia.eptt.android.settings

import android.content.Context
import androidx.preference.SwitchPreference
import com.bumptech.glide.d_2
import com.renvetro.eptt.android.R
import com.milalia.eptt.core.common.Configuration
import preferences.SettingBuilder

internal class VibrateOnGrantSetting(
    private val context: Context,
    private val configuration: Configuration
) : (SettingBuilder) -> Unit {
    override fun invoke(setting: SettingBuilder) = setting.run {
        param = configuration.headsetSoundProfile.vibrateOnGrant
        // No show is set here, so visibility depends on the enclosing headset group's tunable
        // check.
        preference = SwitchPreference(context, null).apply {
            d_2.r(
                this, "vibrateOnGrantHeadset", this, R.string.vibrateOnGrant,
                this, R.string.vibrateOnGrantSummaryChecked, this, R.string.vibrateOnGrantSummaryNotChecked
            )
            // The starting checked state copies vibrateOnGrant.use when the builder runs.
            isChecked = configuration.headsetSoundProfile.vibrateOnGrant.use
        }
    }
}
