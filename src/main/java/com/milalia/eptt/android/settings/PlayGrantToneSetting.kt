/*
 * Builds the headset grant-tone switch bound to configuration.headsetSoundProfile.playGrantTone.
 * It is registered by HeadsetSoundCategory and assigns only the param and a SwitchPreference.
 */
package com.milalia.eptt.android.settings

import android.content.Context
import androidx.preference.SwitchPreference
import com.bumptech.glide.d_2
import com.renvetro.eptt.android.R
import com.milalia.eptt.core.common.Configuration
import preferences.SettingBuilder

internal class PlayGrantToneSetting(
    private val context: Context,
    private val configuration: Configuration
) : (SettingBuilder) -> Unit {
    override fun invoke(setting: SettingBuilder) = setting.run {
        param = configuration.headsetSoundProfile.playGrantTone
        // No show is set, so this switch's visibility rests on the builder's default together with
        // HeadsetSoundGroup's tunable check.
        preference = SwitchPreference(context, null).apply {
            d_2.r(
                this, "playGrantToneHeadset", this, R.string.playGrantToneTitle,
                this, R.string.playGrantToneSummaryChecked, this, R.string.playGrantToneSummaryNotChecked
            )
            // The checked state is copied from playGrantTone.use when the builder runs.
            isChecked = configuration.headsetSoundProfile.playGrantTone.use
        }
    }
}
