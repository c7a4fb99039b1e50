/*
 * Binds the default sound profile's playCallLostTone entry to a switch. param holds the entry, and
 * a SwitchPreference goes to d_2.r with its key and its title, checked-summary and
 * unchecked-summary resources.
 */
package com.milalia.eptt.android.settings

import android.content.Context
import androidx.preference.SwitchPreference
import com.bumptech.glide.d_2
import com.renvetro.eptt.android.R
import com.milalia.eptt.core.common.Configuration
import preferences.SettingBuilder

internal class SettingsFragment_screen_1_1_2_2_2_13(
    val context: Context,
    val configuration: Configuration,
) : Function1<SettingBuilder, Unit> {
    override fun invoke(root: SettingBuilder) {
        root.param = configuration.defaultSoundProfile.playCallLostTone
        root.preference =
            SwitchPreference(context).apply {
                d_2.r(
                    this, "playCallLostTone",
                    this, R.string.playCallLostTitle,
                    this, R.string.playCallLostSummaryChecked,
                    this, R.string.playCallLostSummaryNotChecked
                )
                // Seeds the switch from the use flag of the entry assigned to param above.
                isChecked = configuration.defaultSoundProfile.playCallLostTone.use
            }
    }
}
