/*
 * Int callback that ignores the number and refreshes the fragment's chat state.
 */
package com.milalia.eptt.android.fragment

class MapFragmentReleaseMapViewModel4(private val fragment: MapFragment) : Function1<Int, Unit> {
    override fun invoke(integer: Int) {
        fragment.refreshChatState()
    }
}
