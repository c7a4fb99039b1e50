package com.milalia.eptt.android.viewmodel;

import androidx.lifecycle.LiveData;
import com.milalia.eptt.core.common.ContactList;
import kotlin.jvm.functions.Function1;

/**
 * The list that filteredContacts switches to: the contacts of each filter input that the filter
 * picks (filteredContactList).
 */
public final class ContactListViewModel$filteredContactList$1 implements Function1<ContactList, LiveData<java.util.ArrayList<app.call.ContactItem>>> {
    public final ContactListViewModel owner;

    public ContactListViewModel$filteredContactList$1(ContactListViewModel owner) {
        this.owner = owner;
    }

    @Override
    public LiveData<java.util.ArrayList<app.call.ContactItem>> invoke(ContactList list) {
        return ContactListViewModelFilteredContactListKt.filteredContactList(owner, list);
    }
}
