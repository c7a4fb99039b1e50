/*
 * Suspends while feeding each call manager event into a MapEventCollector built with 2.
 */
package com.milalia.eptt.android.googlemap.domain

internal suspend fun MapSdkObserverUseCase.collectCallManagerEvents() {
    callManagerEventListener.eventFlow.collect(MapEventCollector(this, 2))
}
