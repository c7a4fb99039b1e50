/*
 * Builds the headset sound group entry, an ordinary Preference with a key, a title and an icon. It
 * nests the headset sound category under it, and the device tunables decide whether the whole
 * group is shown.
 */
package com.milalia.eptt.android.settings

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.preference.Preference
import com.bumptech.glide.c_2
import com.renvetro.eptt.android.R
import com.milalia.eptt.core.common.Configuration
import preferences.GroupBuilder

internal class HeadsetSoundGroup(
    private val context: Context,
    private val fragment: SettingsFragment,
    private val configuration: Configuration
) : (GroupBuilder) -> Unit {
    override fun invoke(builder: GroupBuilder) {
        // Visibility comes from the device tunables, not the configuration passed in. The
        // group is hidden whenever ignoreWiredHeadset is true.
        builder.show = !fragment.uiTunables.tunables.ignoreWiredHeadset
        builder.preference = Preference(context, null).apply {
            // "headsetSound" is the key of the group's entry preference.
            key = "headsetSound"
            title = c_2.u(this, R.string.headset_sound_profile)
            // ContextCompat.getDrawable returns a nullable Drawable, and a null here leaves the
            // entry with no icon.
            icon = ContextCompat.getDrawable(context, R.drawable.baseline_headset_white_18dp)
        }
        // The fragment is used only for the visibility test. The nested category gets just the
        // context and configuration.
        builder.addCategory(HeadsetSoundCategory(context, configuration))
    }
}
