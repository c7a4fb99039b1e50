/*
 * Builds the push-to-ready switch bound to configuration.enablePushToReady. It sets the
 * preference's visibility directly instead of assigning the builder's show flag.
 */
package com.milalia.eptt.android.settings

import android.content.Context
import androidx.preference.SwitchPreference
import com.bumptech.glide.d_2
import com.renvetro.eptt.android.R
import com.milalia.eptt.core.common.Configuration
import preferences.SettingBuilder

internal class EnablePushToReadySetting(
    private val context: Context,
    private val configuration: Configuration
) : (SettingBuilder) -> Unit {
    override fun invoke(setting: SettingBuilder) = setting.run {
        param = configuration.enablePushToReady
        // No show is assigned on the builder here. Hiding is done through isVisible on the
        // preference below.
        preference = SwitchPreference(context, null).apply {
            d_2.r(
                this, "enablePushToReady", this, R.string.enablePushToReady,
                this, R.string.enablePushToReadySummaryChecked, this, R.string.enablePushToReadySummaryNotChecked
            )
            isChecked = configuration.enablePushToReady.use
            // The preference is hidden when enablePushToReady.show is false, though it is still
            // created and handed to the builder.
            isVisible = configuration.enablePushToReady.show
        }
    }
}
