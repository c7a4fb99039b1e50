package com.milalia.eptt.android.settings

import android.content.Context
import androidx.preference.Preference
import com.bumptech.glide.c_2
import com.renvetro.eptt.android.R
import com.milalia.eptt.jcommon.Debugger
import app.settings.FragmentClickHandler
import preferences.SettingBuilder

/**
 * Builds an always-visible permissions entry that logs fragment.P() on each invoke. Clicks go to a
 * FragmentClickHandler made from the fragment and the value 1.
 */
internal class PermissionsSetting(private val context: Context, private val fragment: SettingsFragment) : (SettingBuilder) -> Unit {
    override fun invoke(setting: SettingBuilder) = setting.run {
        show = true
        Debugger.w("SF", "permissions activity=${fragment.P()}")
        preference = Preference(context, null).apply {
            title = c_2.u(this, R.string.permissions)
            // The qualified this@PermissionsSetting is needed because inside apply a bare this
            // would be the Preference.
            onPreferenceClickListener = FragmentClickHandler(this@PermissionsSetting.fragment, 1)
        }
    }
}
