/*
 * One row of a call-history list: a history entry, a mutable selected flag and a selectedIndex,
 * where -1 is the constructor default.
 */
package app.call;

import com.milalia.eptt.android.common.AbstractCallHistEntry;

public final class RecentCallEntry {
    /**
     * Non-final yet part of equals and hashCode, so toggling it changes both.
     */
    public boolean selected;
    public final AbstractCallHistEntry entry;
    public final int selectedIndex;

    // each set bit of defaultMask replaces the matching parameter with its default value
    public RecentCallEntry(boolean selected, AbstractCallHistEntry entry, int selectedIndex, int defaultMask) {
        com.google.gson.internal.bind.a_2.k("entry", entry);
        // Only bits 1 and 4 are used; entry is always kept as given.
        if ((defaultMask & (1)) != 0) {
            selected = false;
        }
        if ((defaultMask & (4)) != 0) {
            selectedIndex = -1;
        }
        this.selected = selected;
        this.entry = entry;
        this.selectedIndex = selectedIndex;
    }

    /** A row of the recents list as the use case builds it: no selected index. */
    public RecentCallEntry(boolean selected, AbstractCallHistEntry entry) {
        // Trace for (true, e): mask 4 leaves selected true because 4 & 1 is 0, and turns the 0
        // into selectedIndex -1 because 4 & 4 is 4.
        this(selected, entry, 0, 4);
    }

    public String toString() {
        return com.bumptech.glide.d_2.j(new StringBuilder("RecentCallEntry(selected=").append(selected).append(", entry=")
                .append(entry).append(", selectedIndex="), selectedIndex, ')');
    }

    public int hashCode() {
        int result = (((selected) ? 1 : 0) * 31 + entry.hashCode()) * 31;
        return result + Integer.hashCode(selectedIndex);
    }

    public boolean equals(Object other) {
        return this == other || other instanceof RecentCallEntry && selected == (((RecentCallEntry) other).selected)
                && com.google.gson.internal.bind.a_2.d(entry, (((RecentCallEntry) other).entry))
                && selectedIndex == (((RecentCallEntry) other).selectedIndex);
    }
}
