/*
 * Builds the permissions preference category, titled from R.string.permissions, and adds the
 * single permissions setting. The fragment is passed through so the setting can attach its click
 * handler.
 */
package com.milalia.eptt.android.settings

import android.content.Context
import androidx.preference.PreferenceCategory
import com.bumptech.glide.c_2
import com.renvetro.eptt.android.R
import preferences.CategoryBuilder

internal class PermissionsCategory(private val context: Context, private val fragment: SettingsFragment) : (CategoryBuilder) -> Unit {
    override fun invoke(builder: CategoryBuilder) {
        builder.preference = PreferenceCategory(context, null).apply {
            title = c_2.u(this, R.string.permissions)
        }
        builder.addSetting(PermissionsSetting(context, fragment))
    }
}
