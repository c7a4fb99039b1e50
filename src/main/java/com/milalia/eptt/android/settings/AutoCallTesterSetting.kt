/*
 * Builds one plain preference titled from act_title, shown only once the fragment's ninja counter
 * reaches 6. Its click handler is a FragmentClickHandler bound to the settings fragment.
 */
package com.milalia.eptt.android.settings

import android.content.Context
import androidx.preference.Preference
import com.renvetro.eptt.android.R
import com.milalia.eptt.jcommon.Debugger
import app.settings.FragmentClickHandler
import preferences.SettingBuilder
import app.state.NinjaCounterImpl

class AutoCallTesterSetting(
    private val context: Context,
    private val fragment: SettingsFragment,
) : (SettingBuilder) -> Unit {

    override fun invoke(build: SettingBuilder) {
        // A count of 5 gives show=false and 6 gives true. The cast throws if ninjaCounter is any
        // other type.
        build.show = (fragment.ninjaCounter as NinjaCounterImpl).count >= 6
        Debugger.w("SF", "autoCallTester show=${build.show} activity=${fragment.P()}")
        build.preference = Preference(context)
            .apply {
                z(context.getString(R.string.act_title))
                // Inside apply, plain this is the Preference, so the qualified this is needed to
                // reach the setting's own fragment.
                f = FragmentClickHandler(this@AutoCallTesterSetting.fragment, 2)
            }
    }
}
