package com.milalia.eptt.jcommon.lists;

import com.milalia.eptt.core.common.CallHistEntry;
import com.milalia.eptt.core.common.ContactList;

/** Lookups and name handling shared by the list screens, notifications and call history. */
public final class ListHelper {

    /** A name split into the plain name and the owner or customer it is qualified with. */
    public static class EntryInfo {
        public String name;
        public String owner;
    }

    private ListHelper() {
    }

    /**
     * Splits a fully qualified name from position start on: "Team@acme" gives name "Team" and
     * owner "acme"; a name without '@' has no owner. A null name gives an empty EntryInfo.
     */
    public static EntryInfo parseName(String fullName, int start) {
        EntryInfo info = new EntryInfo();
        if (fullName == null || start >= fullName.length()) {
            return info;
        }
        String rest = fullName.substring(Math.max(start, 0));
        int at = rest.lastIndexOf('@');
        if (at > 0) {
            info.name = rest.substring(0, at);
            info.owner = rest.substring(at + 1);
        } else {
            info.name = rest;
        }
        return info;
    }

    /** "Team (acme)" for "Team@acme", the name itself when it has no owner. */
    public static String getHumanizedGroupName(String fullName) {
        EntryInfo info = parseName(fullName, 0);
        if (info.name == null) {
            return fullName;
        }
        return info.owner != null && info.owner.length() > 0 ? info.name + " (" + info.owner + ")" : info.name;
    }

    /** A dialable number: digits, at least three, with an optional leading '+'. */
    public static boolean isValidNumber(String number) {
        if (number == null) {
            return false;
        }
        String n = number.trim();
        int start = n.startsWith("+") ? 1 : 0;
        if (n.length() - start < 3) {
            return false;
        }
        for (int i = start; i < n.length(); i++) {
            if (!Character.isDigit(n.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isValidUser(int userId, String username) {
        return userId > 0 || (username != null && username.length() > 0);
    }

    /** Two users are the same by uid where both have one, else by user name, case ignored. */
    public static boolean isSameUser(int userId1, String username1, int userId2, String username2) {
        if (userId1 > 0 && userId2 > 0) {
            return userId1 == userId2;
        }
        return username1 != null && username1.equalsIgnoreCase(username2);
    }

    public static boolean isSameUser(CallHistEntry.Participant participant, int userId, String username) {
        return participant != null && isSameUser(participant.userId, participant.username, userId, username);
    }

    /** The contact by uid, or by user name where there is no uid. */
    public static ContactList.Entry getContact(ContactList contacts, int userId, String username) {
        if (contacts == null) {
            return null;
        }
        return userId > 0 ? contacts.getEntryByUid(userId) : contacts.getEntry(username);
    }

    /** A contact on another network (a radio) rather than on this PTT service. */
    public static boolean isRadio(ContactList.Entry contact) {
        return contact != null && contact.networkType != 0;
    }
}
