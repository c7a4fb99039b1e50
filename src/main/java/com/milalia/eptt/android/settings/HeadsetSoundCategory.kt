package com.milalia.eptt.android.settings

import android.content.Context
import androidx.preference.PreferenceCategory
import com.bumptech.glide.c_2
import com.renvetro.eptt.android.R
import com.milalia.eptt.core.common.Configuration
import preferences.CategoryBuilder

/**
 * The only category under the headset sound group. Every setting here is built from context and
 * configuration alone; none gets the fragment or its uiTunables.
 */
internal class HeadsetSoundCategory(
    private val context: Context,
    private val configuration: Configuration,
) : (CategoryBuilder) -> Unit {
    override fun invoke(builder: CategoryBuilder) {
        builder.preference = PreferenceCategory(context, null).apply {
            // Reuses the title resource that HeadsetSoundGroup gives its own entry.
            title = c_2.u(this, R.string.headset_sound_profile)
        }
        // Fifteen settings follow. All receive the same context and configuration instances,
        // including the grant, vibrate and taken switches defined in this package.
        builder.addSetting(HeadsetSetting2(context, configuration))
        builder.addSetting(HeadsetSetting3(context, configuration))
        builder.addSetting(HeadsetSetting4(context, configuration))
        builder.addSetting(HeadsetSetting5(context, configuration))
        builder.addSetting(HeadsetSetting6(context, configuration))
        builder.addSetting(PlayGrantToneSetting(context, configuration))
        builder.addSetting(VibrateOnGrantSetting(context, configuration))
        builder.addSetting(PlayTakenToneSetting(context, configuration))
        builder.addSetting(HeadsetSetting10(context, configuration))
        builder.addSetting(HeadsetSetting11(context, configuration))
        builder.addSetting(HeadsetSetting12(context, configuration))
        builder.addSetting(HeadsetSetting13(context, configuration))
        builder.addSetting(HeadsetSetting14(context, configuration))
        builder.addSetting(HeadsetSetting15(context, configuration))
        builder.addSetting(HeadsetSetting16(context, configuration))
    }
}
