/*
 * Builds the headset sound-profile category and adds fifteen setting builders to it. Each one gets
 * the same context and configuration, so they all read one Configuration instance. The category's
 * title comes from R.string.headset_sound_profile, the same resource HeadsetSoundGroup uses for
 * its entry.
 */
package com.milalia.eptt.android.settings

import android.content.Context
import androidx.preference.PreferenceCategory
import com.bumptech.glide.c_2
import com.renvetro.eptt.android.R
import com.milalia.eptt.core.common.Configuration
import preferences.CategoryBuilder

internal class HeadsetSoundCategory(
    private val context: Context,
    private val configuration: Configuration,
) : (CategoryBuilder) -> Unit {
    override fun invoke(builder: CategoryBuilder) {
        builder.preference = PreferenceCategory(context, null).apply {
            title = c_2.u(this, R.string.headset_sound_profile)
        }
        // addSetting is called in the order written here, and none of the calls depend on each
        // other.
        builder.addSetting(RingGainHeadsetSetting(context, configuration))
        builder.addSetting(RingOnIncomingCallHeadsetSetting(context, configuration))
        builder.addSetting(VibrateOnIncomingCallHeadsetSetting(context, configuration))
        builder.addSetting(MinimumCallVolumeHeadsetSetting(context, configuration))
        builder.addSetting(ToneGainHeadsetSetting(context, configuration))
        // PlayGrantToneSetting, VibrateOnGrantSetting and PlayTakenToneSetting have no Headset
        // suffix in their names. Their shown code still binds them to
        // configuration.headsetSoundProfile and gives them keys ending in Headset.
        builder.addSetting(PlayGrantToneSetting(context, configuration))
        builder.addSetting(VibrateOnGrantSetting(context, configuration))
        builder.addSetting(PlayTakenToneSetting(context, configuration))
        builder.addSetting(PlayIdleToneHeadsetSetting(context, configuration))
        builder.addSetting(PlayDenyToneHeadsetSetting(context, configuration))
        builder.addSetting(PlayRevokeToneHeadsetSetting(context, configuration))
        builder.addSetting(PlayCallLostToneHeadsetSetting(context, configuration))
        builder.addSetting(PlayBusyBonkHeadsetSetting(context, configuration))
        builder.addSetting(PlayChannelSoundsHeadsetSetting(context, configuration))
        builder.addSetting(PlayInterruptToneHeadsetSetting(context, configuration))
    }
}
