/*
 * Updates an existing group member pin in place from a group member entry, copying presence,
 * username and names while leaving the user id as it was. Entries of any other type leave the pin
 * unchanged.
 */
package com.milalia.eptt.android.googlemap.domain

import com.milalia.eptt.core.common.GroupMemberList
import com.milalia.eptt.core.common.List

internal class MapUseCaseOnListData4(private val mapUseCase: com.milalia.eptt.android.googlemap.domain.MapUseCase) : Function2<MapPin, List.Entry, Unit> {
    override fun invoke(pin: MapPin, entry: List.Entry) {
        if (entry is GroupMemberList.Entry) {
            pin.participant.apply {
                state = entry.presence
                name = entry.username
                firstName = entry.firstName
                lastName = entry.lastName
            }
        }
    }
}
