/*
 * Builds the PTT settings category with two entries: a clickable preference for the PTT button and
 * a switch that blocks PTT start while the app is in the background. The first entry is bound to
 * the headset sound profile's headsetType but holds no value of its own; its clicks go to a
 * FragmentClickHandler built with this fragment. The switch takes both its checked state and its
 * visibility from its configuration parameter.
 */
package com.milalia.eptt.android.settings

import android.content.Context
import androidx.preference.Preference
import androidx.preference.PreferenceCategory
import androidx.preference.SwitchPreference
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import com.renvetro.eptt.android.R
import com.milalia.eptt.core.common.Configuration
import preferences.CategoryBuilder
import app.settings.FragmentClickHandler

internal class PttCategory(
    private val context: Context,
    private val configuration: Configuration,
    private val fragment: SettingsFragment,
) : (CategoryBuilder) -> Unit {
    override fun invoke(categoryBuilder: CategoryBuilder) {
        val pttCategory = PreferenceCategory(context).apply {
            title = c_2.u(this, R.string.ptt)
        }

        categoryBuilder.preference = pttCategory

        categoryBuilder.setting {
            param = configuration.headsetSoundProfile.headsetType
            preference = Preference(context).apply {
                key = "pttButton"
                title = c_2.u(this, R.string.pttButtonTitle)
                summary = c_2.u(this, R.string.pttButtonSummary)
                onPreferenceClickListener = FragmentClickHandler(this@PttCategory.fragment, 0)
            }
        }

        categoryBuilder.setting {
            param = configuration.blockPttStartWhenInBackground
            preference = SwitchPreference(context).apply {
                d_2.r(
                    this,
                    "blockPttStartWhenInBackground",
                    this,
                    R.string.blockPttStartWhenInBackgroundTitle,
                    this,
                    R.string.blockPttStartWhenInBackgroundSummaryChecked,
                    this,
                    R.string.blockPttStartWhenInBackgroundSummaryNotChecked,
                )
                isChecked = configuration.blockPttStartWhenInBackground.use
                // Visibility follows the parameter's show flag, so the switch stays in the
                // category even while it is hidden.
                isVisible = configuration.blockPttStartWhenInBackground.show
            }
        }
    }
}
