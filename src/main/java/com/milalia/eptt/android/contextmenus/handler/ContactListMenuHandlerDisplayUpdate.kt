/*
 * Passes the captured contact list entry unchanged to the listener as an updated contact when
 * invoked.
 */
package com.milalia.eptt.android.contextmenus.handler

import app.ui.ContactListListener
import com.milalia.eptt.core.common.ContactList

class ContactListMenuHandlerDisplayUpdate(private val entry: ContactList.Entry) : Function1<ContactListListener, Unit> {
    override fun invoke(listener: ContactListListener) {
        listener.onContactUpdated(entry)
    }
}
