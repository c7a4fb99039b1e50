package com.milalia.eptt.android.common.ui;

import android.text.util.Linkify;
import android.widget.TextView;

import com.milalia.eptt.core.common.GroupList;

/**
 * Static UI helpers shared across views: one key listener and two name filters reused by every
 * caller, plus link detection for text views and a group-type check.
 */
public abstract class UiHelpers {
    public static final UserInputKeyListener userInputKeyListener = new UserInputKeyListener();
    public static final NameInputFilter isoLatin1Filter = new NameInputFilter(0);
    public static final NameInputFilter utf8Filter = new NameInputFilter(1);


    /**
     * Null views are skipped, and any exception from Linkify is swallowed, so the text still shows
     * without links.
     */
    public static void addLinks(TextView view) {
        if (view != null) {
            try {
                // Linkify.ALL covers web, email, phone and map addresses.
                Linkify.addLinks(view, Linkify.ALL);
            } catch (Exception e) {
                // links are optional, ignore failures
            }

        }
    }

    public static final boolean isInitiateGroup(GroupList.Entry group) {
        boolean result = false;
        if (group != null) {
            int type = group.groupType;
            // Only group types 2 and 3 are checked for initiate type 3. Any other type, or a null
            // group, gives false.
            if (type == 2 || type == 3) {
                result = group.initiateType == 3;
            }
        }

        return result;
    }

}
