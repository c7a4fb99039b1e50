/*
 * Syncs the selected flag of contact items with an array of last-called contact entries, matching
 * them by entry id.
 */
package app.snackbar.events;

import app.call.ContactItem;

import com.milalia.eptt.core.common.ContactList;

import java.util.ArrayList;

public abstract class ContactSelectionUtil {

    /**
     * Every item ends with a definite flag, true when its entry.id matches any lastCalledEntries
     * id. With last-called ids 3 and 7, an item with id 3 becomes selected and one with id 5
     * unselected; an empty array unselects all.
     */
    public static void markSelectedEntries(ArrayList<ContactItem> entriesIn, ContactList.Entry[] lastCalledEntries) {

        ArrayList<ContactItem> entries = entriesIn;

        ArrayList<ContactItem> onlyTheOnes = new ArrayList<>();

        for (ContactItem item : entries) {
            // The same id list is rebuilt for each item of both passes.
            ArrayList<Integer> lastCalledIds = new ArrayList<>(lastCalledEntries.length);
            for (ContactList.Entry entry : lastCalledEntries) {
                lastCalledIds.add(entry.id);
            }

            boolean inList = lastCalledIds.contains(item.entry.id);
            if (inList) {
                onlyTheOnes.add(item);
            }
        }

        for (ContactItem item : onlyTheOnes) {
            item.selected = true;
        }

        ArrayList<ContactItem> onlyTheOthers = new ArrayList<>();

        // Complement of the first pass: collects the items whose id is absent.
        for (ContactItem item : entries) {
            ArrayList<Integer> lastCalledIds = new ArrayList<>(lastCalledEntries.length);
            for (ContactList.Entry entry : lastCalledEntries) {
                lastCalledIds.add(entry.id);
            }

            boolean inList = lastCalledIds.contains(item.entry.id);
            if (!inList) {
                onlyTheOthers.add(item);
            }
        }

        for(ContactItem item : onlyTheOthers)
        {
            item.selected = false;
        }

    }
}
