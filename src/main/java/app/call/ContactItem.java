/*
 * Wraps a contact entry with list flags: selected for a call, filtered out, search match and
 * type-ahead divider. copy clones the entry, so the new item can change without touching the
 * original's entry. equals and hashCode both use all five fields. The flag constructor always
 * starts unselected and not filtered out.
 */
package app.call;

import util.StringBuilders;

import com.google.gson.internal.bind.a_2;
import com.milalia.eptt.core.common.ContactList;

/**
 * ESChat contact used in models: the contact entry parsed from core, and whether it is
 * selected for a call, filtered out, a search match or a type-ahead divider.
 */
public final class ContactItem {
    public final ContactList.Entry entry;

    public boolean selected;
    public boolean filteredOut;
    public final boolean searchResult;
    public final boolean divider;

    public ContactItem(ContactList.Entry entry, boolean selected,
                       boolean filteredOut, boolean searchResult, boolean divider) {
        this.entry = entry;
        this.selected = selected;
        this.filteredOut = filteredOut;
        this.searchResult = searchResult;
        this.divider = divider;
    }

    /**
     * Clones the entry and carries every flag over unchanged.
     */
    public final ContactItem copy() {
        ContactList.Entry clone = entry.clone();
        a_2.j("contactEntry.clone()", clone);
        return new ContactItem(clone, selected, filteredOut, searchResult, divider);
    }

    @Override
    public final String toString() {
        // Prints the entry through its own toString, followed by each flag with its name.
        StringBuilder builder = (new StringBuilder("ESChatContact(")).append("contactEntry=").append(this.entry).append(", ").append("isSelected=").append(this.selected).append(", ").append("isFilteredOut=").append(this.filteredOut).append(", ").append("isSearchResult=").append(this.searchResult).append(", ").append("isDivider=");
        return StringBuilders.appendAndClose(builder, this.divider, ')');
    }

    @Override
    public final int hashCode() {
        // Folds the entry hash and each flag (1 or 0) with multiplier 31, matching the fields
        // equals compares.
        int result = entry.hashCode();
        result = result * 31 + (selected ? 1 : 0);
        result = result * 31 + (filteredOut ? 1 : 0);
        result = result * 31 + (searchResult ? 1 : 0);
        result = result * 31 + (divider ? 1 : 0);

        return result;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ContactItem) {
                if (a_2.d(this.entry, ((ContactItem) o).entry)) {
                    if (this.selected == ((ContactItem) o).selected) {
                        if (this.filteredOut == ((ContactItem) o).filteredOut) {
                            if (this.searchResult == ((ContactItem) o).searchResult) {
                                if (this.divider == ((ContactItem) o).divider) {
                                    return true;
                                }
                            }
                        }
                    }
                }

                return false;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    // Bits 8 and 16 of flags reset searchResult and divider to false.
    public ContactItem(ContactList.Entry entry, boolean searchResult, boolean divider, int flags) {
        this(entry, false, false, (flags & 8) != 0 ? false : searchResult,
                (flags & 16) != 0 ? false : divider);
    }
}
