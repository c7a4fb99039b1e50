/*
 * Builds the call-volume slider from the default sound profile's callVolume entry, which the
 * builder keeps as param. The SeekBarPreference is keyed "minimumCallVolume", not "callVolume",
 * and gets a localized title and summary, a maximum of 100, and the entry's use value.
 */
package com.milalia.eptt.android.settings

import android.content.Context
import androidx.preference.SeekBarPreference
import com.bumptech.glide.c_2
import com.renvetro.eptt.android.R
import com.milalia.eptt.core.common.Configuration
import preferences.SettingBuilder

internal class SettingsFragment_screen_1_1_2_2_2_5(
    val context: Context,
    val configuration: Configuration,
) : Function1<SettingBuilder, Unit> {
    override fun invoke(root: SettingBuilder) {
        root.param = configuration.defaultSoundProfile.callVolume
        root.preference =
            SeekBarPreference(context).apply {
                key = "minimumCallVolume"
                title =
                    c_2.u(this, R.string.minimumCallVolumeTitle)
                summary =
                    c_2.u(this, R.string.minimumCallVolumeSummary)
                F()
                max = 100
                // Assigned after max because SeekBarPreference clamps the value into min..max at
                // set time. For example, a stored 120 becomes 100, and a negative value becomes
                // the minimum, 0 by default.
                value = configuration.defaultSoundProfile.callVolume.use
                G()
            }
    }
}
