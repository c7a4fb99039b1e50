/*
 * Binds the default sound profile's vibrateOnGrant entry to a switch. The entry is stored as
 * param, and a SwitchPreference goes to d_2.r with its key and its title, checked-summary and
 * unchecked-summary resources.
 */
package com.milalia.eptt.android.settings

import android.content.Context
import androidx.preference.SwitchPreference
import com.bumptech.glide.d_2
import com.renvetro.eptt.android.R
import com.milalia.eptt.core.common.Configuration
import preferences.SettingBuilder

internal class SettingsFragment_screen_1_1_2_2_2_8(
    val context: Context,
    val configuration: Configuration,
) : Function1<SettingBuilder, Unit> {
    override fun invoke(root: SettingBuilder) {
        root.param = configuration.defaultSoundProfile.vibrateOnGrant
        root.preference =
            SwitchPreference(context).apply {
                d_2.r(
                    this, "vibrateOnGrant",
                    this, R.string.vibrateOnGrant,
                    this, R.string.vibrateOnGrantSummaryChecked,
                    this, R.string.vibrateOnGrantSummaryNotChecked
                )
                // Seeds the switch from the use flag of the same entry stored in param.
                isChecked = configuration.defaultSoundProfile.vibrateOnGrant.use
            }
    }
}
