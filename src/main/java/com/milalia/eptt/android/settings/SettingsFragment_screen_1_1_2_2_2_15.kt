/*
 * Binds the default sound profile's playChannelSounds entry to a switch. The entry is stored as
 * the builder's param, and a SwitchPreference is passed to d_2.r with its key and its title,
 * checked-summary and unchecked-summary resources.
 */
package com.milalia.eptt.android.settings

import android.content.Context
import androidx.preference.SwitchPreference
import com.bumptech.glide.d_2
import com.renvetro.eptt.android.R
import com.milalia.eptt.core.common.Configuration
import preferences.SettingBuilder

internal class SettingsFragment_screen_1_1_2_2_2_15(
    val context: Context,
    val configuration: Configuration,
) : Function1<SettingBuilder, Unit> {
    override fun invoke(root: SettingBuilder) {
        root.param = configuration.defaultSoundProfile.playChannelSounds
        root.preference =
            SwitchPreference(context).apply {
                d_2.r(
                    this, "playChannelSounds",
                    this, R.string.playChannelSoundsTitle,
                    this, R.string.playChannelSoundsSummaryChecked,
                    this, R.string.playChannelSoundsSummaryNotChecked
                )
                // Reads the entry that param holds, so the switch opens showing that entry's
                // current use value.
                isChecked = configuration.defaultSoundProfile.playChannelSounds.use
            }
    }
}
