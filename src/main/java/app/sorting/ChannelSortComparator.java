package app.sorting;

import app.call.ChannelItem2;

import java.util.Comparator;

/**
 * Orders the channel list's rows by their shown name, ignoring case; rows of the same name keep
 * the order of their entry ids. kind is the ordering the adapter asked for.
 */
public final class ChannelSortComparator implements Comparator<Object> {
    public final int kind;

    public ChannelSortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object o1, Object o2) {
        ChannelItem2 c1 = (ChannelItem2) o1;
        ChannelItem2 c2 = (ChannelItem2) o2;
        int byName = String.CASE_INSENSITIVE_ORDER.compare(c1.getName(), c2.getName());
        return byName != 0 ? byName : Integer.compare(c1.entry.id, c2.entry.id);
    }
}
