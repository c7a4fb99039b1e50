/*
 * Binds the default sound profile's playIdleTone entry to a switch. The builder's param holds the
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

internal class SettingsFragment_screen_1_1_2_2_2_10(
    val context: Context,
    val configuration: Configuration,
) : Function1<SettingBuilder, Unit> {
    override fun invoke(root: SettingBuilder) {
        root.param = configuration.defaultSoundProfile.playIdleTone
        root.preference =
            SwitchPreference(context).apply {
                d_2.r(
                    this, "playIdleTone",
                    this, R.string.playIdleToneTitle,
                    this, R.string.playIdleToneSummaryChecked,
                    this, R.string.playIdleToneSummaryNotChecked
                )
                // Reads the same entry that param holds, so the switch starts from that entry's
                // current use flag.
                isChecked = configuration.defaultSoundProfile.playIdleTone.use
            }
    }
}
