/*
 * Builds a switch for whether the device vibrates on an incoming call under the headset profile
 * and attaches it to the setting builder, with that configuration entry as param.
 */
package com.milalia.eptt.android.settings

import android.content.Context
import androidx.preference.SwitchPreference
import com.bumptech.glide.d_2
import com.renvetro.eptt.android.R
import com.milalia.eptt.core.common.Configuration
import preferences.SettingBuilder

class VibrateOnIncomingCallHeadsetSetting(
    private val context: Context,
    private val configuration: Configuration
) : (SettingBuilder) -> Unit {

    override operator fun invoke(settingBuilder: SettingBuilder) {
        with(settingBuilder) {
            param = configuration.headsetSoundProfile.vibrateOnIncomingCall
            preference = SwitchPreference(context).apply {
                d_2.r(
                    this,
                    "vibrateOnIncomingCallHeadset",
                    this,
                    R.string.vibrateOnIncomingCall,
                    this,
                    R.string.vibrateOnIncomingCallSummaryChecked,
                    this,
                    R.string.vibrateOnIncomingCallSummaryNotChecked
                )
                // vibrateOnIncomingCall.use is read as a Boolean and copied once at build time, so
                // the switch does not track later changes to the profile.
                isChecked = configuration.headsetSoundProfile.vibrateOnIncomingCall.use
            }
        }
    }
}
