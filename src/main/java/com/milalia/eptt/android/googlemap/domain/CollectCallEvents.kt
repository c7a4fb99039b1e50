/*
 * Suspends while feeding each call event into a MapEventCollector built with 3.
 */
package com.milalia.eptt.android.googlemap.domain

internal suspend fun MapSdkObserverUseCase.collectCallEvents() {
    callEventListener.callEvents.collect(MapEventCollector(this, 3))
}
