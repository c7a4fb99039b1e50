/*
 * Tells a listener that the handler state's contact was removed; this handler does not modify the
 * state.
 */
package com.milalia.eptt.android.contextmenus.handler

import app.ui.ContactListListener

class ContactListMenuHandlerRemove(private val state: ContactListMenuHandler) : Function1<ContactListListener, Unit> {
    override fun invoke(listener: ContactListListener) {
        listener.onContactRemoved(state.contact)
    }
}
