package com.milalia.eptt.android.domain;

/**
 * Which contacts the contact list shows: all of them, the standard (phone) users only, or the
 * radio users only.
 */
public enum FilterType {
    ALL_CONTACTS,
    STANDARD_CONTACTS,
    RADIO_CONTACTS
}
