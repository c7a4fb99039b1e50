/*
 * Holds the contact-list filter state and reads contacts from the bound service core. Every
 * service access goes through the static ChatServiceConnection, and a call reaches the core only
 * when the connection is bound and both its service core and coreManager are non-null; otherwise
 * getters return null and commands do nothing. The filter state is a filter type plus a trimmed
 * filter string. matchesFilter decides from the filter type whether an entry passes, judged by
 * whether the entry has a network. The constructor launches a coroutine on this scope, and
 * contactsFlow is a shared flow that carries ContactList values.
 */
package com.milalia.eptt.android.domain;

import builders.AlertUtils;

import app.call.ContactItem;
import app.channellist.SortComparator;
import collections.CollectionUtils;
import app.calls.util.ContactEntryUtilsKt;
import app.coroutine.CoroutineScope;
import app.coroutine.Dispatchers;
import kotlin.coroutines.CoroutineContext;
import com.milalia.eptt.android.sdklisteners.ESChatEventListener;
import app.injection.ChatServiceConnection;
import app.keystore.Logger2;
import app.snackbar.Dispatcher;
import state.ContactListProvider;
import app.state.ExpiringTask;
import app.state.ContactStateListener;
import state.FilterTypeMappings;

import com.milalia.eptt.android.service.LocalBinder;
import com.milalia.eptt.android.service.PttService;
import com.milalia.eptt.core.common.ContactList;
import com.milalia.eptt.core.common.DndState;
import com.milalia.eptt.jcommon.Debugger;

import java.util.ArrayList;
import kotlin.text.StringsKt;

public final class ContactListUseCase implements CoroutineScope, ContactListProvider {

    public final ESChatEventListener eventListener;

    /**
     * Handed to the bound core's session collection by cancelJob.
     */
    public ExpiringTask callState;
    public ContactStateListener filterListener;
    public String filterString;
    /**
     * Starts as ALL_CONTACTS; matchesFilter maps it to a case number on each call.
     */
    public FilterType filterType;

    public boolean groupsLoaded;
    public boolean contactsLoaded;
    /**
     * Built once in the constructor from a placeholder entry whose username is "--DIVIDER" and
     * whose id is -1.
     */
    public final ContactItem dividerItem;

    /**
     * Cleared whenever the filter string changes, so matches built for an older string are not
     * kept.
     */
    public ArrayList<ContactItem> filteredEntries;

    public final kotlinx.coroutines.flow.f_2<ContactList> contactsFlow;

    public ContactListUseCase(ESChatEventListener eventListener) {
        com.google.gson.internal.bind.a_2.k("eschatEventListener", eventListener);
        this.filterType = FilterType.ALL_CONTACTS;
        this.eventListener = eventListener;
        ContactList.Entry divider = new ContactList.Entry();
        divider.username = "--DIVIDER";
        divider.id = -1;
        // The constructor launches its coroutine only after this and the remaining fields are set,
        // so the coroutine never sees them unset.
        this.dividerItem = new ContactItem(divider, false, true, 14);
        this.filteredEntries = new ArrayList<>();
        this.contactsFlow = com.bumptech.glide.f_2.mutableSharedFlow(0, null, 7);
        AlertUtils.launch(this, null, null, new ContactListUseCase$1(this, null), 3);
    }

    /**
     * Hands callState to the session collection of the bound core; nothing happens when the
     * service is unbound or its core is missing.
     */
    public final void cancelJob() {
        ChatServiceConnection connection = ChatServiceConnection.instance;
        if (ChatServiceConnection.bound) {
            LocalBinder serviceCore = ChatServiceConnection.serviceCore;
            if (serviceCore != null) {
                PttService core = serviceCore.service.coreManager;
                if (core != null) {
                    Dispatcher sessionCollection = core.sessionCollection;
                    com.google.gson.internal.bind.a_2.j("util", sessionCollection);
                    sessionCollection.forwardMessage(this.callState);
                }
            }
        }
    }

    /**
     * Sends the core a DndState built from the entry and false. The state is dropped without
     * notice when no core is bound.
     */
    public static void sendDndState(ContactList.Entry entry) {
        com.google.gson.internal.bind.a_2.k("contactEntry", entry);
        if (ChatServiceConnection.bound) {
            LocalBinder serviceCore = ChatServiceConnection.serviceCore;
            if (serviceCore != null) {
                PttService core = serviceCore.service.coreManager;
                if (core != null) {
                    core.onDndStateChanged(new DndState(entry, false));
                }
            }
        }
    }

    /**
     * Sorts the list in place while holding its monitor, so other code synchronizing on the same
     * list never sees it mid-sort. Any exception is logged with the list size and then swallowed,
     * which leaves the list in whatever order the sort reached.
     */
    public static void sortContactList(ArrayList list) {
        com.google.gson.internal.bind.a_2.k("list", list);
        try {
            synchronized (list) {
                ContactListUseCaseSortComparator localCompare = ContactListUseCaseSortComparator.INSTANCE;
                CollectionUtils.sortWith(list, new SortComparator(localCompare, 1));
            }
        } catch (Exception exception) {
            Debugger.e("CLUC", "sortList failed listSize=" + list.size(), exception);
        }
    }

    public final void setFilterString(String filterStr) {
        // Null or empty input becomes the empty string. Other input is trimmed before it
        // is stored.
        String trimmed = filterStr == null || filterStr.length() == 0 ? null : StringsKt.trim(filterStr).toString();
        com.bumptech.glide.d_2.u(new StringBuilder("setting filterString="), this.filterString, "CLUC");
        this.filterString = trimmed == null ? "" : trimmed;
        // Dropping the cached matches forces them to be rebuilt against the new string.
        this.filteredEntries.clear();
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        // Coroutines launched on this scope, including the constructor's, run on the default
        // dispatcher.
        return Dispatchers.defaultDispatcher;
    }

    /**
     * Reads the core's current contact list on every call; the result is null when no core is
     * bound.
     */
    public final ContactList getContactList() {
        ContactList contactList = null;
        ChatServiceConnection connection = ChatServiceConnection.instance;
        if (ChatServiceConnection.bound) {
            LocalBinder serviceCore = ChatServiceConnection.serviceCore;
            if (serviceCore != null) {
                PttService core = serviceCore.service.coreManager;
                if (core != null) {
                    contactList = core.contactList;
                }
            }
        }
        return contactList;
    }

    /**
     * Returns null when no contact list is available; otherwise it returns whatever getEntryByUid
     * gives for the uid.
     */
    public final ContactList.Entry getContactEntry(int uid) {
        ContactList contactList = getContactList();
        return contactList == null ? null : contactList.getEntryByUid(uid);
    }

    /**
     * The switch map turns filterType into a case number. Case 1 passes only entries with a
     * network, and case 2 passes only entries without one. Any other case passes every entry,
     * including a null type, which is mapped to -1. For example, an entry that has a network gets
     * false under case 2.
     */
    public final boolean matchesFilter(ContactList.Entry contactEntry) {
        com.google.gson.internal.bind.a_2.k("entry", contactEntry);
        FilterType type = this.filterType;
        int mapped;
        if (type == null) {
            mapped = -1;
        } else {
            mapped = FilterTypeMappings.$SwitchMap$com$milalia$eptt$android$domain$FilterType[type.ordinal()];
        }
        boolean matches = true;
        if (mapped != 1) {
            if (mapped == 2 && ContactEntryUtilsKt.hasNetwork(contactEntry)) {
                matches = false;
            }
        } else {
            matches = ContactEntryUtilsKt.hasNetwork(contactEntry);
        }
        return matches;
    }
}
