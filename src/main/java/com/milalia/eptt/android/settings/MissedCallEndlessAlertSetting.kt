/*
 * Builds the switch for configuration.missedCallEndlessAlert. It assigns the param and a
 * SwitchPreference whose starting checked state copies the parameter's use flag.
 */
package com.milalia.eptt.android.settings

import android.content.Context
import androidx.preference.SwitchPreference
import com.bumptech.glide.d_2
import com.renvetro.eptt.android.R
import com.milalia.eptt.core.common.Configuration
import preferences.SettingBuilder

internal class MissedCallEndlessAlertSetting(
    private val context: Context,
    private val configuration: Configuration
) : (SettingBuilder) -> Unit {
    override fun invoke(setting: SettingBuilder) = setting.run {
        param = configuration.missedCallEndlessAlert
        // No show is assigned, so visibility falls to whatever SettingBuilder uses when show is
        // left untouched.
        preference = SwitchPreference(context, null).apply {
            d_2.r(
                this, "missedCallEndlessAlert", this, R.string.missedCallEndlessAlertTitle,
                this, R.string.missedCallEndlessAlertSummaryChecked,
                this, R.string.missedCallEndlessAlertScreenSummaryNotChecked
            )
            isChecked = configuration.missedCallEndlessAlert.use
        }
    }
}
