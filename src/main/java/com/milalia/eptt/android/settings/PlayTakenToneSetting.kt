/*
 * Builds the headset taken-tone switch bound to configuration.headsetSoundProfile.playTakenTone.
 * HeadsetSoundCategory registers it, and it sets only the param and a SwitchPreference.
 */
package com.milalia.eptt.android.settings

import android.content.Context
import androidx.preference.SwitchPreference
import com.bumptech.glide.d_2
import com.renvetro.eptt.android.R
import com.milalia.eptt.core.common.Configuration
import preferences.SettingBuilder

internal class PlayTakenToneSetting(
    private val context: Context,
    private val configuration: Configuration,
) : (SettingBuilder) -> Unit {
    override fun invoke(setting: SettingBuilder) = setting.run {
        param = configuration.headsetSoundProfile.playTakenTone
        // No show is assigned, so this switch appears or hides together with the headset group and
        // category.
        preference = SwitchPreference(context, null).apply {
            d_2.r(
                this, "playTakenToneHeadset",
                this, R.string.playTakenToneTitle,
                this, R.string.playTakenToneSummaryChecked,
                this, R.string.playTakenToneSummaryNotChecked
            )
            // The starting state reflects playTakenTone.use as it is when the builder runs.
            isChecked = configuration.headsetSoundProfile.playTakenTone.use
        }
    }
}
