package com.milalia.eptt.core.common;

/**
 * A list the list web service serves: the contacts (type 0), the groups (type 1) or the members
 * of one group (type 3). Entries are looked up by id, by user name and by position; a list is
 * stored again while dirtyState is 1.
 */
public class List implements Cloneable {
    public static final int TYPE_CONTACTS = 0;
    public static final int TYPE_GROUPS = 1;
    public static final int TYPE_MEMBERS = 3;

    /** Names of the network types that a contact or group may belong to (0 is this network). */
    public static final class NetworkType {
        private static final String[] NAMES = {"PTT", "Radio", "Cellular", "Satellite", "Interop"};

        private NetworkType() {
        }

        public static String getName(int type) {
            return type >= 0 && type < NAMES.length ? NAMES[type] : "Network " + type;
        }
    }

    /** The fields that every kind of list entry carries. */
    public static class Entry {
        public int id;
        public String name;
        public String username;
        public String firstName;
        public String lastName;
        public int userId;
        public String customer;
        public int dId;
        public int presence;
        public int networkType;
        public String networkDisplayName;
        public String externalAlias;
        public boolean canInitiate = true;
        public boolean listenOnly;
        public boolean largeGroup;
        public boolean rxMessages = true;
        public boolean favorite;
        public boolean blocked;

        public String getName() {
            return name != null ? name : username;
        }

        /** The name with the customer it belongs to, e.g. "Team@acme"; the plain name without one. */
        public String getFullyQualifiedName() {
            String n = getName();
            return customer != null && customer.length() > 0 ? n + "@" + customer : n;
        }

        @Override
        public String toString() {
            return id + ":" + getFullyQualifiedName();
        }
    }

    public int type;
    public int version = 0;
    public String name;
    /** 0 clean, 1 changed and waiting to be stored. */
    public int dirtyState = 0;
    public Entry[] entries = new Entry[0];
    public DepartmentList departmentList;

    public int getEntryCount() {
        return entries != null ? entries.length : 0;
    }

    public Entry getEntryById(int id) {
        if (entries != null) {
            for (Entry e : entries) {
                if (e != null && e.id == id) {
                    return e;
                }
            }
        }
        return null;
    }

    /** Finds the entry by its user name, or by its name where it has none; case is ignored. */
    protected Entry findByName(String n) {
        if (n == null || entries == null) {
            return null;
        }
        for (Entry e : entries) {
            if (e != null && n.equalsIgnoreCase(e.getName())) {
                return e;
            }
        }
        return null;
    }

    protected Entry entryAt(int index) {
        return entries != null && index >= 0 && index < entries.length ? entries[index] : null;
    }

    /** A copy with its own entries array, so that the copy can be walked while this list changes. */
    @Override
    public List clone() {
        try {
            List copy = (List) super.clone();
            copy.entries = entries != null ? entries.clone() : null;
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
