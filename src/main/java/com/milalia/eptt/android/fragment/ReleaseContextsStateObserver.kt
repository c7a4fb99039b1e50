/*
 * Casts the value to a nullable ContextsStateEvent and reads viewLifecycleOwner; unlike
 * ContextsStateObserver, it styles no buttons.
 */
package com.milalia.eptt.android.fragment

import androidx.fragment.app.Fragment
import app.map.state.ContextsStateEvent

internal class ReleaseContextsStateObserver(private val fragment: Fragment) :
  (Any?) -> Unit {
  override fun invoke(it: Any?) {
    val c: ContextsStateEvent? = it as ContextsStateEvent?
    fragment.viewLifecycleOwner

  }
}
