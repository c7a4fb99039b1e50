/*
 * Pin factory for group member refreshes: builds a new MapPin from a group member entry, taking
 * the user id from entry.userId rather than entry.id as the contact factory does, plus username,
 * names and presence. Any other entry type yields null.
 */
package com.milalia.eptt.android.googlemap.domain

import com.milalia.eptt.core.common.GroupMemberList
import com.milalia.eptt.core.common.List

internal class MapUseCaseOnListData5(private val mapUseCase: com.milalia.eptt.android.googlemap.domain.MapUseCase) : Function1<List.Entry, MapPin?> {
    override fun invoke(entry: List.Entry): MapPin? {
        return if (entry is GroupMemberList.Entry) {
            val pin = MapPin().apply {
                participant.apply {
                    userId = entry.userId
                    name = entry.username
                    firstName = entry.firstName
                    lastName = entry.lastName
                    state = entry.presence
                }
            }
            pin
        } else {
            null
        }
    }
}
