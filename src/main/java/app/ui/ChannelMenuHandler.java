/*
 * Builds a channel's context menu and carries out the item the user picks. populateMenu asks the
 * shared channel menu builder for candidate items, keeps the visible ones and adds them with their
 * ids; onContextItemSelected later matches the picked id against resource ids and either calls the
 * injected use cases directly or forwards to listener. The listener is set from outside after
 * construction and may stay null, in which case forwarded actions are skipped.
 */
package app.ui;

import android.view.ContextMenu;
import android.view.MenuItem;

import app.call.ChannelItem2;
import app.logging.Logger2;
import functions.ChannelListMenuBuilder;
import contextmenu.ESChatContextMenu;
import app.state.CoreStateAccessor;

import com.renvetro.eptt.android.R;
import com.milalia.eptt.android.contextmenus.ChannelListContextMenu;
import com.milalia.eptt.android.domain.ContactListUseCase;
import com.milalia.eptt.android.domain.DefaultCalleeUseCase;
import com.milalia.eptt.android.domain.DialogUseCase;
import com.milalia.eptt.android.domain.channels.ChannelListUseCase;
import com.milalia.eptt.core.common.ContactList;
import com.milalia.eptt.core.common.GroupList;
import com.milalia.eptt.core.common.List;
import com.milalia.eptt.jcommon.Debugger;

import java.util.ArrayList;

public final class ChannelMenuHandler {
    public final ChannelListUseCase channelsListUseCase;
    public final CoreStateAccessor common;
    public final ContactListUseCase contactListUseCase;
    public final DefaultCalleeUseCase defaultCalleeUseCase;
    public final DialogUseCase dialogUseCase;
    /**
     * Receives the six forwarded actions; while null those items do nothing, though dialog,
     * default-callee and channel-list items still run.
     */
    public ChannelActionListener listener;

    public ChannelMenuHandler(CoreStateAccessor common, DefaultCalleeUseCase defaultCalleeUseCase, ContactListUseCase contactListUseCase, ChannelListUseCase channelsListUseCase, DialogUseCase dialogUseCase) {
        com.google.gson.internal.bind.a_2.k("common", common);
        com.google.gson.internal.bind.a_2.k("defaultCalleeUseCase", defaultCalleeUseCase);
        com.google.gson.internal.bind.a_2.k("contactListUseCase", contactListUseCase);
        com.google.gson.internal.bind.a_2.k("channelsListUseCase", channelsListUseCase);
        com.google.gson.internal.bind.a_2.k("dialogUseCase", dialogUseCase);
        this.common = common;
        this.defaultCalleeUseCase = defaultCalleeUseCase;
        this.contactListUseCase = contactListUseCase;
        this.channelsListUseCase = channelsListUseCase;
        this.dialogUseCase = dialogUseCase;
    }

    /**
     * A channel being deleted gets no items at all; otherwise the shown items are added in the
     * builder's order to menu group 2 with order 0, each id becoming the MenuItem id that
     * onContextItemSelected compares.
     */
    public final void populateMenu(ContextMenu menu, ChannelItem2 channel, boolean z) {
        com.google.gson.internal.bind.a_2.k("menu", menu);
        com.google.gson.internal.bind.a_2.k("channel", channel);
        if (channel.deleting) {
            return;
        }
        ChannelListMenuBuilder menuBuilder = ChannelListContextMenu.channelListMenu;
        // The flag z is passed to the builder unchanged, boxed as a Boolean.
        Iterable items = menuBuilder.build(this.common, this.defaultCalleeUseCase, channel, Boolean.valueOf(z)).menus;
        ArrayList<ESChatContextMenu> list = new ArrayList<>();
        for (Object obj : items) {
            ESChatContextMenu it = (ESChatContextMenu) obj;
            if (it.show) {
                list.add(it);
            }
        }
        for (ESChatContextMenu it2 : list) {
            menu.add(2, it2.id, 0, it2.title);
        }
    }

