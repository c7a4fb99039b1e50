/*
 * Shows a call history entry on the RecentsListFragment map, marking the handler's selected group
 * for a group call and otherwise pinning the contacts found for the entry's recipients.
 */
package com.milalia.eptt.android.contextmenus.handler

import app.calls.util.CallHistoryUtilsKt.isGroupCall
import com.milalia.eptt.android.common.AbstractCallHistEntry
import com.milalia.eptt.android.common.IndividualCallHistEntry
import com.milalia.eptt.android.fragment.RecentsListFragment
import listeners.RecentsListListener

class RecentsMenuAction3(private val entry: AbstractCallHistEntry, private val handler: RecentsMenuHandler) :
    (RecentsListListener) -> Unit {
    override fun invoke(listener: RecentsListListener) {
        // Recipients are derived only for an IndividualCallHistEntry, and any other entry passes
        // null.
        val recipients = handler.toRecipients(handler.contactListUseCase, entry as? IndividualCallHistEntry)
        val group = handler.selectedGroup
        (listener as RecentsListFragment).let { recentListFragment ->
            recentListFragment.tabViewModel.userInfoQueue.postValue(3)
            if (isGroupCall(entry)) {
                // Throws if the handler holds no selected group when the entry is a group call.
                recentListFragment.mapViewModel.onGroupSelected(group!!)
            } else {
                // A null recipient list yields an empty pin list, and recipients whose uid matches
                // no contact are dropped.
                val entries = recipients.orEmpty().mapNotNull {
                    recentListFragment.recentListViewModel.contactListUseCase.getContactEntry(it.messageReceiver.uid)
                }.toCollection(ArrayList())
                recentListFragment.mapViewModel.showContactPins(entries)
            }
        }
    }
}
