/*
 * Builds the PTT preference category, titled from R.string.ptt, which holds only the
 * disable-soft-PTT switch.
 */
package com.milalia.eptt.android.settings

import android.content.Context
import androidx.preference.PreferenceCategory
import com.bumptech.glide.c_2
import com.renvetro.eptt.android.R
import com.milalia.eptt.core.common.Configuration
import preferences.CategoryBuilder

internal class SettingsFragment_screen_1_1_2_1_3(
        private val context: Context,
        private val fragment: SettingsFragment,
        private val configuration: Configuration
) : (CategoryBuilder) -> Unit {
    override fun invoke(builder: CategoryBuilder) {
        builder.preference = PreferenceCategory(context, null).apply {
            title = c_2.u(this, R.string.ptt)
        }
        // The fragment is passed on because DisableSoftPttSetting reads fragment.uiTunables to
        // decide whether it is shown.
        builder.addSetting(DisableSoftPttSetting(context, fragment, configuration))
    }
}
