/*
 * Binds the default sound profile's vibrateOnIncomingCall entry to a switch. param receives the
 * entry, and a SwitchPreference is passed to d_2.r with its key and its title, checked-summary and
 * unchecked-summary string resources.
 */
package com.milalia.eptt.android.settings

import android.content.Context
import androidx.preference.SwitchPreference
import com.bumptech.glide.d_2
import com.renvetro.eptt.android.R
import com.milalia.eptt.core.common.Configuration
import preferences.SettingBuilder

internal class SettingsFragment_screen_1_1_2_2_2_4(
    val context: Context,
    val configuration: Configuration,
) : Function1<SettingBuilder, Unit> {
    override fun invoke(root: SettingBuilder) {
        root.param = configuration.defaultSoundProfile.vibrateOnIncomingCall
        root.preference =
            SwitchPreference(context).apply {
                d_2.r(
                    this, "vibrateOnIncomingCall",
                    this, R.string.vibrateOnIncomingCall,
                    this, R.string.vibrateOnIncomingCallSummaryChecked,
                    this, R.string.vibrateOnIncomingCallSummaryNotChecked
                )
                // Takes the switch's initial state from the use flag of the entry stored in param.
                isChecked = configuration.defaultSoundProfile.vibrateOnIncomingCall.use
            }
    }
}
