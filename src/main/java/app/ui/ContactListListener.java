/*
 * Callbacks for contact list changes: single-entry add, remove and update, plus bulk changed,
 * replaced and selected notifications.
 */
package app.ui;

import com.milalia.eptt.core.common.ContactList;

import java.util.ArrayList;

public interface ContactListListener {
    void onContactAdded(ContactList.Entry entry);

    void onContactRemoved(ContactList.Entry entry);

    void onContactUpdated(ContactList.Entry entry);

    void onContactsChanged(ArrayList arrayList);

    void onContactsReplaced(ContactList.Entry[] entryArr);

    void onContactsSelected(ArrayList arrayList);
}
