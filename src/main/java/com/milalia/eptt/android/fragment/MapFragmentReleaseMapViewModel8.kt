/*
 * Callback for ErrorEvent that ignores the error details and only refreshes the fragment's chat
 * state.
 */
package com.milalia.eptt.android.fragment

import app.call.ErrorEvent

class MapFragmentReleaseMapViewModel8(private val fragment: MapFragment) : Function1<ErrorEvent, Unit> {
    override fun invoke(event: ErrorEvent) {
        fragment.refreshChatState()
    }
}
