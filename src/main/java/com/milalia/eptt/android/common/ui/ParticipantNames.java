/*
 * Builds display strings from participant, contact, group and message records. joinNames is the
 * shared core: the global nameFormat picks how first and last names combine, and any case that
 * yields no name falls back to the username. Contact and group names append unknownName plus the
 * external alias when an alias is set, and contacts can also append the customer in parentheses.
 */
package com.milalia.eptt.android.common.ui;

import strings.StringConcat;

import com.milalia.eptt.core.common.ContactList;
import com.milalia.eptt.core.common.GroupList;
import com.milalia.eptt.core.common.MessageParticipant;
import com.milalia.eptt.core.common.Participant;

/**
 * Display name helpers for participants, contacts and groups.
 */
public final class ParticipantNames {

    // 1: "first last", 2: "last, first", 3: last name only, 4: first name only; anything else uses the username
    public static int nameFormat = -1;
    // Put in front of an external alias
    public static String unknownName = "";

    public static String joinNames(final String username, final String first, final String last) {
        String name = null;

        // Example: with nameFormat 2, first "Ann" and last "Lee" give "Lee, Ann". Empty first and
        // last "Lee" give "Lee". Both names empty give the username.
        switch (nameFormat) {
            case 1:
                if ((first != null && !first.isEmpty()) || (last != null && !last.isEmpty())) {
                    name = (first == null || first.isEmpty()) ? last
                            : (last == null || last.isEmpty()) ? first : first + " " + last;
                }
                break;
            case 2:
                if ((first != null && !first.isEmpty()) || (last != null && !last.isEmpty())) {
                    name = (first == null || first.isEmpty()) ? last
                            : (last == null || last.isEmpty()) ? first : last + ", " + first;
                }
                break;
            case 3:
                // With format 3 and no last name, name stays null, so the username is used even
                // when a first name exists.
                if (last != null && !last.isEmpty()) {
                    name = last;
                }
                break;
            case 4:
                if (first != null && !first.isEmpty()) {
                    name = first;
                }
                break;
            default:
                break;
        }

        if (name == null) {
            // A null username becomes "", so the result is never null.
            name = (username == null) ? "" : username;
        }
        return name;
    }

    public static String participantName(final Participant p) {
        return (p != null) ? joinNames(p.name, p.firstName, p.lastName) : "";
    }

    public static final String contactDisplayName(final ContactList.Entry c, final boolean includeCustomer) {
        String alias = "";
        if (c != null && c.externalAlias != null && c.externalAlias.length() != 0) {
            // Example: with unknownName "" and alias "x", "x" is appended straight after the
            // joined name, with no separator unless unknownName supplies one.
            alias = StringConcat.concat(unknownName, (c != null) ? c.externalAlias : null);
        }
        String customer = "";
        // Any non-null customer is added, so an empty customer string still gives " ()".
        if (includeCustomer && c != null && c.customer != null) {
            customer = StringConcat.concat(" (", c.customer, ")");
        }
        return (c != null) ? joinNames(c.username, c.firstName, c.lastName) + alias + customer : "";
    }

    public static String groupDisplayName(final GroupList.Entry g) {
        String alias = "";
        if (g != null && g.externalAlias != null && g.externalAlias.length() != 0) {
            alias = StringConcat.concat(unknownName, (g != null) ? g.externalAlias : null);
        }
        // Groups use getName() instead of joinNames, so nameFormat has no effect on group names.
        return (g != null) ? StringConcat.concat(g.getName(), alias) : "";
    }

    public static String messageParticipantName(final MessageParticipant mp) {
        // Reads username, first and last directly from mp, so mp must be non-null, unlike the
        // other helpers, which return "".
        return joinNames(mp.username, mp.first, mp.last);
    }
}
