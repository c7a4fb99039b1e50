/*
 * Pin factory for the ALL_CONTACTS refresh: builds a new MapPin whose participant takes a contact
 * entry's id as user id, plus its username, first and last names and presence. Entries of any
 * other type yield null, so no pin is produced for them.
 */
package com.milalia.eptt.android.googlemap.domain

import com.milalia.eptt.core.common.ContactList
import com.milalia.eptt.core.common.List

internal class MapUseCaseOnListData2(private val mapUseCase: com.milalia.eptt.android.googlemap.domain.MapUseCase) : Function1<List.Entry, MapPin?> {
    override fun invoke(entry: List.Entry): MapPin? {
        return if (entry is ContactList.Entry) {
            val pin = MapPin().apply {
                participant.apply {
                    userId = entry.id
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
