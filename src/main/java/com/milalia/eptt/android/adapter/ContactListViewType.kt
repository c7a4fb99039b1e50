/*
 * Row types for the contact list; menu actions compare them by ordinal.
 */
package com.milalia.eptt.android.adapter

import androidx.annotation.Keep

@Keep
enum class `ContactListAdapter$ViewType` {
    DIVIDER,
    SEARCH_RESULT,
    CONTACT_ENTRY,
    UNKNOWN,
}
