/*
 * Binds the default sound profile's playBusyBonk entry to a switch. The builder's param gets the
 * entry, and a SwitchPreference is passed to d_2.r with a key and its title, checked-summary and
 * unchecked-summary resources.
 */
package com.milalia.eptt.android.settings

import android.content.Context
import androidx.preference.SwitchPreference
import com.bumptech.glide.d_2
import com.renvetro.eptt.android.R
import com.milalia.eptt.core.common.Configuration
import preferences.SettingBuilder

internal class SettingsFragment_screen_1_1_2_2_2_14(
    val context: Context,
    val configuration: Configuration,
) : Function1<SettingBuilder, Unit> {
    override fun invoke(root: SettingBuilder) {
        root.param = configuration.defaultSoundProfile.playBusyBonk
        root.preference =
            SwitchPreference(context).apply {
                d_2.r(
                    this, "playBusyBonkTone",
                    this, R.string.playBusyBonkTitle,
                    this, R.string.playBusyBonkSummaryChecked,
                    this, R.string.playBusyBonkSummaryNotChecked
                )
                // Starts the switch from the same entry's use flag.
                isChecked = configuration.defaultSoundProfile.playBusyBonk.use
            }
    }
}
