package com.milalia.eptt.android.googlemap.domain

import com.milalia.eptt.core.common.Participant

/**
 * Moves the talker pin to the user who holds the floor. MapSdkObserverUseCase keeps the map use case
 * as one and calls it on floor events; uid 0 means nobody talks.
 */
interface TalkerUpdateListener {
    fun updateTalkerPin(uid: Int, participant: Participant? = null, isSelf: Boolean = false)
}
