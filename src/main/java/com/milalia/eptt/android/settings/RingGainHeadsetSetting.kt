/*
 * Builds an adjustable slider for the headset profile's ring gain and gives it to the setting
 * builder, with that configuration entry as param.
 */
package com.milalia.eptt.android.settings

import android.content.Context
import androidx.preference.SeekBarPreference
import com.bumptech.glide.c_2
import com.renvetro.eptt.android.R
import com.milalia.eptt.core.common.Configuration
import preferences.SettingBuilder

class RingGainHeadsetSetting(
    private val context: Context,
    private val configuration: Configuration
) : (SettingBuilder) -> Unit {

    override operator fun invoke(settingBuilder: SettingBuilder) {
        with(settingBuilder) {
            param = configuration.headsetSoundProfile.ringGain
            preference = SeekBarPreference(context).apply {
                key = "ringGainHeadset"
                title = c_2.u(this, R.string.ringGainTitle)
                summary = c_2.u(this, R.string.ringGainSummary)
                showSeekBarValue = true
                isAdjustable = true
                max = 100
                // Because max is already 100, the stored gain is clamped on assignment. For
                // example, 120 would show as 100, and anything below 0 would show as 0.
                value = configuration.headsetSoundProfile.ringGain.use
            }
        }
    }
}
