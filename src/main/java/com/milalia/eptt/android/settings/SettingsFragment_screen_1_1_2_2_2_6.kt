/*
 * Builds the tone-gain slider. param is bound to the default sound profile's toneGain entry, and a
 * SeekBarPreference keyed "toneGain" receives a localized title and summary, an upper bound of 100
 * and the entry's current use value.
 */
package com.milalia.eptt.android.settings

import android.content.Context
import androidx.preference.SeekBarPreference
import com.bumptech.glide.c_2
import com.renvetro.eptt.android.R
import com.milalia.eptt.core.common.Configuration
import preferences.SettingBuilder

internal class SettingsFragment_screen_1_1_2_2_2_6(
    val context: Context,
    val configuration: Configuration,
) : Function1<SettingBuilder, Unit> {
    override fun invoke(root: SettingBuilder) {
        root.param = configuration.defaultSoundProfile.toneGain
        root.preference =
            SeekBarPreference(context).apply {
                key = "toneGain"
                title =
                    c_2.u(this, R.string.toneGainTitle)
                summary =
                    c_2.u(this, R.string.toneGainSummary)
                G()
                F()
                max = 100
                // Follows the max assignment so that clamping uses 100 as the upper limit. A
                // stored 250, for example, is shown as 100.
                value = configuration.defaultSoundProfile.toneGain.use
            }
    }
}
