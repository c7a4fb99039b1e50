/*
 * Rebuilds the toolbar title on each tab title change, combining the new name with the view
 * model's current subtitle.
 */
package com.milalia.eptt.android.fragment

import com.milalia.eptt.jcommon.Debugger

/**
 * Update top-level toolbar title
 */
internal class TabTitleObserver(private val fragment: TabFragment) : Function1<String, Unit> {
    override fun invoke(name: String) {
        try {
            fragment.run {
                Debugger.i("TABFRG", "tabTitle=$name")
                // A missing subtitle value makes the cast throw, and the catch below only logs it,
                // so the old title stays.
                val fullTitle = buildTitle(
                    title = name,
                    subtitle = tabViewModel.tabSubtitle.value as String
                )
                tabBinder.toolbar.title = fullTitle
            }
        } catch (e: Exception) {
            Debugger.w("TABFRG", "tabTitleEvent exception", e)
        }
    }
}
