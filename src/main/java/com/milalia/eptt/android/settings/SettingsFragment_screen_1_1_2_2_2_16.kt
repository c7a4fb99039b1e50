/*
 * Binds the default sound profile's playInterruptTone entry to a switch. param holds the entry,
 * and a SwitchPreference is given to d_2.r with its key and its title, enabled-summary and
 * disabled-summary resources.
 */
package com.milalia.eptt.android.settings

import android.content.Context
import androidx.preference.SwitchPreference
import com.bumptech.glide.d_2
import com.renvetro.eptt.android.R
import com.milalia.eptt.core.common.Configuration
import preferences.SettingBuilder

internal class SettingsFragment_screen_1_1_2_2_2_16(
    val context: Context,
    val configuration: Configuration,
) : Function1<SettingBuilder, Unit> {
    override fun invoke(root: SettingBuilder) {
        root.param = configuration.defaultSoundProfile.playInterruptTone
        root.preference =
            SwitchPreference(context).apply {
                d_2.r(
                    this, "playChannelInterruptTone",
                    this, R.string.playInterruptToneTitle,
                    this, R.string.play_interrupt_tone_summary_enabled,
                    this, R.string.play_interrupt_tone_summary_disabled
                )
                // Starts the switch from the use flag of the entry held in param.
                isChecked = configuration.defaultSoundProfile.playInterruptTone.use
            }
    }
}
