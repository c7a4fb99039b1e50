/*
 * When run, hands drawOnMap a MapFragmentSetGeoButtonState111 built from the same fragment, bitmap
 * holder and button state, with true as the second argument.
 */
package com.milalia.eptt.android.fragment

import com.milalia.eptt.android.googlemap.viewmodel.MapViewModel.Listener.GeoButtonStateEnum
import kotlin.jvm.internal.Ref

class MapFragmentSetGeoButtonState11(
    private val fragment: MapFragment,
    private val bitmapsRef: Ref.ObjectRef<*>,
    private val state: GeoButtonStateEnum
) : Function0<Unit> {
    override fun invoke() {
        fragment.drawOnMap(MapFragmentSetGeoButtonState111(fragment, bitmapsRef, state), true)
    }
}
