/*
 * Builds an adjustable slider for the headset profile's call volume and attaches it to the given
 * setting builder, with that configuration entry as param.
 */
package com.milalia.eptt.android.settings

import android.content.Context
import androidx.preference.SeekBarPreference
import com.bumptech.glide.c_2
import com.renvetro.eptt.android.R
import com.milalia.eptt.core.common.Configuration
import preferences.SettingBuilder

class MinimumCallVolumeHeadsetSetting(
    private val context: Context,
    private val configuration: Configuration
) : (SettingBuilder) -> Unit {

    override operator fun invoke(settingBuilder: SettingBuilder) {
        with(settingBuilder) {
            param = configuration.headsetSoundProfile.callVolume
            preference = SeekBarPreference(context).apply {
                key = "minimumCallVolumeHeadset"
                title = c_2.u(this, R.string.minimumCallVolumeTitle)
                summary = c_2.u(this, R.string.minimumCallVolumeSummary)
                isAdjustable = true
                max = 100
                // max is set before value, so the stored volume is checked against 100. A stored
                // 150 would show as 100, and a negative one as 0, the SeekBarPreference default
                // minimum.
                value = configuration.headsetSoundProfile.callVolume.use
                showSeekBarValue = true
            }
        }
    }
}
