/*
 * Callback that DefaultCalleeSelector calls with each contact entry it reports.
 */
package app.state;

import com.milalia.eptt.core.common.ContactList;

public interface EntryCallback {
    void onEntrySelected(ContactList.Entry entry);
}
