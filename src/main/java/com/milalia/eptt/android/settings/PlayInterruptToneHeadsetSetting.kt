/*
 * Builds an on/off switch for the headset profile's interrupt tone and hands it to the setting
 * builder, with that configuration entry as param.
 */
package com.milalia.eptt.android.settings

import android.content.Context
import androidx.preference.SwitchPreference
import com.bumptech.glide.d_2
import com.renvetro.eptt.android.R
import com.milalia.eptt.core.common.Configuration
import preferences.SettingBuilder

class PlayInterruptToneHeadsetSetting(
    private val context: Context,
    private val configuration: Configuration
) : (SettingBuilder) -> Unit {

    override operator fun invoke(settingBuilder: SettingBuilder) {
        with(settingBuilder) {
            param = configuration.headsetSoundProfile.playInterruptTone
            preference = SwitchPreference(context).apply {
                // The key used here is playChannelInterruptTone, without the Headset suffix the
                // other headset switches carry. Anything that looks this preference up by key must
                // use this exact string.
                d_2.r(
                    this,
                    "playChannelInterruptTone",
                    this,
                    R.string.playInterruptToneTitle,
                    this,
                    R.string.play_interrupt_tone_summary_enabled,
                    this,
                    R.string.play_interrupt_tone_summary_disabled
                )
                isChecked = configuration.headsetSoundProfile.playInterruptTone.use
            }
        }
    }
}
