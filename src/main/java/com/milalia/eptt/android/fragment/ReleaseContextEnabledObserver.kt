/*
 * Casts the value to a nullable Boolean and reads viewLifecycleOwner, changing nothing.
 */
package com.milalia.eptt.android.fragment

import androidx.fragment.app.Fragment

internal class ReleaseContextEnabledObserver(private val fragment: Fragment) :
  (Any?) -> Unit {
  override fun invoke(it: Any?) {
    val enabled: Boolean? = it as Boolean?
    fragment.viewLifecycleOwner
  }
}
