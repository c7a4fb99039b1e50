/*
 * Builds a switch for whether channel sounds play on the headset profile and gives it to the
 * setting builder, with the matching configuration entry as param.
 */
package com.milalia.eptt.android.settings

import android.content.Context
import androidx.preference.SwitchPreference
import com.bumptech.glide.d_2
import com.renvetro.eptt.android.R
import com.milalia.eptt.core.common.Configuration
import preferences.SettingBuilder

class PlayChannelSoundsHeadsetSetting(
    private val context: Context,
    private val configuration: Configuration
) : (SettingBuilder) -> Unit {

    override operator fun invoke(settingBuilder: SettingBuilder) {
        with(settingBuilder) {
            param = configuration.headsetSoundProfile.playChannelSounds
            preference = SwitchPreference(context).apply {
                d_2.r(
                    this,
                    "playChannelSoundsHeadset",
                    this,
                    R.string.playChannelSoundsTitle,
                    this,
                    R.string.playChannelSoundsSummaryChecked,
                    this,
                    R.string.playChannelSoundsSummaryNotChecked
                )
                // The checked state is copied from playChannelSounds.use at build time. A later
                // change to the configuration is not reflected until invoke runs again.
                isChecked = configuration.headsetSoundProfile.playChannelSounds.use
            }
        }
    }
}
