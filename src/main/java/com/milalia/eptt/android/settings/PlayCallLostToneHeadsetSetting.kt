/*
 * Builds an on/off switch for the headset profile's call-lost tone and passes it to the setting
 * builder, with that configuration entry as param.
 */
package com.milalia.eptt.android.settings

import android.content.Context
import androidx.preference.SwitchPreference
import com.bumptech.glide.d_2
import com.renvetro.eptt.android.R
import com.milalia.eptt.core.common.Configuration
import preferences.SettingBuilder

class PlayCallLostToneHeadsetSetting(
    private val context: Context,
    private val configuration: Configuration
) : (SettingBuilder) -> Unit {

    override operator fun invoke(settingBuilder: SettingBuilder) {
        with(settingBuilder) {
            param = configuration.headsetSoundProfile.playCallLostTone
            preference = SwitchPreference(context).apply {
                d_2.r(
                    this,
                    "playCallLostToneHeadset",
                    this,
                    R.string.playCallLostTitle,
                    this,
                    R.string.playCallLostSummaryChecked,
                    this,
                    R.string.playCallLostSummaryNotChecked
                )
                // playCallLostTone.use is read here as a Boolean and copied once, so the switch
                // shows the profile's state only as of this call.
                isChecked = configuration.headsetSoundProfile.playCallLostTone.use
            }
        }
    }
}
