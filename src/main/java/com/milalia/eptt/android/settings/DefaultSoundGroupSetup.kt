/*
 * Builds the default sound profile section of the settings tree. invoke fills a GroupBuilder with
 * an entry preference and one category. That category is filled by a run of setting objects, each
 * built from the same context and configuration, plus one inline switch for the taken tone. The
 * values shown are read from configuration.defaultSoundProfile when invoke runs, so the screen
 * reflects the configuration as it was at build time.
 */
package com.milalia.eptt.android.settings

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.SwitchPreference
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import com.renvetro.eptt.android.R
import com.milalia.eptt.core.common.Configuration
import preferences.GroupBuilder

class DefaultSoundGroupSetup(
    private val context: Context,
    private val configuration: Configuration
) : (GroupBuilder) -> Unit {

    /**
     * Each call creates new Preference objects, so running it again builds a fresh set rather than
     * reusing earlier ones.
     */
    override operator fun invoke(groupBuilder: GroupBuilder) {
        with(groupBuilder) {
            // This outer preference is the group's entry, under the key defaultSound; the category
            // header below reuses the same title resource.
            preference = Preference(context).apply {
                key = "defaultSound"
                title = c_2.u(this, R.string.default_sound_profile)
                icon = ContextCompat.getDrawable(context, R.drawable.ic_sound_settings)
            }
            // Inside with(it), the bare names preference, addSetting and setting resolve against
            // the category builder before the group builder. So this preference becomes the
            // category header and does not replace the group entry set above.
            addCategory { with(it) {
                preference = PreferenceCategory(context).apply {
                    title = c_2.u(this, R.string.default_sound_profile)
                }
                // Settings are added in the order written, and the inline taken-tone switch comes
                // right after the seventh of these objects.
                addSetting(SettingsFragment_screen_1_1_2_2_2_2(context, configuration))
                addSetting(SettingsFragment_screen_1_1_2_2_2_3(context, configuration))
                addSetting(SettingsFragment_screen_1_1_2_2_2_4(context, configuration))
                addSetting(SettingsFragment_screen_1_1_2_2_2_5(context, configuration))
                addSetting(SettingsFragment_screen_1_1_2_2_2_6(context, configuration))
                addSetting(SettingsFragment_screen_1_1_2_2_2_7(context, configuration))
                addSetting(SettingsFragment_screen_1_1_2_2_2_8(context, configuration))
                setting {
                    // param binds this inline setting to the same configuration entry whose use
                    // value seeds the switch below.
                    param = configuration.defaultSoundProfile.playTakenTone
                    preference = SwitchPreference(context).apply {
                        d_2.r(
                            this,
                            "playTakenTone",
                            this,
                            R.string.playTakenToneTitle,
                            this,
                            R.string.playTakenToneSummaryChecked,
                            this,
                            R.string.playTakenToneSummaryNotChecked
                        )
                        // The switch state is copied from use once, when invoke runs, so later
                        // changes to the profile do not move it until the tree is rebuilt.
                        isChecked = configuration.defaultSoundProfile.playTakenTone.use
                    }
                }
                addSetting(SettingsFragment_screen_1_1_2_2_2_10(context, configuration))
                addSetting(SettingsFragment_screen_1_1_2_2_2_11(context, configuration))
                addSetting(SettingsFragment_screen_1_1_2_2_2_12(context, configuration))
                addSetting(SettingsFragment_screen_1_1_2_2_2_13(context, configuration))
                addSetting(SettingsFragment_screen_1_1_2_2_2_14(context, configuration))
                addSetting(SettingsFragment_screen_1_1_2_2_2_15(context, configuration))
                addSetting(SettingsFragment_screen_1_1_2_2_2_16(context, configuration))
            } }
        }
    }
}
