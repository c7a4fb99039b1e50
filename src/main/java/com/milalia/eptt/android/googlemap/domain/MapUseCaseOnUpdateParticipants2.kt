/*
 * Creates a new MapPin for a participant, holding a new Participant constructed from the given
 * one, with isEmergency then set from the source explicitly.
 */
package com.milalia.eptt.android.googlemap.domain

import com.milalia.eptt.core.common.Participant

internal class MapUseCaseOnUpdateParticipants2(private val mapUseCase: com.milalia.eptt.android.googlemap.domain.MapUseCase) : Function1<Participant, MapPin> {
    override fun invoke(participant: Participant): MapPin {
        return MapPin().apply {
            this.participant = Participant(participant).apply {
                isEmergency = participant.isEmergency
            }
        }
    }
}
