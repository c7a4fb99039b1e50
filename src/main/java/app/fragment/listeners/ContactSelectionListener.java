/*
 * Stores a tapped contact as the view model's selected contact, then asks the list adapter to
 * redraw only that contact's row, so the highlight moves without rebinding the whole list.
 */
package app.fragment.listeners;

import com.milalia.eptt.android.fragment.ContactListFragment;
import com.milalia.eptt.core.common.ContactList;

import app.channellist.ContactListAdapter4;
import app.state.EntryCallback;
import kotlin.jvm.internal.Intrinsics;

public final class ContactSelectionListener implements EntryCallback {

    public final ContactListFragment fragment;

    public ContactSelectionListener(ContactListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEntrySelected(ContactList.Entry contact) {
        ContactListFragment fragment = this.fragment;
        fragment.getContactListViewModel().selectedContact = contact;

        ContactListAdapter4 viewAdapter = fragment.viewAdapter;
        if (viewAdapter != null) {
            viewAdapter.notifyItemChanged(viewAdapter.indexOfEntry(contact));
        } else {
            // Reached when viewAdapter is still unset; the selection has already been written to
            // the view model before this throws.
            Intrinsics.throwUninitializedPropertyAccessException("viewAdapter");
            throw null;
        }
    }
}
