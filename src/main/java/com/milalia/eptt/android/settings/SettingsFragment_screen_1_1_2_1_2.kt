/*
 * Builds the incoming-call preference category, titled from R.string.incomingCallTitle. The
 * missed-call endless-alert switch is its only setting.
 */
package com.milalia.eptt.android.settings

import android.content.Context
import androidx.preference.PreferenceCategory
import com.bumptech.glide.c_2
import com.renvetro.eptt.android.R
import com.milalia.eptt.core.common.Configuration
import preferences.CategoryBuilder

internal class SettingsFragment_screen_1_1_2_1_2(
        private val context: Context,
        private val configuration: Configuration
) : (CategoryBuilder) -> Unit {
    override fun invoke(builder: CategoryBuilder) {
        builder.preference = PreferenceCategory(context, null).apply {
            title = c_2.u(this, R.string.incomingCallTitle)
        }
        // The switch gets this category's context and configuration unchanged.
        builder.addSetting(MissedCallEndlessAlertSetting(context, configuration))
    }
}
