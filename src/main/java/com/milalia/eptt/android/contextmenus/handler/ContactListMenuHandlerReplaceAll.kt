package com.milalia.eptt.android.contextmenus.handler

import app.ui.ContactListListener

/**
 * Passes the selections to the listener as an array.
 */
class ContactListMenuHandlerReplaceAll(private val state: ContactListMenuHandler) : Function1<ContactListListener, Unit> {
    override fun invoke(listener: ContactListListener) {
        val list = state.otherSelections
        // toTypedArray builds a new array, so later list changes are not reflected.
        listener.onContactsReplaced(list.toTypedArray())
    }
}
