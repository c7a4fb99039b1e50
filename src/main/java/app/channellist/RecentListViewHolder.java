/*
 * Binds one recent-call row to its RecentListAdapter and handles the row's click, long-click,
 * focus and context-menu events. The click, long-click and context-menu handlers first fetch the
 * row's entry through getItemAtPosition, which yields null for an out-of-range index, and then do
 * nothing. Building the context menu fills the fragment's RecentsMenuHandler selection fields
 * (entry, group, contact) before asking RecentsContextMenu for the items. getDisplayName derives
 * the row title from the entry kind. When an entry has no participants, both paths look it up by
 * id in the bound service's recents manager, reached through the static ChatServiceConnection
 * state.
 */
package app.channellist;

import android.content.Context;
import android.view.ContextMenu;
import android.view.View;

import androidx.recyclerview.widget.h_2;

import app.call.RecentCallEntry;
import app.calls.util.CallHistoryUtilsKt;
import app.databinding.CallLogItemBindingBase;
import app.injection.ChatServiceConnection;
import app.snackbar.events.SelfUser;
import app.state.GroupActions;

import com.google.gson.internal.bind.a_2;
import com.renvetro.eptt.android.R;
import com.milalia.eptt.android.common.AbstractCallHistEntry;
import com.milalia.eptt.android.common.GroupCallHistEntry;
import com.milalia.eptt.android.common.IndividualCallHistEntry;
import com.milalia.eptt.android.common.ui.ParticipantNames;
import com.milalia.eptt.android.contextmenus.RecentsContextMenu;
import com.milalia.eptt.android.contextmenus.handler.RecentsMenuHandler;
import com.milalia.eptt.android.di.base.BaseRecentListFragment;
import com.milalia.eptt.android.domain.ContactListUseCase;
import com.milalia.eptt.android.domain.RecentListUseCase;
import app.state.CallEntryPolicy;
import com.milalia.eptt.android.service.PttService;
import com.milalia.eptt.android.service.LocalBinder;
import com.milalia.eptt.core.common.CallHistEntry;
import com.milalia.eptt.core.common.Configuration;
import com.milalia.eptt.core.common.ContactList;
import com.milalia.eptt.core.common.GroupList;
import com.milalia.eptt.jcommon.lists.ListHelper;

