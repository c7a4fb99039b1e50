/*
 * Builds the satellite preference category, titled from R.string.satellite, which holds only the
 * push-to-ready switch.
 */
package com.milalia.eptt.android.settings

import android.content.Context
import androidx.preference.PreferenceCategory
import com.bumptech.glide.c_2
import com.renvetro.eptt.android.R
import com.milalia.eptt.core.common.Configuration
import preferences.CategoryBuilder

internal class SatelliteCategory(
    private val context: Context,
    private val configuration: Configuration
) : (CategoryBuilder) -> Unit {
    override fun invoke(builder: CategoryBuilder) {
        builder.preference = PreferenceCategory(context, null).apply {
            title = c_2.u(this, R.string.satellite)
        }
        // EnablePushToReadySetting sets no builder show flag, so even when its preference is
        // hidden this category's header is still built.
        builder.addSetting(EnablePushToReadySetting(context, configuration))
    }
}
