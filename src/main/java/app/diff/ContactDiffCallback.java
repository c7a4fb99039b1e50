/*
 * Compares old and new contact lists by position. g matches items by entry id, and f checks that
 * every compared field of a matched pair's entry is equal. A and B report the new and old sizes.
 * In f the helper is only checked for null; the comparison reads ContactList.Entry fields
 * directly.
 */
package app.diff;

import app.call.ContactItem;
import app.state.CoreStateAccessor;

import com.milalia.eptt.core.common.ContactList;
import com.google.gson.internal.bind.a_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Diff callback used for comparing Contact lists.
 */
public final class ContactDiffCallback extends com.bumptech.glide.e_2 {

    public final List oldContacts;
    public final List newContacts;
    public final CoreStateAccessor helper;

    /**
     * Takes any List for the old contacts but an ArrayList for the new ones. Only oldContactList
     * and cuc go through a_2.k.
     */
    public ContactDiffCallback(List oldContactList, ArrayList newContactList, CoreStateAccessor cuc) {
        super();
        a_2.k("oldContactList", oldContactList);
        a_2.k("cuc", cuc);
        oldContacts = oldContactList;
        newContacts = newContactList;
        helper = cuc;
    }

    @Override
    public int A() {
        return newContacts.size();
    }

    @Override
    public int B() {
        return oldContacts.size();
    }

    @Override
    public boolean g(int oldItemPosition, int newItemPosition) {
        final ContactItem oldCI = ((ContactItem) oldContacts.get(oldItemPosition));
        final ContactItem newCI = ((ContactItem) newContacts.get(newItemPosition));

        // Ids are compared with ==. Pairs with equal ids are the ones later handed to f.
        return oldCI.entry.id == newCI.entry.id;
    }

    @Override
    public boolean f(int oldItemPosition, int newItemPosition) {
        final ContactItem oldContact = (ContactItem) oldContacts.get(oldItemPosition);
        final ContactItem newContact = (ContactItem) newContacts.get(newItemPosition);

        final var cucInstance = helper;
        // getClass throws NullPointerException on a null helper, so a missing helper fails before
        // any field is read.
        cucInstance.getClass();
        a_2.k("entry", oldContact);
        a_2.k("other", newContact);

        final ContactList.Entry oldContactEntry = oldContact.entry;
        final ContactList.Entry newContactEntry = newContact.entry;

        // Twenty fields must all match: nine through a_2.d and eleven through ==. The && chain
        // stops at the first difference; for example, a changed username returns false without
        // reading the other fields.
        boolean sameContact = (a_2.d(oldContactEntry.username, newContactEntry.username)) &&
                (a_2.d(oldContactEntry.firstName, newContactEntry.firstName)) &&
                (a_2.d(oldContactEntry.lastName, newContactEntry.lastName)) &&
                (oldContactEntry.hasPresence == newContactEntry.hasPresence) &&
                (a_2.d(oldContactEntry.countryCode, newContactEntry.countryCode)) &&
                (a_2.d(oldContactEntry.phoneNumber, newContactEntry.phoneNumber)) &&
                (a_2.d(oldContactEntry.emailAddress, newContactEntry.emailAddress)) &&
                (a_2.d(oldContactEntry.customer, newContactEntry.customer)) &&
                (oldContactEntry.networkType == newContactEntry.networkType) &&
                (a_2.d(oldContactEntry.networkDisplayName, newContactEntry.networkDisplayName)) &&
                (a_2.d(oldContactEntry.externalAlias, newContactEntry.externalAlias)) &&
                (oldContactEntry.rxMessages == newContactEntry.rxMessages) &&
                (oldContactEntry.hasLocationIdle == newContactEntry.hasLocationIdle) &&
                (oldContactEntry.hasLocationCall == newContactEntry.hasLocationCall) &&
                (oldContactEntry.rxAlertCalls == newContactEntry.rxAlertCalls) &&
                (oldContactEntry.rxBargeCalls == newContactEntry.rxBargeCalls) &&
                (oldContactEntry.rxMultiAdhocCalls == newContactEntry.rxMultiAdhocCalls) &&
                (oldContactEntry.blocked == newContactEntry.blocked) &&
                (oldContactEntry.favorite == newContactEntry.favorite) &&
                (oldContactEntry.presence == newContactEntry.presence);

        return sameContact;
    }
}
