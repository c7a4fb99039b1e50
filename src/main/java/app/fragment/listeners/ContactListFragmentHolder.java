/*
 * Holds a contact list fragment for the ContactListCallback role; it declares no methods beyond
 * its constructor.
 */
package app.fragment.listeners;

import app.channellist.ContactListCallback;
import com.milalia.eptt.android.fragment.ContactListFragment;

public final class ContactListFragmentHolder implements ContactListCallback {

    public final ContactListFragment fragment;

    public ContactListFragmentHolder(ContactListFragment fragment) {
        this.fragment = fragment;
    }

}
