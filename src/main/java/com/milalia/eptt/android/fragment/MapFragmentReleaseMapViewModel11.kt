/*
 * Callback for MapConfigStateEvent that ignores the event's content and just refreshes the
 * fragment's chat state.
 */
package com.milalia.eptt.android.fragment

import app.map.state.MapConfigStateEvent

class MapFragmentReleaseMapViewModel11(private val fragment: MapFragment) : Function1<MapConfigStateEvent, Unit> {
    override fun invoke(event: MapConfigStateEvent) {
        fragment.refreshChatState()
    }
}
