/*
 * Ignores the flag's value and sets the default view to the tab index mapped from 4.
 */
package com.milalia.eptt.android.fragment

class RecentListAfterCallObserver(
    private val fragment: TabFragment
) : Function1<Boolean, Unit> {

    override fun invoke(shouldNavigate: Boolean) {
        fragment.setDefaultView(fragment.tabViewModel.getTabIndexFor(4))
    }
}
