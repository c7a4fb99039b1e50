/*
 * Casts each emitted value to MapContextEnum and hands it to the fragment's updateContext.
 */
package com.milalia.eptt.android.fragment

import com.milalia.eptt.android.googlemap.domain.MapContextEnum

internal class ContextChangeObserver(private val fragment: MapContextsFragment) : (Any?) -> Unit {
  override fun invoke(it: Any?) {
    val mce = it as MapContextEnum
    fragment.updateContext(mce)
  }
}
