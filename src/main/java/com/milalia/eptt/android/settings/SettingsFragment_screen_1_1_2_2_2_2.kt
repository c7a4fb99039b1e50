/*
 * Builds the ring-gain slider. param is bound to the default sound profile's ringGain entry. A
 * SeekBarPreference keyed "ringGain" gets a localized title and summary, a maximum of 100, and the
 * entry's current use value.
 */
package com.milalia.eptt.android.settings

import android.content.Context
import androidx.preference.SeekBarPreference
import com.bumptech.glide.c_2
import com.renvetro.eptt.android.R
import com.milalia.eptt.core.common.Configuration
import preferences.SettingBuilder

internal class SettingsFragment_screen_1_1_2_2_2_2(
    val context: Context,
    val configuration: Configuration,
) : Function1<SettingBuilder, Unit> {
    override fun invoke(root: SettingBuilder) {
        root.param = configuration.defaultSoundProfile.ringGain
        root.preference =
            SeekBarPreference(context).apply {
                key = "ringGain"
                title =
                    c_2.u(this, R.string.ringGainTitle)
                summary =
                    c_2.u(this, R.string.ringGainSummary)
                G()
                F()
                // Set before value because SeekBarPreference clamps each new value into its
                // min..max range, so a stored 150 would show as 100.
                max = 100
                value = configuration.defaultSoundProfile.ringGain.use
            }
    }
}
