/*
 * Builds the DND preference category and registers the silent-mode and vibrate-mode switches under
 * it, both from the same context and configuration.
 */
package com.milalia.eptt.android.settings

import android.content.Context
import androidx.preference.PreferenceCategory
import com.bumptech.glide.c_2
import com.renvetro.eptt.android.R
import com.milalia.eptt.core.common.Configuration
import preferences.CategoryBuilder

internal class DndCategory(
    private val context: Context,
    private val configuration: Configuration
) : (CategoryBuilder) -> Unit {
    override fun invoke(builder: CategoryBuilder) {
        builder.preference = PreferenceCategory(context, null).apply {
            title = c_2.u(this, R.string.dnd)
        }
        // The silent switch is added before the vibrate switch. Each one has its own show test, so
        // the category can end up with none, one or both.
        builder.addSetting(ActivateDndInSilentSetting(context, configuration))
        builder.addSetting(ActivateDndInVibrateSetting(context, configuration))
    }
}
