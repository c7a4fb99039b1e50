/*
 * Casts the emitted value to MapContextEnum, then only reads the fragment's viewLifecycleOwner;
 * nothing is updated.
 */
package com.milalia.eptt.android.fragment

import androidx.fragment.app.Fragment
import com.milalia.eptt.android.googlemap.domain.MapContextEnum

internal class ReleaseContextChangeObserver(private val fragment: Fragment) :
  (Any?) -> Unit {
  override fun invoke(it: Any?) {
    val mce = it as MapContextEnum
    fragment.viewLifecycleOwner
  }
}
