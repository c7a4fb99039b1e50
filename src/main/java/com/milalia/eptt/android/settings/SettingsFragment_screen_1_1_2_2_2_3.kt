/*
 * Binds the default sound profile's ringOnIncomingCall entry to a switch. The entry becomes the
 * builder's param, and a SwitchPreference is passed to d_2.r with its key and its title,
 * checked-summary and unchecked-summary resources.
 */
package com.milalia.eptt.android.settings

import android.content.Context
import androidx.preference.SwitchPreference
import com.bumptech.glide.d_2
import com.renvetro.eptt.android.R
import com.milalia.eptt.core.common.Configuration
import preferences.SettingBuilder

internal class SettingsFragment_screen_1_1_2_2_2_3(
    val context: Context,
    val configuration: Configuration,
) : Function1<SettingBuilder, Unit> {
    override fun invoke(root: SettingBuilder) {
        root.param = configuration.defaultSoundProfile.ringOnIncomingCall
        root.preference =
            SwitchPreference(context).apply {
                d_2.r(
                    this, "ringOnIncomingCall",
                    this, R.string.ringOnIncomingCall,
                    this, R.string.ringOnIncomingCallSummaryChecked,
                    this, R.string.ringOnIncomingCallSummaryNotChecked
                )
                // Seeds the switch from the same entry's use flag, so the switch matches param.
                isChecked = configuration.defaultSoundProfile.ringOnIncomingCall.use
            }
    }
}
