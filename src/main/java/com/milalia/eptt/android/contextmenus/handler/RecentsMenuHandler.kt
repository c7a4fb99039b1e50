/*
 * Handles the context menu of a recents (call history) row. The caller stores the chosen row in
 * the mutable selection fields, then calls contextMenuItemSelected with the menu item. Each menu
 * id does one of three things: it posts an action object to one of two ChangeTrackers, it opens a
 * block dialog through DialogUseCase, or it talks to the core manager of the bound chat service.
 * The companion's toRecipients turns an individual entry's participants into message receivers and
 * leaves out the local user.
 */
package com.milalia.eptt.android.contextmenus.handler

import app.calls.util.CallHistoryUtilsKt.isPrivateCall
import app.calls.util.CallHistoryUtilsKt.isGroupCall
import app.calls.util.CallHistoryUtilsKt.getParticipantUserId
import android.view.MenuItem

import app.calls.util.CallHistoryUtilsKt.getRemoteParticipant
import app.injection.ChatServiceConnection
import app.state.CallEntryPolicy
import app.state.CallManager
import app.state.CoreStateAccessor
import app.state.GroupActions
import app.ui.tunable.PlatformFlags
import tracking.ChangeTracker
import app.ui.GroupListListener
import listeners.RecentsListListener
import app.messaging3.UiMessageReceiver
import com.renvetro.eptt.android.R
import com.milalia.eptt.android.common.AbstractCallHistEntry
import com.milalia.eptt.android.common.IndividualCallHistEntry
import com.milalia.eptt.android.domain.ContactListUseCase
import com.milalia.eptt.android.domain.DialogUseCase
import com.milalia.eptt.android.domain.PlaybackUseCase
import com.milalia.eptt.core.common.ContactList
import com.milalia.eptt.core.common.DndState
import com.milalia.eptt.core.common.GroupList
import com.milalia.eptt.core.common.ListManagementResponse
import com.milalia.eptt.core.common.MessageReceiver
import com.milalia.eptt.jcommon.Debugger
import com.milalia.eptt.jcommon.lists.ListHelper

/**
 * Two constructor slots share the ContactListUseCase type and two share the GroupActions type; the
 * menu logic reads cluc and ucDialog's own contact list, while conctLUsc is exposed only through
 * contactListUseCase.
 */
