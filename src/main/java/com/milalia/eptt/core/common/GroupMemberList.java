package com.milalia.eptt.core.common;

/** The members of one group; id is the group's gid and each entry's id is the member's uid. */
public class GroupMemberList extends List {

    public static class Entry extends List.Entry {
        public boolean isReceiver = true;
        public int talkerPrioirty;
        public String phoneNumber;
        public String countryCode;
    }

    /** Walks the members in list order. */
    public class GroupMemberListIterator {
        private int next = 0;

        public boolean hasNext() {
            return next < getEntryCount();
        }

        public Entry next() {
            return (Entry) entries[next++];
        }
    }

    public int id;

    public GroupMemberList() {
        type = TYPE_MEMBERS;
    }

    public GroupMemberListIterator iterator() {
        return new GroupMemberListIterator();
    }

    public Entry getEntry(int index) {
        return (Entry) entryAt(index);
    }

    public Entry getEntryByUserId(int userId) {
        for (int i = 0; i < getEntryCount(); i++) {
            Entry e = (Entry) entries[i];
            if (e != null && e.userId == userId) {
                return e;
            }
        }
        return null;
    }

    /**
     * Sets the member row at this position (as the adhoc list rows arrive: index, user name,
     * uid), growing the list where the row lies past its end; a row there already is replaced.
     */
    public void addRow(int index, String username, int userId) {
        if (index < 0) {
            return;
        }
        Entry e = new Entry();
        e.id = userId;
        e.userId = userId;
        e.username = username;
        e.name = username;
        if (index >= getEntryCount()) {
            Entry[] grown = new Entry[index + 1];
            for (int i = 0; i < grown.length; i++) {
                grown[i] = i < getEntryCount() ? (Entry) entries[i] : null;
            }
            entries = grown;
        }
        entries[index] = e;
    }
}
