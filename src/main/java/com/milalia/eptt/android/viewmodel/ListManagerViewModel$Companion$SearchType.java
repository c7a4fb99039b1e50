package com.milalia.eptt.android.viewmodel;

/**
 * What the list manager's last search looked for: contacts, groups, or nothing yet (UNKNOWN, until
 * a search is sent). The search results are posted according to it.
 */
public enum ListManagerViewModel$Companion$SearchType {
    UNKNOWN,
    CONTACT,
    GROUP
}
