/*
 * Collects the same eschat flow as collectEvents, but through a MapEventCollector built with 1.
 */
package com.milalia.eptt.android.googlemap.domain

internal suspend fun MapSdkObserverUseCase.collectEventsAlt() {
    eschatEventListener.eventFlow.collect(MapEventCollector(this, 1))
}
