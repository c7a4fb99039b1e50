/*
 * Builds the top-level "general" group. It first assigns the group's own Preference (key
 * "general", a localized title and an icon) to the builder. It then attaches three category
 * builders one after another, each given the shared context and configuration.
 */
package com.milalia.eptt.android.settings

import android.content.Context
import androidx.preference.Preference
import com.renvetro.eptt.android.R
import com.milalia.eptt.core.common.Configuration
import app.compat.DrawableLoader
import preferences.GroupBuilder
import com.bumptech.glide.c_2

internal class SettingsFragment_screen_1_1_2_1(
    val context: Context,
    val fragment: SettingsFragment,
    val configuration: Configuration
) : Function1<GroupBuilder, Unit> {
    override fun invoke(root: GroupBuilder) {
        root.preference =
            Preference(context).apply {
                key = "general"
                title =
                    c_2.u(this, R.string.general)
                icon = DrawableLoader.getDrawable(context, R.drawable.ic_baseline_app_settings_alt_24)
            }
        // Unlike the two categories after it, this category builder gets no fragment, only the
        // context and configuration.
        root.addCategory(SettingsFragment_screen_1_1_2_1_2(context, configuration))
        root.addCategory(SettingsFragment_screen_1_1_2_1_3(context, fragment, configuration))
        root.addCategory(SettingsFragment_screen_1_1_2_1_4(context, fragment, configuration))
    }
}
