/*
 * Collects the chat event flow and the location event flow into MapEventHandler instances built
 * with this use case and kinds 0 and 1; each call suspends while its flow is being collected.
 */
package com.milalia.eptt.android.googlemap.domain

internal suspend fun MapUseCase.collectEschatEvents() {
    eschatEventListener.eventFlow.collect(MapEventHandler(this, 0))
}

internal suspend fun MapUseCase.collectLocationManagerEvents() {
    locationManagerEventListener.locationEvents.collect(MapEventHandler(this, 1))
}
