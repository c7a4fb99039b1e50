/*
 * Builds the settings screen when invoked with a PreferenceScreenBuilder. It first routes group
 * clicks to the fragment's groupClickHandler. Then, if the fragment has a context, it adds four
 * prebuilt groups followed by an inline group titled R.string.ninja. That inline group holds one
 * category with the network-type setting, the auto-call-tester setting and a crash entry whose
 * visibility is read from the fragment's ninja counter. Items reach the builder in the order
 * written here.
 */
package com.milalia.eptt.android.settings

import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import com.renvetro.eptt.android.R
import com.milalia.eptt.android.settings.dsl.PreferenceScreenBuilder
import com.milalia.eptt.core.common.Configuration
import com.milalia.eptt.jcommon.Debugger
import listeners.CrashAppListener
import app.state.NinjaCounterImpl

class SettingsScreen(private val fragment: SettingsFragment, private val configuration: Configuration) :
    (PreferenceScreenBuilder) -> Unit {
    override fun invoke(screen: PreferenceScreenBuilder) {
        // Set before anything else, so group clicks are routed even when no context is available
        // and no items are added.
        screen.onGroupClick = fragment::groupClickHandler
        // Every item below needs a Context to build its preferences; without one the screen stays
        // empty and only a warning is logged.
        fragment.context?.let { context ->        
            screen.addItem(SettingsFragment_screen_1_1_2_1(context, fragment, configuration))
            screen.addItem(DefaultSoundGroupSetup(context, configuration))
            screen.addItem(HeadsetSoundGroup(context, fragment, configuration))
            screen.addItem(AdvancedGroup(context, fragment, configuration))
            screen.addItem { with(it) {
                preference = Preference(context).apply {
                    setTitle(R.string.ninja)
                }
                addCategory { with(it) {
                    preference = PreferenceCategory(context)
                    addSetting(NetworkTypeSetting(context, fragment))
                    preference = PreferenceCategory(context)
                    addSetting(AutoCallTesterSetting(context, fragment))
                    setting {
                        // Hidden entry, only shown once the ninja counter reaches 6
                        show = (fragment.ninjaCounter as NinjaCounterImpl).count >= 6

                        preference = Preference(context).apply {
                            title = "Crash the App"
                            onPreferenceClickListener = CrashAppListener()
                        }
                    }
                } }
            } }
        } ?: Debugger.w("SF","context null")
    }
}
