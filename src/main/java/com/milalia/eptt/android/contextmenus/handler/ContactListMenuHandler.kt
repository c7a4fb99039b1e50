/*
 * Builds the context menu for a contact and carries out the item the user picks, either directly
 * through a call, dialog or use case, or by posting an event object to listeners.
 * displayContextMenu must run first, because it stores the pressed contact and the other
 * selections that contextMenuSelected later reads. Favourite requests go out on favoriteActions,
 * and most other outcomes go out on actionQueue, so the listeners do the UI work.
 */
package com.milalia.eptt.android.contextmenus.handler

import android.view.ContextMenu
import android.view.MenuItem
import com.renvetro.eptt.android.R
import com.milalia.eptt.android.contextmenus.ContactListContextMenu
import com.milalia.eptt.android.domain.ContactListUseCase
import com.milalia.eptt.android.domain.DefaultCalleeUseCase
import com.milalia.eptt.android.domain.DialogUseCase
import com.milalia.eptt.android.domain.channels.ChannelListUseCase
import com.milalia.eptt.core.common.ContactList
import com.milalia.eptt.core.common.GroupList
import com.milalia.eptt.core.common.GroupMemberList
import com.milalia.eptt.core.common.Participant
import com.milalia.eptt.jcommon.Debugger
import app.state.CallManager
import app.state.CoreStateAccessor
import tracking.ChangeTracker
import app.ui.ContactFragmentListener
import app.ui.ContactListListener

class ContactListMenuHandler(
    val common: CoreStateAccessor,
    val contactListUseCase: ContactListUseCase,
    val channels: ChannelListUseCase,
    val defaultCallee: DefaultCalleeUseCase,
    val callManager: CallManager,
    val ucDialog: DialogUseCase,
) {
    /**
     * Only the set_favorite choice posts here.
     */
    val favoriteActions = ChangeTracker<ContactFragmentListener>()
    /**
     * Carries the display notice and most menu outcomes to contact list listeners.
     */
    val actionQueue = ChangeTracker<ContactListListener>()
    /**
     * Holds a default-constructed entry until displayContextMenu replaces it, so a selection
     * arriving before any display acts on this default entry.
     */
    var contact: ContactList.Entry = ContactList.Entry()
    /**
     * Assigned the caller's own list object, not a copy, so the remove_contact branch also grows
     * the list the caller passed in.
     */
    var otherSelections: ArrayList<ContactList.Entry> = arrayListOf()

    /**
     * Remembers the targets for the later selection, asks the shared builder which items apply to
     * this contact, selection, hidden and speaking state, and then fills the platform menu.
     */
    fun displayContextMenu(
        menu: ContextMenu,
        contact: ContactList.Entry,
        others: ArrayList<ContactList.Entry> = arrayListOf(),
        hidden: Boolean = false,
        speaking: Boolean = false,
    ) {
        Debugger.i("COLMH", "contact=${contact},others=${others.size}")

        this.contact = contact
        this.otherSelections = others

        val contextMenu = ContactListContextMenu.contactListMenu.build(
            common,
            callManager,
            defaultCallee,
            channels,
            contact,
            others,
            hidden,
            speaking,
        )
        // Only items flagged show are added. All of them share group 1 and order 0, so they appear
        // in the order the builder listed them.
        contextMenu.menus.filter { it.show }.forEach { menuItem ->
            menu.add(1, menuItem.id, 0, menuItem.title)
        }

        // Sent after the menu is filled, and with the contact just stored.
        actionQueue.notify(ContactListMenuHandlerDisplayUpdate(contact))
    }

    /**
     * Dispatches on the item id against the fields set by the last displayContextMenu call, and an
     * id matching no branch does nothing.
     */
    fun contextMenuSelected(item: MenuItem) {
        Debugger.i("COLMH", "contextMenuSelected itemTitle=${item.title} otherSelectionsSize=${otherSelections.size}")

        when {
            item.itemId == R.id.alert_call ->
                CallManager.originateContactCall(contact)
            item.itemId == R.id.block_calls -> {
                // An already blocked contact gets its DND state sent at once. Otherwise the dialog
                // opens, and the flag passed is always true in this branch.
                if (contact.blocked) {
                    ContactListUseCase.sendDndState(contact)
                } else ucDialog.showBlockContactDialog(contact, !contact.blocked)
            }
            item.itemId == R.id.send_message ->
                actionQueue.notify(ContactListMenuHandlerAddChanged(this))
            item.itemId == R.id.show_on_map ->
                actionQueue.notify(ContactListMenuHandlerAddSelected(this))
            // Adds the contact to otherSelections unless an entry with the same id is already
            // there, then asks listeners to replace their whole selection. selected is always a
            // ContactList.Entry, so the first branch decides: with ids [4, 7], contact 7 adds
            // nothing, and contact 9 gives [4, 7, 9].
            item.itemId == R.id.remove_contact -> {
                var found = false
                val selected: Any = contact
                for (contactEntry in otherSelections) {
                    val added = if (selected is ContactList.Entry) {
                        (contactEntry as ContactList.Entry).id == selected.id
                    } else if (selected is GroupList.Entry) {
                        (contactEntry as GroupList.Entry).id == selected.id
                    } else if (selected is GroupMemberList.Entry) {
                        (contactEntry as GroupMemberList.Entry).id == selected.id
                    } else if (selected is Participant)
                        (contactEntry as Participant).userId == selected.userId
                    else false

                    if (added) {
                        found = true
                        break
                    }
                }
                if (!found) otherSelections.add(contact)
                actionQueue.notify(ContactListMenuHandlerReplaceAll(this))
            }
            // The previous default is read before it is overwritten, so both the new and the old
            // default rows get redisplayed; if none is returned, only the new one is.
            item.itemId == R.id.set_default_callee -> {
                val prev = DefaultCalleeUseCase.getDefaultContact()
                defaultCallee.setDefaultCallee(contact)
                actionQueue.notify(ContactListMenuHandlerRedisplayUpdate(contact))
                if (prev != null) {
                    actionQueue.notify(ContactListMenuHandlerRedisplayUpdate(prev))
                }
            }
            // Clearing redisplays only the current contact, whether or not it was the default.
            item.itemId == R.id.remove_default_callee -> {
                defaultCallee.setDefaultCallee(null)
                actionQueue.notify(ContactListMenuHandlerRedisplayUpdate(contact))
            }
            item.itemId == R.id.set_to_channel_list ->
                channels.setOnChannelList(contact)
            item.itemId == R.id.unset_to_channel_list ->
                channels.removeFromChannelList(contact, true)
            item.itemId == R.id.contact_info ->
                actionQueue.notify(ContactListMenuHandlerRemove(this))
            item.itemId == R.id.set_favorite -> {
                favoriteActions.notify(ContactListMenuHandlerFavorite(this))
            }
            item.itemId == R.id.voice_call ->
                actionQueue.notify(ContactListMenuHandlerAdd(this))
        }
    }
}
