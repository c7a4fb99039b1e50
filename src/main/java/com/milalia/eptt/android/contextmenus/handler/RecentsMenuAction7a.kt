/*
 * Sets the default callee on a RecentsListFragment listener from the stored entry's groupId, and
 * any other listener type makes the cast throw.
 */
package com.milalia.eptt.android.contextmenus.handler

import com.milalia.eptt.android.common.AbstractCallHistEntry
import com.milalia.eptt.android.fragment.RecentsListFragment
import listeners.RecentsListListener

class RecentsMenuAction7a(private val entry: AbstractCallHistEntry): (RecentsListListener) -> Unit {
    override fun invoke(listener: RecentsListListener) {
        val groupId = entry.groupId
        (listener as RecentsListFragment).setDefaultCalleeContact(groupId)
    }
}
