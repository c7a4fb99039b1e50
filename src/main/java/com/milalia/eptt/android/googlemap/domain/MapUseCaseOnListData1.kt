/*
 * Wraps MapUseCase.updatePinFromContactListEntry as the two-argument updater that refreshPins
 * takes for existing ALL_CONTACTS pins.
 */
package com.milalia.eptt.android.googlemap.domain

import com.milalia.eptt.core.common.List

internal class MapUseCaseOnListData1(private val mapUseCase: com.milalia.eptt.android.googlemap.domain.MapUseCase) : Function2<MapPin, List.Entry, Unit> {
    override fun invoke(pin: MapPin, entry: List.Entry) {
        mapUseCase.updatePinFromContactListEntry(pin, entry)
    }
}
