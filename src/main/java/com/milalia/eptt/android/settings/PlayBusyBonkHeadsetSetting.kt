/*
 * Builds an on/off switch for the headset profile's busy-bonk flag and hands it to the setting
 * builder, with that configuration entry as param.
 */
package com.milalia.eptt.android.settings

import android.content.Context
import androidx.preference.SwitchPreference
import com.bumptech.glide.d_2
import com.renvetro.eptt.android.R
import com.milalia.eptt.core.common.Configuration
import preferences.SettingBuilder

class PlayBusyBonkHeadsetSetting(
    private val context: Context,
    private val configuration: Configuration
) : (SettingBuilder) -> Unit {

    override operator fun invoke(settingBuilder: SettingBuilder) {
        with(settingBuilder) {
            param = configuration.headsetSoundProfile.playBusyBonk
            preference = SwitchPreference(context).apply {
                d_2.r(
                    this,
                    "playBusyBonkToneHeadset",
                    this,
                    R.string.playBusyBonkTitle,
                    this,
                    R.string.playBusyBonkSummaryChecked,
                    this,
                    R.string.playBusyBonkSummaryNotChecked
                )
                // The starting state is a Boolean copied from playBusyBonk.use when invoke runs,
                // so the switch does not follow later changes to the configuration.
                isChecked = configuration.headsetSoundProfile.playBusyBonk.use
            }
        }
    }
}
