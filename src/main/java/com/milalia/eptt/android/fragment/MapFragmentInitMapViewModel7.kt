/*
 * Callback taking a MapContextEnum that ignores the value and asks the fragment to show its
 * no-locations toast.
 */
package com.milalia.eptt.android.fragment

import com.milalia.eptt.android.googlemap.domain.MapContextEnum

class MapFragmentInitMapViewModel7(private val fragment: MapFragment) : Function1<MapContextEnum, Unit> {
    override fun invoke(mce: MapContextEnum) {
        fragment.showNoLocationsToast()
    }
}
