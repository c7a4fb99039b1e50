/*
 * After a call, sends the user to the compose view using the CallMessageEvent: participants start
 * an ad hoc chat, and a group id opens that group's channel entry. The two checks are independent,
 * so an event carrying both navigates twice, with the group navigation last.
 */
package com.milalia.eptt.android.fragment

import app.call.CallMessageEvent
import app.messaging.MessagingEvent
import app.viewstate.ComposeViewState
import com.milalia.eptt.android.util.messaging.MessagingDestination

class MessageListAfterCallObserver(
    private val fragment: TabFragment
) : Function1<CallMessageEvent, Unit> {

    override fun invoke(value: CallMessageEvent) {
        // navigate to chat tab after post-call
        if (!value.participants.isNullOrEmpty()) {
            fragment.orientationManager.navigate(
                ComposeViewState,
                sync = true,
                intent = with(value) { fragment.messageViewModel.setAdhocCallParticipants(participants) }
            )
        }

        // Skipped silently when the group lists are not loaded or have no entry for this id.
        value.groupId?.let { groupId ->
            fragment.channelListViewModel.groupLists.value?.getEntryByGid(groupId)?.let { item ->
                fragment.orientationManager.navigate(
                    ComposeViewState,
                    sync = true,
                    intent = fragment.messageViewModel.createEvent(
                        MessagingEvent(
                            MessagingDestination.GROUP_CHANNEL_LIST,
                            item
                        )
                    )
                )
            }
        }
    }
}
