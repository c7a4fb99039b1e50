/*
 * Boolean callback that shows the contexts layout on true and sets it to GONE on false, so it
 * takes no space.
 */
package com.milalia.eptt.android.fragment

import android.view.View

class MapFragmentInitMapViewModel9(private val fragment: MapFragment) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
         fragment.binding.contextsFragLayout.visibility = if (value) View.VISIBLE else View.GONE
    }
}
