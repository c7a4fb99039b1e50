package com.milalia.eptt.core.common;

/** The contacts of the user; an entry's id is the contact's uid. */
public class ContactList extends List {

    public static class Entry extends List.Entry implements Cloneable {
        public String emailAddress;
        public String phoneNumber;
        public String countryCode;
        public boolean hasPresence;
        public boolean hasLocationIdle;
        public boolean hasLocationCall;
        public boolean rxAlertCalls = true;
        public boolean rxBargeCalls = true;
        public boolean rxMultiAdhocCalls = true;

        @Override
        public Entry clone() {
            try {
                return (Entry) super.clone();
            } catch (CloneNotSupportedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public ContactList() {
        type = TYPE_CONTACTS;
        name = "contacts";
    }

    /** A copy with its own entries array, typed as this list. */
    @Override
    public ContactList clone() {
        return (ContactList) super.clone();
    }

    /** The entry at this position; presences arrive in list order. */
    public Entry getEntry(int index) {
        return (Entry) entryAt(index);
    }

    public Entry getEntry(String username) {
        return (Entry) findByName(username);
    }

    /** Position of the contact with this uid, or -1. */
    public int getIndex(int uid) {
        for (int i = 0; i < getEntryCount(); i++) {
            if (entries[i] != null && entries[i].id == uid) {
                return i;
            }
        }
        return -1;
    }

    public Entry getEntryByUid(int uid) {
        return (Entry) getEntryById(uid);
    }

    public Entry[] getEntriesUnderDepartment(int dId) {
        int count = 0;
        for (int i = 0; i < getEntryCount(); i++) {
            if (entries[i] != null && entries[i].dId == dId) {
                count++;
            }
        }
        Entry[] out = new Entry[count];
        int n = 0;
        for (int i = 0; i < getEntryCount(); i++) {
            if (entries[i] != null && entries[i].dId == dId) {
                out[n++] = (Entry) entries[i];
            }
        }
        return out;
    }
}
