/*
 * Float callback that ignores the value and refreshes the fragment's chat state.
 */
package com.milalia.eptt.android.fragment

class MapFragmentReleaseMapViewModel12(private val fragment: MapFragment) : Function1<Float, Unit> {
    override fun invoke(value: Float) {
        fragment.refreshChatState()
    }
}
