/*
 * Builds the advanced settings group as a function over a GroupBuilder. It gives the group a
 * header Preference with a title string and an icon, then adds categories in a fixed sequence.
 * Some categories come from separate builder classes that receive the same context, configuration
 * or fragment. The rest are declared inline: each sets a PreferenceCategory and then adds
 * settings. Every inline setting follows one pattern: read a parameter from the configuration,
 * store it in build.param, and build a preference with a string key that is passed param.use. Two
 * settings hide on a UI tunable, and three declare a dependency on another key.
 */
package com.milalia.eptt.android.settings

import android.content.Context
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.SeekBarPreference
import androidx.preference.SwitchPreference
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import com.renvetro.eptt.android.R
import com.milalia.eptt.core.common.Configuration
import app.compat.DrawableLoader
import preferences.CategoryBuilder
import preferences.GroupBuilder
import preferences.SettingBuilder

class AdvancedGroup(
    private val context: Context,
    private val fragment: SettingsFragment,
    private val configuration: Configuration,
) : (GroupBuilder) -> Unit {

    /**
     * Because this is the invoke of a (GroupBuilder) -> Unit, an instance can be passed wherever a
     * group-building lambda is expected. Each call creates new Preference objects, so calling it
     * twice yields two separate sets.
     */
    override fun invoke(map: GroupBuilder) {
        map.preference = Preference(context).apply {
            z(c_2.u(this, R.string.advanced))
            w(DrawableLoader.getDrawable(context, R.drawable.ic_advanced_settings))
        }

        // The shared category builders go first, then the in-call, Bluetooth and sound-profile
        // categories declared inline, and the satellite category comes last.
        map.addCategory(PermissionsCategory(context, fragment))
        // PermissionsCategory gets the fragment but not the configuration, IncomingCallCategory
        // and DndCategory get only the configuration, and PttCategory gets both.
        map.addCategory(IncomingCallCategory(context, configuration))
        map.addCategory(PttCategory(context, configuration, fragment))
        map.addCategory(DndCategory(context, configuration))

        // In-call Settings
        map.addCategory { groupBuilder: CategoryBuilder ->
            groupBuilder.preference = PreferenceCategory(context).apply { z(c_2.u(this, R.string.in_call)) }

            groupBuilder.addSetting { build: SettingBuilder ->
                val param = configuration.enableSurveillanceCall
                build.param = param
                // Both surveillance settings read hideSurveillanceCall separately, so a true value
                // hides the switch and the brightness bar together.
                build.show = !fragment.uiTunables.hideSurveillanceCall
                build.preference = SwitchPreference(context)
                    .apply {
                        // The brightness setting below names this key string as its dependency, so
                        // renaming one without the other leaves the dependency pointing at a key
                        // that no longer matches.
                        d_2.r(this, "enableSurveillanceCall", this, R.string.enableSurveillanceCallTitle, this, R.string.enableSurveillanceCallSummaryChecked, this, R.string.enableSurveillanceCallSummaryNotChecked)
                        E(param.use)
                    }
            }

            groupBuilder.addSetting { build: SettingBuilder ->
                val param = configuration.surveillanceCallBrightness
                build.param = param
                build.show = !fragment.uiTunables.hideSurveillanceCall
                build.preference = SeekBarPreference(context)
                    .apply {
                        x("surveillanceCallBrightness")
                        z(c_2.u(this, R.string.surveillanceCallBrightnessTitle))
                        y(c_2.u(this, R.string.surveillanceCallBrightnessSummary))
                        G()
                        F()
                        E(100)
                        H(param.use, true)
                    }
                // This matches the enableSurveillanceCall switch key above, and it is the only
                // dependency in this group whose key is also set here.
                build.dependency = "enableSurveillanceCall"
            }
        }

        // bluetoothCategory
        map.addCategory { groupBuilder: CategoryBuilder ->
            groupBuilder.preference = PreferenceCategory(context).apply { z(c_2.u(this, R.string.bluetoothCategoryTitle)) }

            groupBuilder.addSetting { build: SettingBuilder ->
                val param = configuration.bluetoothAlwaysOn
                build.param = param
                build.preference = SwitchPreference(context)
                    .apply {
                        // Unlike the in-call settings, this one sets no show flag and no
                        // dependency.
                        d_2.r(this, "bluetoothAlwaysOn", this, R.string.bluetoothAlwaysOnTitle, this, R.string.bluetoothAlwaysOnSummaryChecked, this, R.string.bluetoothAlwaysOnSummaryNotChecked)
                        E(param.use)
                    }
            }
        }

        // Default
        map.addCategory { groupBuilder: CategoryBuilder ->
            groupBuilder.preference = PreferenceCategory(context).apply { z(c_2.u(this, R.string.default_sound_profile)) }

            groupBuilder.addSetting { build: SettingBuilder ->
                val param = configuration.defaultSoundProfile.volumeBoost
                build.param = param
                build.preference = SeekBarPreference(context)
                    .apply {
                        x("volumeBoost")
                        z(c_2.u(this, R.string.volumeBoostTitle))
                        y(c_2.u(this, R.string.volumeBoostSummary))
                        G()
                        F()
                        E(120)
                        H(param.use, true)
                    }
            }

            groupBuilder.addSetting { build: SettingBuilder ->
                val param = configuration.defaultSoundProfile.micSource
                build.param = param
                build.preference = ListPreference(context)
                    .apply {
                        x("micSource")
                        z(c_2.u(this, R.string.micSourceTitle))
                        y(c_2.u(this, R.string.micSourceSummary))
                        // The choices are given as pairs of a label resource and an Int, two
                        // entries here, with param.use passed alongside them. The headset category
                        // has no micSource setting.
                        c_2.L(this, context, param.use, R.string.mic_source_default to 0, R.string.voice_communication to 7)
                    }
            }

            groupBuilder.addSetting { build: SettingBuilder ->
                val param = configuration.defaultSoundProfile.playReadyTone
                build.param = param
                build.preference = SwitchPreference(context)
                    .apply {
                        d_2.r(this, "playReadyTone", this, R.string.playReadyTone, this, R.string.playReadyToneSummaryChecked, this, R.string.playReadyToneSummaryNotChecked)
                        E(param.use)
                    }
                // Both ready-tone switches name enablePushToReady as their dependency, a key that
                // is not set anywhere in this group.
                build.dependency = "enablePushToReady"
            }
        }

        map.addCategory { groupBuilder: CategoryBuilder ->
            groupBuilder.preference = PreferenceCategory(context).apply { z(c_2.u(this, R.string.headset_sound_profile)) }

            groupBuilder.addSetting { build: SettingBuilder ->
                val param = configuration.headsetSoundProfile.volumeBoost
                build.param = param
                build.preference = SeekBarPreference(context)
                    .apply {
                        // The headset keys carry a Headset suffix, so they differ from the default
                        // profile's volumeBoost and playReadyTone keys, while the title and
                        // summary strings are shared.
                        x("volumeBoostHeadset")
                        z(c_2.u(this, R.string.volumeBoostTitle))
                        y(c_2.u(this, R.string.volumeBoostSummary))
                        G()
                        F()
                        E(120)
                        H(param.use, true)
                    }
            }

            groupBuilder.addSetting { build: SettingBuilder ->
                val param = configuration.headsetSoundProfile.playReadyTone
                build.param = param
                build.preference = SwitchPreference(context)
                    .apply {
                        d_2.r(this, "playReadyToneHeadset", this, R.string.playReadyTone, this, R.string.playReadyToneSummaryChecked, this, R.string.playReadyToneSummaryNotChecked)
                        E(param.use)
                    }
                build.dependency = "enablePushToReady"
            }
        }

        // SatelliteCategory takes the configuration but not the fragment.
        map.addCategory(SatelliteCategory(context, configuration))
    }
}
