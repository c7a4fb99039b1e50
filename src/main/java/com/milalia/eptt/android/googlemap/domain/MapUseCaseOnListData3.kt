/*
 * Same updater as for ALL_CONTACTS, used in the CONTACTS refresh to update each existing pin
 * through updatePinFromContactListEntry.
 */
package com.milalia.eptt.android.googlemap.domain

import com.milalia.eptt.core.common.List

internal class MapUseCaseOnListData3(private val mapUseCase: com.milalia.eptt.android.googlemap.domain.MapUseCase) : Function2<MapPin, List.Entry, Unit> {
    override fun invoke(pin: MapPin, entry: List.Entry) {
        mapUseCase.updatePinFromContactListEntry(pin, entry)
    }
}
