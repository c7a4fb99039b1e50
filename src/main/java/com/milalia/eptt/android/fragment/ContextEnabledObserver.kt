/*
 * Reacts to an enabled-flag change by reapplying the controller's current context through
 * updateContext.
 */
package com.milalia.eptt.android.fragment

internal class ContextEnabledObserver(private val fragment: MapContextsFragment) :
  (Any?) -> Unit {
  override fun invoke(it: Any?) {
    val enabled: Boolean? = it as Boolean?
    fragment.updateContext(fragment.mapViewModel.controller.context)
  }
}
