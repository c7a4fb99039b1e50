/*
 * Passes the handler's selected group and the recipients of its selected entry, derived only for
 * an individual call entry, to the listener's onGroupsUpdated.
 */
package com.milalia.eptt.android.contextmenus.handler

import com.milalia.eptt.android.common.IndividualCallHistEntry
import app.ui.GroupListListener

class RecentsMenuAction4(private val handler: RecentsMenuHandler): (GroupListListener) -> Unit {
    override fun invoke(listener: GroupListListener) {
        val recipients = handler.toRecipients(handler.contactListUseCase, handler.selectedEntry as? IndividualCallHistEntry)
        val group = handler.selectedGroup
        listener.onGroupsUpdated(recipients, group)
    }
}