class RecentsMenuHandler(
    val grpListUsc: GroupActions,
    val cuc: CoreStateAccessor,
    val callEntryPolicy: CallEntryPolicy?,
    val conctLUsc: ContactListUseCase,
    val cluc: ContactListUseCase,
    val playbackUseCase: PlaybackUseCase?,
    val gluc: GroupActions,
    val callManager: CallManager,
    val ucDialog: DialogUseCase,
    @JvmField val uiTunable: PlatformFlags,
) {
    /**
     * The selection fields must be set before contextMenuItemSelected runs, because most branches
     * read selectedEntry rather than the ce argument; when a field is null, its branches do
     * nothing.
     */
    @JvmField var selectedEntry: AbstractCallHistEntry? = null
    @JvmField var selectedGroup: GroupList.Entry? = null
    @JvmField var selectedContact: ContactList.Entry? = null

    /** The recents rows hand these to the menu as its policy, common state and playback. */
    @JvmField val historyUseCase = callEntryPolicy
    /**
     * These refer to the same objects as cuc and playbackUseCase under the names the rows use.
     */
    @JvmField val contactUseCase = cuc
    @JvmField val participantUseCase = playbackUseCase
    /**
     * actionTracker receives playback, delete, send-message and voice-call actions; resultTracker
     * receives map, default-callee and add-contact results.
     */
    val actionTracker = ChangeTracker<GroupListListener>()
    val resultTracker = ChangeTracker<RecentsListListener>()

    /** The contact list the menu actions look recipients up in. */
    val contactListUseCase: ContactListUseCase
        get() = conctLUsc

    /**
     * Instance shortcut that passes this handler to the companion function so it can read the
     * local user's configuration.
     */
    fun toRecipients(contactListUseCase: ContactListUseCase, selectedEntry: IndividualCallHistEntry?): Array<UiMessageReceiver>? =
        toRecipients(this, contactListUseCase, selectedEntry)

    /**
     * Only the playback branch uses ce; every other branch acts on the stored selection, or posts
     * without any entry.
     */
    fun contextMenuItemSelected(
        item: MenuItem,
        ce: AbstractCallHistEntry,
    ) {
        when (item.itemId) {
            R.id.playback -> {
                actionTracker.post(RecentsMenuAction1(ce))
            }

            R.id.delete_call -> {
                actionTracker.post(RecentsMenuAction2(this))
            }

            R.id.show_on_map -> {
                selectedEntry?.let {
                    resultTracker.post(RecentsMenuAction3(it, this))
                }
            }

            R.id.send_message -> {
                actionTracker.post(RecentsMenuAction4(this))
            }

            R.id.block_calls -> {
                selectedEntry?.let {
                    // A group entry is blocked through its group looked up by gid, and any other
                    // entry through the contact of its participant user id; a lookup that returns
                    // null shows no dialog.
                    if (isGroupCall(it)) {
                        val group = GroupActions.getGroupByGid(it.groupId)
                        if (group != null) {
                            ucDialog.showBlockGroupDialog(group, true)
                        }
                    } else {
                        val userId: Int = getParticipantUserId(it)
                        val contact = ucDialog.contactListUseCase.getContactEntry(userId)
                        if (contact != null) {
                            ucDialog.showBlockContactDialog(contact, true)
                        }
                    }
                }
            }

            R.id.unblock_calls -> {
                selectedEntry?.let {
                    if (isGroupCall(it)) {
                        val group = GroupActions.getGroupByGid(it.groupId) as GroupList.Entry
                        // The service core is read only while ChatServiceConnection reports bound;
                        // otherwise messageQueue is null and the DnD update is skipped silently.
                        val serviceCore = if (ChatServiceConnection.bound) ChatServiceConnection.serviceCore else null
                        val messageQueue = serviceCore?.service?.coreManager
                        messageQueue?.let {
                            // DnD off is sent only for a group the core manager still knows by
                            // both id and name.
                            if (it.groupExists(group.id, group.name)) {
                                // send dnd off now
                                it.onDndStateChanged(DndState(group, false))
                            }
                        }
                    } else {
                        // The contact path sends the DnD state through the ContactListUseCase
                        // companion rather than through the core manager.
                        val contact = cluc.getContactEntry(getParticipantUserId(it)) as ContactList.Entry
                        ContactListUseCase.sendDndState(contact)
                    }
                }
            }

            R.id.set_default_callee -> {
                Debugger.i(TAG, "set default callee handled")
                // An entry that is neither a group call nor a private call only logs the first
                // message and posts nothing.
                selectedEntry?.let {
                    if (isGroupCall(it)) {
                        Debugger.i(TAG, "set default callee group id=${it.groupId}")
                        resultTracker.post(RecentsMenuAction7a(it))
                    } else if (isPrivateCall(it)) {
                        Debugger.i(TAG, "set default callee contact id=${getParticipantUserId(it)}")
                        resultTracker.post(RecentsMenuAction7b(it))
                    }
                }
            }

            R.id.remove_default_callee -> {
                resultTracker.post(RecentsMenuAction8)
            }

            R.id.add_to_contact_list -> {
                // A temporary ContactList.Entry is built from the remote participant only to copy
                // its id and username into the list-management entry.
                selectedEntry?.let { callhistEntry ->
                    getRemoteParticipant(callhistEntry)?.let { participant ->
                        val entry = ContactList.Entry().apply {
                            id = participant.userId
                            username = participant.username
                        }
                        val serviceCore = if (ChatServiceConnection.bound) ChatServiceConnection.serviceCore else null
                        val messageQueue = serviceCore?.service?.coreManager
                        val conversationManager = messageQueue?.conversationManager
                        conversationManager?.sendListManagementEntry(ListManagementResponse.LmEntry().apply {
                            id = entry.id
                            name = entry.username
                        })
                        // This posts even when the service is unbound and nothing was sent, since
                        // a null conversationManager only skips the send.
                        resultTracker.post(RecentsMenuAction9)
                    }
                }
            }

            R.id.alert_call -> {
                selectedEntry?.let { callhistEntry ->
                    getRemoteParticipant(callhistEntry)?.let { participant ->
                        var contact = cluc.getContactEntry(participant.userId)
                        if (contact == null) {
                            contact = ContactList.Entry().apply {
                                id = participant.userId
                                username = participant.username
                            }
                        }
                        CallManager.originateContactCall(contact)
                    }
                }
            }

            R.id.voice_call -> {
                // The voice call reads selectedContact, not selectedEntry, and posts only when
                // that contact has a phone number.
                selectedContact?.let { contact ->
                    if (contact.phoneNumber != null) {
                        actionTracker.post(RecentsMenuAction11(contact))
                    }
                }
            }
        }
    }

    companion object {
        private const val TAG = "RMH"

        // Builds message receivers for all participants except the local user
        @JvmStatic
        fun toRecipients(
            rmc: RecentsMenuHandler,
            contactListUseCase: ContactListUseCase,
            selectedEntry: IndividualCallHistEntry?,
        ): Array<UiMessageReceiver>? {
            val receivers: MutableList<UiMessageReceiver> = ArrayList()
            selectedEntry?.let {
                for (participant in it.participants) {
                    // With no configuration the local uid falls back to -1, and the username falls
                    // back to null, before ListHelper compares each participant.
                    val localUid: Int = rmc.cuc.configuration?.userId ?: -1
                    val localUsername: String? = rmc.cuc.configuration?.username
                    if (!ListHelper.isSameUser(participant, localUid, localUsername)) {
                        // The first receiver argument is true when the participant has no contact
                        // entry; e.g. participants uid 5 (local), uid 7 (not a contact) and uid 9
                        // (a contact) give two receivers: (true, 7) and (false, 9).
                        receivers.add(
                            UiMessageReceiver(
                                contactListUseCase.getContactEntry(participant.userId) == null,
                                MessageReceiver(participant.userId, participant.username),
                            ),
                        )
                    }
                }
            }
            // An entry that is null, or whose only participant is the local user, gives null
            // rather than an empty array.
            return receivers.toTypedArray().takeIf { receivers.size > 0 }
        }
    }
}
