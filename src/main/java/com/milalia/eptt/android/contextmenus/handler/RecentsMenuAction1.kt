/*
 * Wraps a call history entry as a listener action that reports that entry as the clicked item.
 */
package com.milalia.eptt.android.contextmenus.handler

import com.milalia.eptt.android.common.AbstractCallHistEntry
import app.ui.GroupListListener

class RecentsMenuAction1(private val entry: AbstractCallHistEntry) : (GroupListListener) -> Unit {
    override fun invoke(listener: GroupListListener) {
        listener.onItemClicked(entry)
    }
}
