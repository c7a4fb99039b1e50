/*
 * Holds the contact-list menu builder taken from the Kotlin menu function, plus two checks:
 * whether a click acts on a single contact, and whether a default callee is configured.
 */
package com.milalia.eptt.android.contextmenus;

import functions.ContactListMenuBuilder;

import com.milalia.eptt.core.common.Configuration;
import com.milalia.eptt.core.common.ContactList;

import java.util.ArrayList;

import app.state.CoreStateAccessor;

public abstract class ContactListContextMenu {

    public static final ContactListMenuBuilder contactListMenu = ContactListContextMenuKt.getContact_list_context_menu()::invoke;

    // True when nothing is selected or only the clicked contact is selected
    public static final boolean isSingleOrEmptySelection(final ContactList.Entry clickedContactEntry, ArrayList contactListSelections) {
        // contains compares entries with equals. Example: selections [A] with A clicked give true,
        // [B] gives false, and [] gives true whatever was clicked. The list must be non-null.
        return (contactListSelections.size() == 1 && contactListSelections.contains(clickedContactEntry)) || contactListSelections.isEmpty();
    }

    /**
     * True only when both defaultCalleeId and defaultCalleeType exist with show set. A null
     * configuration or parameter counts as false. The configuration is fetched again before the
     * type check.
     */
    public static final boolean hasDefaultCallee(CoreStateAccessor con) {
        boolean result = false;
        boolean showCalleeId = false;
        Configuration configuration = con.getConfiguration();
        if (configuration != null) {
            Configuration.Parameter calleeId = configuration.defaultCalleeId;
            if (calleeId != null) {
                showCalleeId = calleeId.show;
            }
        }

        if (showCalleeId) {
            boolean showCalleeType = false;
            configuration = con.getConfiguration();
            if (configuration != null) {
                Configuration.Parameter calleeType = configuration.defaultCalleeType;
                if (calleeType != null) {
                    showCalleeType = calleeType.show;
                }
            }

            if (showCalleeType) {
                result = true;
            }
        }
        return result;
    }
}
