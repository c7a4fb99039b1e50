/*
 * Binds the default sound profile's playDenyTone entry to a switch. The entry goes into the
 * builder's param, and the new SwitchPreference is handed to d_2.r with its key and its title,
 * checked-summary and unchecked-summary resources.
 */
package com.milalia.eptt.android.settings

import android.content.Context
import androidx.preference.SwitchPreference
import com.bumptech.glide.d_2
import com.renvetro.eptt.android.R
import com.milalia.eptt.core.common.Configuration
import preferences.SettingBuilder

internal class SettingsFragment_screen_1_1_2_2_2_11(
    val context: Context,
    val configuration: Configuration,
) : Function1<SettingBuilder, Unit> {
    override fun invoke(root: SettingBuilder) {
        root.param = configuration.defaultSoundProfile.playDenyTone
        root.preference =
            SwitchPreference(context).apply {
                d_2.r(
                    this, "playDenyTone",
                    this, R.string.playDenyToneTitle,
                    this, R.string.playDenyToneSummaryChecked,
                    this, R.string.playDenyToneSummaryNotChecked
                )
                // Starts the switch from the use flag of the same entry stored in param.
                isChecked = configuration.defaultSoundProfile.playDenyTone.use
            }
    }
}
