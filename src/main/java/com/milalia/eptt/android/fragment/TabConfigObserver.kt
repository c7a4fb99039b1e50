/*
 * Rebuilds the tab layout from each non-null tab configuration map and logs its size; a null map
 * only logs a warning and leaves the layout unchanged.
 */
package com.milalia.eptt.android.fragment

import com.milalia.eptt.jcommon.Debugger

class TabConfigObserver(
    private val fragment: TabFragment
) : Function1<Map<*, *>?, Unit> {

    override fun invoke(tabConfig: Map<*, *>?) {
        if (tabConfig != null) {
            Debugger.i("TABFRG", "observeTabConfig : tabIconSize=${tabConfig.size}")
            fragment.setUpTabLayout(tabConfig)
        } else {
            Debugger.w("TABFRG", "observeTabConfig tabConfig is null")
        }
    }
}
