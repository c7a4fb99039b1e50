/*
 * Maps the received tab key through getTabIndexFor and navigates the fragment to the resulting
 * position.
 */
package com.milalia.eptt.android.fragment

class TabNavigationFallbackObserver(
    private val fragment: TabFragment
) : Function1<Int, Unit> {

    override fun invoke(tabIndex: Int) {
        fragment.navigateToPosition(fragment.tabViewModel.getTabIndexFor(tabIndex))
    }
}
