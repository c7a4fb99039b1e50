package contacts

import app.calls.util.ContactEntryUtilsKt
import com.milalia.eptt.core.common.ContactList

// A contact's network and idle-location tests as the contact menus and lists read them;
// ContactEntryUtilsKt holds the rule.

/** True when the contact is reached through a network (its networkType is not 0). */
val ContactList.Entry.hasNetwork: Boolean
    get() = ContactEntryUtilsKt.hasNetwork(this)

fun ContactList.Entry.hasNetwork(): Boolean = ContactEntryUtilsKt.hasNetwork(this)

/** True when the contact reports an idle location. */
val ContactList.Entry.hasIdleLocation: Boolean
    get() = ContactEntryUtilsKt.hasIdleLocation(this)
