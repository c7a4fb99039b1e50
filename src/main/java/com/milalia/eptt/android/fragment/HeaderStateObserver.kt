/*
 * Applies each HeaderState to the header TextViews, then refreshes the app switcher and the
 * landscape layout from configuration. The third TextView shows departName only when it differs
 * from customerName ignoring case. The app switcher item is updated from commonUseCase's
 * configuration, while the layout manager reads coreStateAccessor's configuration and passes true
 * when there is no lock-slider setting.
 */
package com.milalia.eptt.android.fragment

import android.widget.TextView
import androidx.core.view.isVisible
import app.ui2.HeaderState
import com.milalia.eptt.android.appswitcher.SettingDefinedAppSwitcher
import com.milalia.eptt.android.di.base.BaseFragment

class HeaderStateObserver(
    private val headerTitle: TextView,
    private val headerETC: TextView,
    private val fragment: TabFragment,
    private val headerCustomer: TextView
) : Function1<HeaderState, Unit> {

    override fun invoke(m: HeaderState) {
        headerTitle.text = m.displayName
        headerETC.text = m.customerName
        val departName = m.departName
        // Example: customer "North" with depart "north" hides the view; "North" with "South" shows
        // "South".
        if(!m.customerName.equals(departName, ignoreCase = true)) {
            headerCustomer.isVisible = true
            headerCustomer.text = departName
        }else{
            headerCustomer.isVisible = false
        }
        val sw = fragment
        val config = sw.tabViewModel.commonUseCase.getConfiguration()
        BaseFragment.updateAppSwitcherItem(sw.appSwitcherMenuItem, config)

        // The switcher selection runs only when both the configuration and its appSwitcher setting
        // exist.
        if (config != null) {
            val appSwitchPref = config.appSwitcher
            if (appSwitchPref != null) {
                val use = appSwitchPref.use
                val switcher = sw.tabViewModel.commonUseCase.switcher as SettingDefinedAppSwitcher
                switcher.select(use)
            }
        }

        // Handle the state changes in the Landscape Manager (with the sliding pane)
        sw.layoutManager.init(sw, !sw.orientationManager.isFixed, sw.coreStateAccessor.getConfiguration()?.lockSplitScreenSlider?.use ?: true)
    }
}
