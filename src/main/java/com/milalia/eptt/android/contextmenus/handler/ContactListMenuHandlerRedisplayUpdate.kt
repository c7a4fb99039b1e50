/*
 * Reports the stored contact list entry to the listener as updated; the entry is fixed at
 * construction.
 */
package com.milalia.eptt.android.contextmenus.handler

import app.ui.ContactListListener
import com.milalia.eptt.core.common.ContactList

class ContactListMenuHandlerRedisplayUpdate(private val entry: ContactList.Entry) : Function1<ContactListListener, Unit> {
    override fun invoke(listener: ContactListListener) {
        listener.onContactUpdated(entry)
    }
}
