/*
 * No-argument callback that resets the fragment's cluster manager controller every time it runs.
 */
package com.milalia.eptt.android.fragment

class MapFragmentMapContextChanged1(private val fragment: MapFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.clusterManagerController.reset()
    }
}
