/*
 * Restyles the fragment's four context buttons from a ContextsStateEvent, one event flag per
 * button.
 */
package com.milalia.eptt.android.fragment

import app.map.state.ContextsStateEvent

internal class ContextsStateObserver(private val fragment: MapContextsFragment) : (Any?) -> Unit {
  override fun invoke(it: Any?) {
    var c: ContextsStateEvent? = it as ContextsStateEvent?
    c = c ?: MapContextsFragment.DEFAULT_MCE_STATE
    val binding = fragment.binding
    fragment.styleContextButton(binding.allContactsButton, c.allContacts)
    fragment.styleContextButton(binding.inCallButton, c.currentSelectedTxCall)
    fragment.styleContextButton(binding.selectedContactsButton, c.contacts)
    fragment.styleContextButton(binding.selectedGroupButton, c.group)
  }
}
