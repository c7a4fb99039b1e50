/*
 * Callback for ViewState updates that ignores the new state and refreshes the fragment's chat
 * state.
 */
package com.milalia.eptt.android.fragment

import com.milalia.eptt.android.viewState.ViewState

class MapFragmentReleaseMapViewModel18(private val fragment: MapFragment) : Function1<ViewState, Unit> {
    override fun invoke(state: ViewState) {
        fragment.refreshChatState()
    }
}
