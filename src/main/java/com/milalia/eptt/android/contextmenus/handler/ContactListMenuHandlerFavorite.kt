/*
 * Toggles the contact's favorite flag through the fragment's view model, first showing a toast
 * that says which way it changes.
 */
package com.milalia.eptt.android.contextmenus.handler

import android.widget.Toast
import com.milalia.eptt.android.util.ext.FragmentActivityExtKt
import app.ui.ContactFragmentListener
import com.renvetro.eptt.android.R
import com.milalia.eptt.android.dpad.contacts.DpadContactFragment
import com.milalia.eptt.jcommon.Debugger

/**
 * Shows a toast and toggles the contact's favorite state.
 */
class ContactListMenuHandlerFavorite(private val state: ContactListMenuHandler) : Function1<ContactFragmentListener, Unit> {
    override fun invoke(listener: ContactFragmentListener) {
        // The listener must be a DpadContactFragment; any other implementation makes this cast
        // throw.
        val contactListFragment = listener as DpadContactFragment
        val contact = state.contact
        Debugger.i("DCOF", "setFavorite setting favorite contact as " + contact.username)
        // The toast is skipped when the fragment has no activity, but the toggle below still runs.
        contactListFragment.activity?.also { activity ->
            val message = if (contact.favorite) {
                contactListFragment.getString(R.string.removing_favorite)
            } else {
                contactListFragment.getString(R.string.adding_favorite)
            }
            FragmentActivityExtKt.showToastWhenStarted(activity, message, Toast.LENGTH_SHORT)
        }
        contactListFragment.contactListViewModel.setFavoriteContact(contact, !contact.favorite)
    }
}
