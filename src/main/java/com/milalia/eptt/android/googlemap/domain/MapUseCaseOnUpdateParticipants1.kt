/*
 * Replaces a pin's participant with a new Participant constructed from the given one, then sets
 * isEmergency from the source explicitly.
 */
package com.milalia.eptt.android.googlemap.domain

import com.milalia.eptt.core.common.Participant

internal class MapUseCaseOnUpdateParticipants1(private val mapUseCase: com.milalia.eptt.android.googlemap.domain.MapUseCase) : Function2<MapPin, Participant, Unit> {
    override fun invoke(pin: MapPin, participant: Participant) {
        pin.participant = Participant(participant).apply {
            isEmergency = participant.isEmergency
        }
    }
}
