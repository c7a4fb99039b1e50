/*
 * Builds an on/off switch for the headset profile's revoke tone and attaches it to the setting
 * builder, with that configuration entry as param.
 */
package com.milalia.eptt.android.settings

import android.content.Context
import androidx.preference.SwitchPreference
import com.bumptech.glide.d_2
import com.renvetro.eptt.android.R
import com.milalia.eptt.core.common.Configuration
import preferences.SettingBuilder

class PlayRevokeToneHeadsetSetting(
    private val context: Context,
    private val configuration: Configuration
) : (SettingBuilder) -> Unit {

    override operator fun invoke(settingBuilder: SettingBuilder) {
        with(settingBuilder) {
            param = configuration.headsetSoundProfile.playRevokeTone
            preference = SwitchPreference(context).apply {
                d_2.r(
                    this,
                    "playRevokeToneHeadset",
                    this,
                    R.string.playRevokeToneTitle,
                    this,
                    R.string.playRevokeToneSummaryChecked,
                    this,
                    R.string.playRevokeToneSummaryNotChecked
                )
                // The starting state is copied from playRevokeTone.use, a Boolean, at the moment
                // invoke runs. The switch does not follow later updates to the profile.
                isChecked = configuration.headsetSoundProfile.playRevokeTone.use
            }
        }
    }
}
