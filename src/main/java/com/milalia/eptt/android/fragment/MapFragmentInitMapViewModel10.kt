/*
 * Shows the configuration layout for true and sets it to GONE for false.
 */
package com.milalia.eptt.android.fragment

import android.view.View

internal class MapFragmentInitMapViewModel10(val fragment: MapFragment) : (Boolean?) -> Unit {
  override fun invoke(it: Boolean?) {
    fragment.binding.configurationFragLayout.setVisibility(if (it!!) View.VISIBLE else View.GONE)
  }
}
