/*
 * Binds the default sound profile's playGrantTone entry to a switch. The builder's param holds the
 * entry, and a SwitchPreference is passed to d_2.r with its key and its title, checked-summary and
 * unchecked-summary resources.
 */
package com.milalia.eptt.android.settings

import android.content.Context
import androidx.preference.SwitchPreference
import com.bumptech.glide.d_2
import com.renvetro.eptt.android.R
import com.milalia.eptt.core.common.Configuration
import preferences.SettingBuilder

internal class SettingsFragment_screen_1_1_2_2_2_7(
    val context: Context,
    val configuration: Configuration,
) : Function1<SettingBuilder, Unit> {
    override fun invoke(root: SettingBuilder) {
        root.param = configuration.defaultSoundProfile.playGrantTone
        root.preference =
            SwitchPreference(context).apply {
                d_2.r(
                    this, "playGrantTone",
                    this, R.string.playGrantToneTitle,
                    this, R.string.playGrantToneSummaryChecked,
                    this, R.string.playGrantToneSummaryNotChecked
                )
                // Starts the switch from the use flag of the entry held in param, so both begin in
                // agreement.
                isChecked = configuration.defaultSoundProfile.playGrantTone.use
            }
    }
}
