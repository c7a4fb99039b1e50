/*
 * Translates each received tab key with getTabIndexFor, then navigates the fragment there.
 */
package com.milalia.eptt.android.fragment

class TabNavigationObserver(
    private val fragment: TabFragment
) : Function1<Int, Unit> {

    override fun invoke(tabIndex: Int) {
        fragment.navigateToPosition(fragment.tabViewModel.getTabIndexFor(tabIndex))
    }
}
