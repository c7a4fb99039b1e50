/*
 * Fills the user-interface category by giving the builder a titled PreferenceCategory as its own
 * entry. It then adds two settings, both built from the same fragment, configuration and context.
 */
package com.milalia.eptt.android.settings

import android.content.Context
import androidx.preference.PreferenceCategory
import com.bumptech.glide.c_2
import com.renvetro.eptt.android.R
import com.milalia.eptt.core.common.Configuration
import preferences.CategoryBuilder

internal class SettingsFragment_screen_1_1_2_1_4(
    val context: Context,
    val fragment: SettingsFragment,
    val configuration: Configuration
) : Function1<CategoryBuilder, Unit> {
    override fun invoke(root: CategoryBuilder) {
        root.preference =
            PreferenceCategory(context).apply {
                title =
                    c_2.u(this, R.string.userInterfaceTitle)
            }
        // These setting constructors take the fragment first and the context last, an argument
        // order unlike that of the category builders.
        root.addSetting(AllowedScreenOrientationSetting(fragment, configuration, context))
        root.addSetting(LockSplitScreenSetting(fragment, configuration, context))
    }
}
