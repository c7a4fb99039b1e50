package com.milalia.eptt.core.common;

import java.util.Arrays;
import java.util.Comparator;

/** The groups (talk groups and channels) of the user. */
public class GroupList extends List {
    /** Group type of a contact group, one that stands for a private call to one contact. */
    public static final int GROUP_TYPE_CONTACT = 6;
    /** Name prefix the server gives contact groups; the contact's uid follows it. */
    public static final String CONTACT_GROUP_PREFIX = "COCL";

    public static class Entry extends List.Entry {
        public int groupType;
        public int uid;
        public String owner;
        public String description;
        public int priority;
        public int initiateType;
        public boolean editorOption;
        public boolean visibilityOption;
        public boolean alertGroupMembers;
        public int cleanupCallCondition;
        public int floorTakenDuration;
        public int callIdleTimeout;
        public boolean hasLocation;
        public boolean viewGroupAllowed = true;
        public boolean blockable;
        /** Whether the user receives the group's calls, as a group member entry's isReceiver. */
        public boolean isReceiver = true;
        public int channelNumber;
        /** Position in the list as the server sent it; presences are indexed by it. */
        public int serverIndex = -1;
        public MessageTemplate[] messageTemplates;

        public String getOwner() {
            return owner;
        }
    }

    /** Walks the entries in list order. */
    public class GroupListIterator {
        private int next = 0;

        public boolean hasNext() {
            return next < getEntryCount();
        }

        public Entry next() {
            return (Entry) entries[next++];
        }
    }

    public GroupList() {
        type = TYPE_GROUPS;
        name = "groups";
    }

    public GroupListIterator iterator() {
        return new GroupListIterator();
    }

    public Entry getEntryByGid(int gid) {
        return (Entry) getEntryById(gid);
    }

    public Entry getEntry(String name) {
        return (Entry) findByName(name);
    }

    /** The contact group of the contact with this uid. */
    public Entry getEntryByUid(int uid) {
        for (int i = 0; i < getEntryCount(); i++) {
            Entry e = (Entry) entries[i];
            if (e != null && e.groupType == GROUP_TYPE_CONTACT && e.uid == uid) {
                return e;
            }
        }
        return null;
    }

    /** The group on this channel number; channel numbers start at 1. */
    public Entry getEntryByChannel(int channel) {
        if (channel <= 0) {
            return null;
        }
        for (int i = 0; i < getEntryCount(); i++) {
            Entry e = (Entry) entries[i];
            if (e != null && e.channelNumber == channel) {
                return e;
            }
        }
        return null;
    }

    public Entry getEntryByServerIndex(int index) {
        for (int i = 0; i < getEntryCount(); i++) {
            Entry e = (Entry) entries[i];
            if (e != null && e.serverIndex == index) {
                return e;
            }
        }
        return null;
    }

    /** The server index of the group with this gid, or -1 when the list has no such group. */
    public int getServerIndexOfEntry(int gid) {
        Entry e = getEntryByGid(gid);
        return e != null ? e.serverIndex : -1;
    }

    /** How many groups have a channel number. */
    public int getChannelCount() {
        int count = 0;
        for (int i = 0; i < getEntryCount(); i++) {
            Entry e = (Entry) entries[i];
            if (e != null && e.channelNumber > 0) {
                count++;
            }
        }
        return count;
    }

    public int getMaxChannelNumber() {
        int max = 0;
        for (int i = 0; i < getEntryCount(); i++) {
            Entry e = (Entry) entries[i];
            if (e != null && e.channelNumber > max) {
                max = e.channelNumber;
            }
        }
        return max;
    }

    /** Groups whose name carries the contact group prefix become contact groups. */
    public void updateGroupTypes() {
        for (int i = 0; i < getEntryCount(); i++) {
            Entry e = (Entry) entries[i];
            if (e != null && e.name != null && e.name.startsWith(CONTACT_GROUP_PREFIX)) {
                e.groupType = GROUP_TYPE_CONTACT;
            }
        }
    }

    /** Sorts by name, case ignored; the server order stays in serverIndex. */
    public void sort() {
        if (entries == null) {
            return;
        }
        Arrays.sort(entries, new Comparator<List.Entry>() {
            @Override
            public int compare(List.Entry a, List.Entry b) {
                String na = a.getName() != null ? a.getName() : "";
                String nb = b.getName() != null ? b.getName() : "";
                return na.compareToIgnoreCase(nb);
            }
        });
    }

    @Override
    public GroupList clone() {
        return (GroupList) super.clone();
    }

    /** The groups filed under the department with this id. */
    public Entry[] getEntriesUnderDepartment(int dId) {
        java.util.ArrayList<Entry> out = new java.util.ArrayList<>();
        for (int i = 0; i < getEntryCount(); i++) {
            if (entries[i] != null && entries[i].dId == dId) {
                out.add((Entry) entries[i]);
            }
        }
        return out.toArray(new Entry[0]);
    }
}
