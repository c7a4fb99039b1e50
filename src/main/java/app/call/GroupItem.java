/*
 * Wraps a group entry for list display with filter, search and divider flags. selected is final
 * and always false, and filteredOut starts false for callers to set later. equals and hashCode use
 * all five fields, so changing filteredOut changes both results.
 */
package app.call;

import util.StringBuilders;

import com.google.gson.internal.bind.a_2;
import com.milalia.eptt.core.common.GroupList;

/**
 * Chat group used in models
 * @param entry  data parsed from core
 * @param searchResult  true if this item matched search
 * @param divider  true if this item a type-ahead divider
 * @param flags  bits 8 and 16 reset searchResult and divider to false
 */
public final class GroupItem {
    public final GroupList.Entry entry;

    public final boolean selected;
    public boolean filteredOut;
    public final boolean searchResult;
    public final boolean divider;

    /**
     * Example: flags = 16 with both flags true keeps searchResult true and sets divider false.
     */
    public GroupItem(GroupList.Entry entry, boolean searchResult, boolean divider, int flags) {
        a_2.k("groupEntry", entry);
        boolean isSearchResult = (flags & 8) != 0 ? false : searchResult;
        boolean isDivider = (flags & 16) != 0 ? false : divider;
        this.entry = entry;
        this.selected = false;
        this.filteredOut = false;
        this.searchResult = isSearchResult;
        this.divider = isDivider;
    }

    @Override
    public final String toString() {
        // Prints the entry through its own toString, followed by each flag with its name.
        StringBuilder builder = (new StringBuilder("ESChatGroup(")).append("groupEntry=").append(this.entry).append(", ").append("isSelected=").append(this.selected).append(", ").append("isFilteredOut=").append(this.filteredOut).append(", ").append("isSearchResult=").append(this.searchResult).append(", ").append("isDivider=");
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
        // Identity returns true first. Otherwise the entry and all four flags must match.
        if (this != o) {
            if (o instanceof GroupItem) {
                if (a_2.d(this.entry, ((GroupItem) o).entry)) {
                    if (this.selected == ((GroupItem) o).selected) {
                        if (this.filteredOut == ((GroupItem) o).filteredOut) {
                            if (this.searchResult == ((GroupItem) o).searchResult) {
                                if (this.divider == ((GroupItem) o).divider) {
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
}
