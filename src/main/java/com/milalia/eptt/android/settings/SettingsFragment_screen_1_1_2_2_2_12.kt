/*
 * Binds the default sound profile's playRevokeTone entry to a switch. The builder's param receives
 * the entry, and a SwitchPreference is passed to d_2.r together with its key and its title,
 * checked-summary and unchecked-summary string resources.
 */
package com.milalia.eptt.android.settings

import android.content.Context
import androidx.preference.SwitchPreference
import com.bumptech.glide.d_2
import com.renvetro.eptt.android.R
import com.milalia.eptt.core.common.Configuration
import preferences.SettingBuilder

internal class SettingsFragment_screen_1_1_2_2_2_12(
    val context: Context,
    val configuration: Configuration,
) : Function1<SettingBuilder, Unit> {
    override fun invoke(root: SettingBuilder) {
        root.param = configuration.defaultSoundProfile.playRevokeTone
        root.preference =
            SwitchPreference(context).apply {
                d_2.r(
                    this, "playRevokeTone",
                    this, R.string.playRevokeToneTitle,
                    this, R.string.playRevokeToneSummaryChecked,
                    this, R.string.playRevokeToneSummaryNotChecked
                )
                // Takes the initial state from the same entry held in param, so the switch and the
                // entry agree when shown.
                isChecked = configuration.defaultSoundProfile.playRevokeTone.use
            }
    }
}