    public final void onContextItemSelected(MenuItem menuItem, ChannelItem2 channel) {
        com.google.gson.internal.bind.a_2.k("menuItem", menuItem);
        com.google.gson.internal.bind.a_2.k("channel", channel);
        // Logs whether a listener is attached, the item title and the channel id before acting, so
        // a dropped forwarded action can be traced.
        StringBuilder log = new StringBuilder("onContextItemSelected listener=");
        log.append(this.listener != null);
        log.append(",menu=");
        log.append((Object) menuItem.getTitle());
        log.append(",channel=");
        GroupList.Entry entry = channel.entry;
        log.append(entry.id);
        Debugger.i("CHLMH", log.toString());
        int itemId = menuItem.getItemId();
        // An id that matches none of these branches is logged above and otherwise ignored.
        if (itemId == R.id.acknowledge_emergency) {
            ChannelActionListener listener = this.listener;
            if (listener != null) {
                listener.onAcknowledgeEmergency(channel);
            }
        } else if (itemId == R.id.delete_channel) {
            // Deletion and removal go through confirmation dialogs instead of acting here.
            this.dialogUseCase.showConfirmChannelDeleteDialog(channel);
        } else if (itemId == R.id.disable_rx_channel) {
            ChannelActionListener listener2 = this.listener;
            if (listener2 != null) {
                listener2.onDisableRxChannel(channel);
            }
        } else if (itemId == R.id.enable_rx_channel) {
            ChannelActionListener listener3 = this.listener;
            if (listener3 != null) {
                listener3.onEnableRxChannel(channel);
            }
        } else if (itemId == R.id.nav_to_in_call) {
            ChannelActionListener listener4 = this.listener;
            if (listener4 != null) {
                listener4.onNavToInCall(channel);
            }
        } else if (itemId == R.id.remove_channel) {
            this.dialogUseCase.showConfirmChannelRemovalDialog(channel);
        } else if (itemId == R.id.remove_default_callee) {
            // Clears the default callee whichever channel the menu was opened on.
            this.defaultCalleeUseCase.setDefaultCallee(null);
        } else if (itemId == R.id.send_channel_message) {
            ChannelActionListener listener5 = this.listener;
            if (listener5 != null) {
                listener5.onSendChannelMessage(channel);
            }
        } else if (itemId == R.id.set_default_callee) {
            // Entries whose groupType is 6 are resolved to a contact by uid through
            // contactListUseCase; every other entry becomes the callee itself.
            boolean isContact = entry.groupType == 6;
            List.Entry defContact = null;
            if (!isContact) {
                Logger2.log(new StringBuilder("set default callee to group "), entry.id, "CHLMH");
                defContact = entry;
            } else {
                Logger2.log(new StringBuilder("set default callee to contact "), entry.uid, "CHLMH");
                List.Entry contact = this.contactListUseCase.getContactEntry(entry.uid);
                defContact = contact;
            }
            // Only the contact lookup can yield null here; the default callee is then left as it
            // was and a warning is logged.
            if (defContact != null) {
                this.defaultCalleeUseCase.setDefaultCallee(defContact);
            } else {
                Debugger.w("CHLMH", "unable to set default callee " + defContact);
            }
        } else if (itemId == R.id.show_on_map) {
            ChannelActionListener listener6 = this.listener;
            if (listener6 != null) {
                listener6.onShowOnMap(channel);
            }
        } else if (itemId == R.id.unset_to_channel_list) {
            // Example: uid 42 while the default callee has id 42 sets isDefaultCallee; the contact
            // is removed if found, the default callee is cleared, and transmit is released if it
            // targeted uid 42.
            int uid = entry.uid;
            ChannelListUseCase channels = this.channelsListUseCase;
            DefaultCalleeUseCase defaultCallee = channels.getDefaultCalleeUseCase();
            List.Entry current = DefaultCalleeUseCase.getDefaultCallee();
            // Captured before removeFromChannelList runs, so the check uses the default callee as
            // it stood when the item was picked.
            boolean isDefaultCallee = current != null && current.id == uid;
            Debugger.i("CHLUC", "removeFromChannelList contact=" + uid + ",dc=" + isDefaultCallee);
            ContactList.Entry contactEntry = channels.getContacts().getContactEntry(uid);
            // A uid with no contact entry skips the removal but still goes through the
            // default-callee and transmit checks below.
            if (contactEntry != null) {
                channels.removeFromChannelList(contactEntry, true);
            }
            if (isDefaultCallee) {
                defaultCallee.setDefaultCallee(null);
            }
            // Release the transmit selection when it pointed at the removed contact.
            ChannelItem2 txChannel = channels.getTxChannel();
            GroupList.Entry txEntry;
            if (txChannel != null && (txEntry = txChannel.entry) != null && txEntry.uid == uid) {
                channels.releaseTx(ChannelListUseCase.TxSelectionType.USER, "removing contact from channel list");
            }
        }
    }
}
