/*
 * Passes each call manager listener event to obtainEvent; run suspends until collection ends.
 */
package com.milalia.eptt.android.domain.emergency

class ChannelEventCollector(private val useCase: EmergencyUseCase) {

    suspend fun run() {
        useCase.callManagerEventListener.eventFlow.collect(useCase::obtainEvent)
    }
}
