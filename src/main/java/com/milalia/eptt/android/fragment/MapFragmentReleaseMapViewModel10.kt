/*
 * Boolean callback that discards its argument and refreshes the fragment's chat state.
 */
package com.milalia.eptt.android.fragment

class MapFragmentReleaseMapViewModel10(private val fragment: MapFragment) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        fragment.refreshChatState()
    }
}
