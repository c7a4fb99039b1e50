/*
 * Row holder for selecting contacts, whose row clicks are routed through a ClickDispatcher.
 * toggleSelection flips the row's activated look and adds or removes the row's contact in the
 * adapter's selected set. It then reports the new selection through SetSelectedContactsAction on
 * the adapter's selectionTracker and redraws the row.
 */
package com.milalia.eptt.android.adapter;

import android.view.View;

import androidx.recyclerview.widget.h_2;

import app.channellist.ContactListAdapter2;

import com.google.gson.internal.bind.KotlinChecks;

import app.databinding.ContactListItemBinding;
import app.snackbar.ClickDispatcher;
import app.call.ContactItem;

public final class AddContactViewHolder extends h_2 {

    public final ContactListAdapter2 adapter;
    public final ContactListItemBinding binding;

    public AddContactViewHolder(ContactListAdapter2 addContactsAdapter, ContactListItemBinding contactListItemBinding) {
        super(contactListItemBinding.container);
        this.adapter = addContactsAdapter;
        View view = contactListItemBinding.container;
        this.binding = contactListItemBinding;
        view.setOnClickListener(new ClickDispatcher(this, 1, addContactsAdapter));
    }

    public static void toggleSelection(AddContactViewHolder holder, ContactListAdapter2 addContactsAdapter) {
        KotlinChecks.checkNotNullParameter("this$0", holder);
        KotlinChecks.checkNotNullParameter("this$1", addContactsAdapter);

        View view = holder.binding.container;
        view.setActivated(!view.isActivated());
        ContactItem contactItem = null;
        // Position -1 (holder not bound) or a position past the end leaves contactItem null; the
        // selected set is then untouched, but the activated flag and the redraw still happen.
        if ((holder.getAdapterPosition() >= 0) && (holder.getAdapterPosition() < holder.adapter.entries.size())) {
            contactItem = holder.adapter.entries.get(holder.getAdapterPosition());
        }

        if (contactItem != null) {
            // Toggle: a contact already in selectedEntries is removed, otherwise it is added.
            if (addContactsAdapter.selectedEntries.contains(contactItem)) {
                addContactsAdapter.selectedEntries.remove(contactItem);
            } else {
                addContactsAdapter.selectedEntries.add(contactItem);
            }
        }

        SetSelectedContactsAction callback = new SetSelectedContactsAction(addContactsAdapter);
        // Runs after the set is updated, so the action sees the new selection.
        addContactsAdapter.selectionTracker.execute(callback);
        addContactsAdapter.notifyItemChanged(holder.getAdapterPosition());
    }
}
