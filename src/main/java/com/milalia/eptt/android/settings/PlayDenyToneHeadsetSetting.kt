/*
 * Builds an on/off switch for the headset profile's deny tone and attaches it to the setting
 * builder, with that configuration entry as param.
 */
package com.milalia.eptt.android.settings

import android.content.Context
import androidx.preference.SwitchPreference
import com.bumptech.glide.d_2
import com.renvetro.eptt.android.R
import com.milalia.eptt.core.common.Configuration
import preferences.SettingBuilder

class PlayDenyToneHeadsetSetting(
    private val context: Context,
    private val configuration: Configuration
) : (SettingBuilder) -> Unit {

    override operator fun invoke(settingBuilder: SettingBuilder) {
        with(settingBuilder) {
            param = configuration.headsetSoundProfile.playDenyTone
            preference = SwitchPreference(context).apply {
                d_2.r(
                    this,
                    "playDenyToneHeadset",
                    this,
                    R.string.playDenyToneTitle,
                    this,
                    R.string.playDenyToneSummaryChecked,
                    this,
                    R.string.playDenyToneSummaryNotChecked
                )
                // playDenyTone.use must be a Boolean here. Its value at the moment invoke runs
                // becomes the switch's starting state, and it is not tracked afterwards.
                isChecked = configuration.headsetSoundProfile.playDenyTone.use
            }
        }
    }
}
