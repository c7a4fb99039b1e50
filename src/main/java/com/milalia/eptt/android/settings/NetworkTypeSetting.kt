/*
 * Builds a list setting keyed networkType with three resource-to-Int choices, using the same
 * counter gate as AutoCallTesterSetting, and attaches a NetworkTypeChangeListener.
 */
package com.milalia.eptt.android.settings

import android.content.Context
import androidx.preference.ListPreference
import com.bumptech.glide.c_2
import com.renvetro.eptt.android.R
import listeners.NetworkTypeChangeListener
import preferences.SettingBuilder
import app.state.NinjaCounterImpl

class NetworkTypeSetting(
    private val context: Context,
    private val fragment: SettingsFragment,
) : (SettingBuilder) -> Unit {

    override fun invoke(build: SettingBuilder) {
        // Hidden until ninjaCounter's count reaches 6; the cast throws if ninjaCounter is not a
        // NinjaCounterImpl.
        build.show = (fragment.ninjaCounter as NinjaCounterImpl).count >= 6
        build.preference = ListPreference(context)
            .apply {
                x("networkType")
                z(c_2.u(this, R.string.network_title))
                v = false
                // No build.param is set, and a literal 2 is passed where the configuration-bound
                // lists pass param.use. That 2 equals the value paired with network_4g.
                c_2.L(this, context, 2, R.string.network_4g to 2, R.string.network_3g to 3, R.string.satellite to 7)
                // Each invoke creates a new listener instance, so builds never share one.
                e = NetworkTypeChangeListener()
            }
    }
}
