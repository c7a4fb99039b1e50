/*
 * Suspends while feeding each eschat event into a MapEventCollector built with 0.
 */
package com.milalia.eptt.android.googlemap.domain

internal suspend fun MapSdkObserverUseCase.collectEvents() {
    eschatEventListener.eventFlow.collect(MapEventCollector(this, 0))
}
