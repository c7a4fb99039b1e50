/*
 * Orders nullable contact items: nulls first, then entries that hasNoPresence flags, then
 * favorites, then display names.
 */
package com.milalia.eptt.android.domain

import com.milalia.eptt.android.common.ui.ParticipantNames
import com.milalia.eptt.core.common.ContactList
import app.call.ContactItem

internal object ContactListUseCaseSortComparator :
    (ContactItem?, ContactItem?) -> Int {

    /**
     * Only the sign of the result matters, so Int.MIN_VALUE and Int.MAX_VALUE simply mean "before"
     * and "after".
     */
    override fun invoke(lhs: ContactItem?, rhs: ContactItem?): Int {
        if (lhs == null) {
            return if (rhs == null) 0 else Int.MIN_VALUE
        } else if (lhs.entry.hasNoPresence() && rhs != null && !rhs.entry.hasNoPresence()) {
            return Int.MIN_VALUE
        }

        if (rhs == null) {
            return Int.MAX_VALUE
        } else if (!lhs.entry.hasNoPresence() && rhs.entry.hasNoPresence()) {
            return Int.MAX_VALUE
        }

        // Items that tie on presence fall through to favorites first, then to display names in
        // natural order.
        return if (lhs.entry.favorite && !rhs.entry.favorite) Int.MIN_VALUE
        else if (!lhs.entry.favorite && rhs.entry.favorite) Int.MAX_VALUE
        else compareValues(
            ParticipantNames.contactDisplayName(lhs.entry, true),
            ParticipantNames.contactDisplayName(rhs.entry, true)
        )
    }

    /**
     * && binds tighter than ||, so presence 8 with hasPresence true gives false, while presence 3
     * gives true.
     */
    private fun ContactList.Entry.hasNoPresence(): Boolean =
        presence != 8 && presence != 0 || !hasPresence
}