import contextmenu.ContextMenus;
import contextmenu.ESChatContextMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class RecentListViewHolder extends h_2
        implements View.OnCreateContextMenuListener, View.OnClickListener, View.OnLongClickListener,
        View.OnFocusChangeListener {
    /**
     * Handlers read the adapter's items, listener and use cases, and write its highlightedEntry.
     * The listener is cast to BaseRecentListFragment in several places, so a listener of any other
     * type makes those casts throw ClassCastException.
     */
    public final RecentListAdapter adapter;
    public final CallLogItemBindingBase recentBinding;
    /**
     * Stays -1 unless something outside this class assigns it; onFocusChange forwards whatever
     * value it holds to listener.seekTo.
     */
    public long itemId;

    /**
     * Registers this holder as all four listeners on the root view, so one instance handles every
     * event for its row.
     */
    public RecentListViewHolder(RecentListAdapter adapter, CallLogItemBindingBase recentBinding) {
        super(recentBinding.getRoot());
        this.adapter = adapter;
        View view = recentBinding.getRoot();
        this.recentBinding = recentBinding;
        itemId = -1;
        view.setOnClickListener(this);
        view.setOnCreateContextMenuListener(this);
        view.setOnLongClickListener(this);
        view.setOnFocusChangeListener(this);
    }

    @Override
    public final void onClick(View v) {
        a_2.k("view", v);
        RecentCallEntry recentCallEntry = getItemAtPosition();
        // Selection is toggled with the entry and the index from d(); a row whose index is out of
        // range is ignored.
        if (recentCallEntry != null) adapter.toggleSelection(recentCallEntry, d());
    }

    @Override
    public final boolean onLongClick(View v) {
        a_2.k("v", v);
        RecentCallEntry recentCallEntry = getItemAtPosition();
        // Returning false leaves the long click unconsumed, so the view still goes on to open its
        // context menu, which onCreateContextMenu then builds.
        if (recentCallEntry != null) adapter.highlightedEntry = recentCallEntry.entry;
        return false;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Only gaining focus triggers a seek; losing focus does nothing.
        if (hasFocus) {
            adapter.listener.seekTo(itemId);
        }
    }

    /**
     * Returns null instead of throwing when the index is negative or past the end, for example -1
     * or exactly items.size(); d() is called a second time for the lookup itself.
     */
    public final RecentCallEntry getItemAtPosition() {
        int index = d();
        if (index >= 0 && index < adapter.items.size()) {
            return adapter.items.get(d());
        } else {
            return null;
        }
    }

    @Override
    public final void onCreateContextMenu(ContextMenu contextMenu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        if (contextMenu == null) return;
        RecentCallEntry itemAtPosition = getItemAtPosition();
        if (itemAtPosition == null) return;
        // Requires the adapter's listener to be a BaseRecentListFragment, since the menu handler
        // comes from it.
        BaseRecentListFragment fragment = (BaseRecentListFragment) this.adapter.listener;
        AbstractCallHistEntry entry = itemAtPosition.entry;
        a_2.k("item", entry);
        RecentsMenuHandler menuHandler = fragment.getMenuHandler();
        AbstractCallHistEntry selectedEntry = entry;
        // An entry without participants is replaced by the full record found by id; if the service
        // is unbound, the binder is null, or the core or recents manager is missing, selectedEntry
        // ends up null.
        if (entry.participants == null) {
            long id = entry.id;
            CallEntryPolicy historyUseCase = menuHandler.historyUseCase;
            // Throws NullPointerException when historyUseCase is null; the returned class is
            // discarded.
            historyUseCase.getClass();
            AbstractCallHistEntry abstractCallHistEntry = null;
            if (ChatServiceConnection.bound) {
                LocalBinder localBinder = ChatServiceConnection.serviceCore;
                if (localBinder != null) {
                    PttService coreManager = localBinder.service.coreManager;
                    if (coreManager != null && coreManager.recentsManager != null) {
                        abstractCallHistEntry = coreManager.recentsManager.findRecentCall(id);
                    }
                }
            }
            selectedEntry = abstractCallHistEntry;
        }
        // The group and contact steps below read the entry back from the handler, so this
        // assignment must come first; it may store null.
        menuHandler.selectedEntry = selectedEntry;

        ContactListUseCase contactListUseCase = menuHandler.getContactListUseCase();
        // Only individual calls go through contact resolution, and only when both configuration
        // and contact list are available.
        if (selectedEntry != null && (selectedEntry instanceof IndividualCallHistEntry)) {
            CallHistEntry individualCall = (IndividualCallHistEntry) selectedEntry;
            Configuration configuration = menuHandler.contactUseCase.getConfiguration();
            ContactList contactList = contactListUseCase.getContactList();
            // Resolves the contacts of the call; the results are not used here
            if (configuration != null && contactList != null) {
                ArrayList<ContactList.Entry> contacts = new ArrayList<>();
                int userId = configuration.userId;
                String username = configuration.username;
                ContactList.Entry[] contactEntries;
                // A negative own userId skips the participant scan and leaves contactEntries null.
                if (userId >= 0) {
                    List<CallHistEntry.Participant> participants = individualCall.participants;
                    // With participants, every participant other than the current user that has a
                    // contact is collected; with none, only the originator is tried.
                    if (participants != null && participants.size() != 0) {
                        for (CallHistEntry.Participant participant : individualCall.participants) {
                            if (!ListHelper.isSameUser(participant, userId, username)) {
                                ContactList.Entry contact = ListHelper.getContact(contactList, participant.userId,
                                        participant.username);
                                if (contact != null) contacts.add(contact);
                            }
                        }
                    } else {
                        CallHistEntry.Participant originator = individualCall.originator;
                        if (originator != null && !ListHelper.isSameUser(originator.userId, originator.username,
                                userId, username)) {
                            ContactList.Entry contact = ListHelper.getContact(contactList, originator.userId,
                                    originator.username);
                            if (contact != null) contacts.add(contact);
                        }
                    }
                    // An empty result becomes null so the fallback below runs, for example when
                    // every participant is the current user.
                    if (contacts.size() > 0) {
                        contactEntries = contacts.toArray(new ContactList.Entry[0]);
                    } else {
                        contactEntries = null;
                    }
                } else {
                    contactEntries = null;
                }
                // Fallback: for calls not mobile-originated the originator is looked up if valid;
                // for mobile-originated calls the first non-null participant with a userId other
                // than our own is looked up, but only when there are exactly two participants.
                if (contactEntries == null) {
                    if (!individualCall.mobileOriginated) {
                        CallHistEntry.Participant originator = individualCall.originator;
                        if (originator != null && ListHelper.isValidUser(originator.userId, originator.username)) {
                            ListHelper.getContact(contactList, originator.userId, originator.username);
                        }
                    } else {
                        List<CallHistEntry.Participant> participants = individualCall.participants;
                        if (participants != null && participants.size() == 2) {
                            for (CallHistEntry.Participant participant : individualCall.participants) {
                                if (participant != null) {
                                    int participantUserId = participant.userId;
                                    if (participantUserId != configuration.userId) {
                                        ListHelper.getContact(contactList, participantUserId, participant.username);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        AbstractCallHistEntry abstractCallHistEntry2 = menuHandler.selectedEntry;
        GroupList.Entry selectedGroup = null;
        // Group entries are mapped to their group by gid; any other kind stores null, clearing the
        // previous selection.
        if (abstractCallHistEntry2 != null && (abstractCallHistEntry2 instanceof GroupCallHistEntry)) {
            int groupId = abstractCallHistEntry2.groupId;
            selectedGroup = GroupActions.getGroupByGid(groupId);
        }
        menuHandler.selectedGroup = selectedGroup;

        AbstractCallHistEntry abstractCallHistEntry3 = menuHandler.selectedEntry;

        ContactList.Entry contactEntry2 = null;
        // A contact is chosen only for a private call with exactly two participants, looked up by
        // the participant user id from CallHistoryUtilsKt; in every other case selectedContact is
        // reset to null.
        if (abstractCallHistEntry3 != null) {
            if (CallHistoryUtilsKt.isPrivateCall(abstractCallHistEntry3)) {
                boolean hasTwoParticipants = CallHistoryUtilsKt.hasTwoParticipants(abstractCallHistEntry3);
                if (hasTwoParticipants) {
                    int userId = CallHistoryUtilsKt.getParticipantUserId(abstractCallHistEntry3);
                    contactEntry2 = contactListUseCase.getContactEntry(userId);
                    if (contactEntry2 == null) contactEntry2 = null;
                }
            }
        }
        menuHandler.selectedContact = contactEntry2;

        // The menu is built from the row's own entry, not the resolved selectedEntry; a phone
        // number is passed only when a contact was found.
        ContextMenus m = RecentsContextMenu.recentsListMenu.createMenus(
                entry,
                menuHandler.selectedGroup,
                menuHandler.historyUseCase,
                menuHandler.contactUseCase,
                menuHandler.participantUseCase,
                menuHandler.uiTunable,
                contactEntry2 != null ? contactEntry2.phoneNumber : null);

        // All items are added under this one group id.
        int groupId = 4;
        ArrayList arrayList = new ArrayList();
        // Items whose show flag is false are dropped; the rest are added in list order with order
        // 0, each with its own id and title.
        for (Object next : m.menus) {
            if (((ESChatContextMenu) next).show) arrayList.add(next);
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ESChatContextMenu eSChatContextMenu = (ESChatContextMenu) it.next();
            contextMenu.add(groupId, eSChatContextMenu.id, 0, eSChatContextMenu.title);
        }
    }

    /**
     * Resolves the localized unknown label through the row's context; used as the fallback title.
     */
    public final String getUnknownName() {
        String string = recentBinding.getRoot().getContext().getString(R.string.unknown);
        a_2.j("recentBinding.getRoot().conte…tString(R.string.unknown)", string);
        return string;
    }

    /**
     * Chooses the row title by entry kind: the other party's contact name for a two-party call
     * with a known contact, the group name for group calls, a participant or ad hoc count label
     * for mobile-originated calls, the originator's name otherwise, and an empty string for any
     * other kind.
     */
    public final String getDisplayName(AbstractCallHistEntry abstractCallHistEntry) {
        boolean isIndividualCall = false;
        String str = null;
        if (abstractCallHistEntry instanceof IndividualCallHistEntry) isIndividualCall = true;
        RecentListAdapter recentListAdapter = this.adapter;
        // Multi-party individual calls that lack participants fetch them from the service before
        // naming.
        if (isIndividualCall && abstractCallHistEntry.participantCount > 1) {
            int i2 = abstractCallHistEntry.participants == null ? 1 : 0;
            if (i2 != 0) {
                PlayerControls playerControls = recentListAdapter.listener;
                RecentListUseCase useCase =
                        ((BaseRecentListFragment) playerControls).getRecentListViewModel().useCase;
                long j2 = abstractCallHistEntry.id;
                useCase.getClass();
                CallHistEntry recentCall = null;
                if (ChatServiceConnection.bound) {
                    LocalBinder localBinder = ChatServiceConnection.serviceCore;
                    if (localBinder != null) {
                        PttService coreManager = localBinder.service.coreManager;
                        if (coreManager != null && coreManager.recentsManager != null) {
                            recentCall = coreManager.recentsManager.findRecentCall(j2);
                        }
                    }
                }
                // Writes the result back onto the entry, so a successful lookup is not repeated on
                // later binds; a failed one leaves participants null and is retried next time.
                abstractCallHistEntry.participants = recentCall != null ? recentCall.participants : null;
            }
        }
        // Two-party call with a group member: name the other participant from the contacts
        if (isIndividualCall && CallHistoryUtilsKt.hasTwoParticipants(abstractCallHistEntry) &&
                recentListAdapter.groupUseCase.hasContact(CallHistoryUtilsKt.getParticipantUserId(abstractCallHistEntry))) {
            // Takes the first participant whose userId differs from the fragment's selfUserId and
            // names them from the contact list.
            List<CallHistEntry.Participant> arrayList = abstractCallHistEntry.participants;
            if (arrayList != null) {
                Iterator<CallHistEntry.Participant> it = arrayList.iterator();
                CallHistEntry.Participant participant2 = null;
                while (it.hasNext()) {
                    CallHistEntry.Participant participant = it.next();
                    BaseRecentListFragment fragment = (BaseRecentListFragment) recentListAdapter.listener;
                    int i3 = participant.userId;
                    if (i3 != fragment.getUserInfo().selfUserId) {
                        participant2 = participant;
                        break;
                    }
                }
                if (participant2 != null) {
                    ContactList.Entry contactEntry = recentListAdapter.contactUseCase.getContactEntry(participant2.userId);
                    str = ParticipantNames.contactDisplayName(contactEntry, false);
                }
            }
            // For example, a null participants list, or a list where every participant is the
            // current user, yields the unknown label.
            if (str == null) return getUnknownName();
            return str;
        } else {
            SelfUser user = ((BaseRecentListFragment) recentListAdapter.listener).getUserInfo();
            Context context = recentBinding.getRoot().getContext();
            a_2.j("recentBinding.getRoot().context", context);
            // Group calls show the stored group name unchanged.
            if (abstractCallHistEntry instanceof GroupCallHistEntry) {
                String str2 = ((GroupCallHistEntry) abstractCallHistEntry).groupName;
                a_2.j("e.groupName", str2);
                return str2;
            } else if (isIndividualCall) {
                StringBuilder sb = new StringBuilder();
                IndividualCallHistEntry individualCallHistEntry = (IndividualCallHistEntry) abstractCallHistEntry;
                List<CallHistEntry.Participant> list = individualCallHistEntry.participants;
                // Mobile-originated calls with two or more participants: a list of exactly two
                // names the other party; any other list shows a count of the other participants.
                if (individualCallHistEntry.mobileOriginated && individualCallHistEntry.participantCount >= 2) {
                    if (list != null && list.size() == 2) {
                        CallHistEntry.Participant nextParticipant = null;
                        for (CallHistEntry.Participant p : list) {
                            if (p != null && p.userId != user.selfUserId) {
                                nextParticipant = p;
                                break;
                            }
                        }

                        // If both participants are null or the current user, sb stays empty and
                        // the title is an empty string.
                        if (nextParticipant != null) {
                            String username = nextParticipant.username;
                            String firstName = nextParticipant.firstName;
                            String lastName = nextParticipant.lastName;
                            String joinNames = ParticipantNames.joinNames(username, firstName, lastName);
                            sb = new StringBuilder(joinNames);
                        }
                    } else {
                        // The count excludes ourselves: participantCount 4 gives 3 and uses the
                        // plural adhocNames pattern; participantCount 2 with a list that is not of
                        // size 2 gives 1 and the singular adhocName.
                        int i4 = individualCallHistEntry.participantCount - 1;
                        int i5 = R.string.adhocName;
                        if (i4 > 1) {
                            i5 = R.string.adhocNames;
                        }

                        String string = context.getString(i5);
                        a_2.j("ctx.getString(if (size >… else R.string.adhocName)", string);
                        StringBuilder sb2 = new StringBuilder();
                        // The pattern is formatted with the count as its only argument, for
                        // example 3.
                        String format = String.format(string, Arrays.copyOf(new Object[]{Integer.valueOf(i4)}, 1));
                        a_2.j("format(format, *args)", format);
                        sb2.append(format);
                        sb = new StringBuilder(sb2.toString());
                    }
                } else {
                    // Calls that are not mobile-originated, or have fewer than two participants,
                    // show the originator's joined names, or the unknown label when there is no
                    // originator or no username.
                    CallHistEntry.Participant participant3 = individualCallHistEntry.originator;
                    String username;
                    String str18;
                    if (participant3 != null && (username = participant3.username) != null) {
                        str18 = ParticipantNames.joinNames(username, participant3.firstName, participant3.lastName);
                    } else {
                        str18 = context.getString(R.string.unknown);
                        a_2.j("ctx.getString(\n         …                        )", str18);
                    }
                    sb = new StringBuilder(str18);
                }
                String sb3 = sb.toString();
                a_2.j("name.toString()", sb3);
                return sb3;
            } else {
                // Entries that are neither group nor individual calls get an empty title.
                return "";
            }
        }
    }
}
