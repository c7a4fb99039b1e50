/*
 * Base for contact list rows that handles selection and the context menu. Each row's click goes
 * through a ClickDispatcher, and toggleContact enforces the selection rules: it clears conflicting
 * selections, asks the contact listener whether the clicked contact may be selected, flips its
 * state and updates the clear-selection control. The context menu is filled by a
 * SelectedContactsMenuAction queued on the adapter's sortWorker.
 */
package com.milalia.eptt.android.adapter;

import android.view.ContextMenu;
import android.view.View;

import androidx.recyclerview.widget.h_2;

import app.channellist.ContactActionListener;
import app.channellist.ContactListAdapter4;
import collections.CollectionUtils;
import app.snackbar.ClickDispatcher;
import app.call.ContactItem;
import androidx.viewbinding.ViewBinding;

import com.google.gson.internal.bind.KotlinChecks;
import com.milalia.eptt.android.fragment.ContactListFragment;
import com.milalia.eptt.jcommon.Debugger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public abstract class ContactListViewHolderBase extends h_2 implements View.OnCreateContextMenuListener {

    public final ContactListAdapter4 adapter;

    public ContactListViewHolderBase(ContactListAdapter4 contactListAdapter, ViewBinding binding) {
        super(binding.getRoot());
        this.adapter = contactListAdapter;
        binding.getRoot().setOnClickListener(new ClickDispatcher(this, 5, contactListAdapter));
        // Registers the holder itself, so onCreateContextMenu below runs on a long press.
        binding.getRoot().setOnCreateContextMenuListener(this);
    }

    public static void toggleContact(ContactListViewHolderBase holder, ContactListAdapter4 adapter) {
        KotlinChecks.checkNotNullParameter("this$0", holder);
        KotlinChecks.checkNotNullParameter("this$1", adapter);
        // Ignores clicks on an unbound holder, on a stale position past the end and on divider
        // entries.
        if (holder.getAdapterPosition() > -1 && holder.getAdapterPosition() < adapter.entries.size() && !adapter.entries.get(holder.getAdapterPosition()).divider) {
            ContactItem clicked = adapter.entries.get(holder.getAdapterPosition());

            ArrayList<ContactItem> crtSection = new ArrayList<>();
            Iterator iterator = adapter.entries.iterator();
            while (iterator.hasNext()) {
                ContactItem object = (ContactItem) iterator.next();
                // Clicking a search result collects the selected entries, and clicking any other
                // entry collects the search results. For example, clicking a plain contact with id
                // 5 collects every search-result entry, and each of those with another id is
                // deselected.
                if (clicked.searchResult ? object.selected : object.searchResult) {
                    crtSection.add(object);
                }
            }

            for (ContactItem contactItem : crtSection) {
                if (contactItem.entry.id != clicked.entry.id) {
                    // Each deselected contact is reported through onContactClick and redrawn at
                    // its index in the adapter.
                    contactItem.selected = false;
                    ContactActionListener listener = adapter.contactListener;
                    if (listener != null) {
                        listener.onContactClick(contactItem);
                    }
                    adapter.notifyItemChanged(adapter.indexOfEntry(contactItem.entry));
                }
            }

            boolean toggleOk = true;
            ContactActionListener actionListener = adapter.contactListener;
            if (actionListener != null) {
                // Selecting asks onContactLongClick, which may refuse, while deselecting always
                // goes through via onContactClick. Without a listener the toggle is always
                // allowed.
                if (!(clicked.selected)) {
                    toggleOk = actionListener.onContactLongClick(clicked);
                } else {
                    actionListener.onContactClick(clicked);
                    toggleOk = true;
                }
            }
            if (toggleOk) {
                clicked.selected = clicked.selected ^ true;
                adapter.notifyItemChanged(holder.getAdapterPosition());
            } else {
                // A refused selection leaves the flag unchanged and only logs.
                Debugger.w("CLA", "onClick too many contacts. Don't select");
            }
            ArrayList<ContactItem> destination = new ArrayList<>();
            Iterator selectedIterator = adapter.entries.iterator();
            while (selectedIterator.hasNext()) {
                ContactItem object = (ContactItem) selectedIterator.next();
                if (object.selected) {
                    destination.add(object);
                }
            }
            // Maps the selected items to their entries, sized from the selected list.
            ArrayList destination2 = new ArrayList(CollectionUtils.collectionSizeOrDefault(destination, 10));
            for (ContactItem item : destination) {
                destination2.add(item.entry);
            }
            // The listener must be non-null, since it is called without a check.
            ContactListFragment fragment = adapter.listener;
            Collection listCopy = new ArrayList((Collection) destination2);
            // The clear-selection control shows only while at least one contact stays selected.
            fragment.setClearSelectionVisible(listCopy.isEmpty() ^ true);
            // Keyboard hiding is queued on the diffWorker as the last step of every handled click.
            adapter.diffWorker.execute(HideKeyboardAction.INSTANCE);
        }
    }

    public abstract void bind(ContactItem channelItem);

    @Override
    public void onCreateContextMenu(ContextMenu contextMenu, View view, ContextMenu.ContextMenuInfo contextMenuInfo) {

        ContactItem entry;
        ContactListAdapter4 contactAdapter = this.adapter;
        int position = getAdapterPosition();
        // Same bounds check as toggleContact, but divider entries still get a menu here.
        if (position >= 0 && getAdapterPosition() < contactAdapter.entries.size() ) {
            entry = contactAdapter.entries.get(getAdapterPosition());
        } else {
            entry = null;
        }

        if (entry != null) {
            SelectedContactsMenuAction task = new SelectedContactsMenuAction(contextMenu, entry, contactAdapter, this);
            contactAdapter.sortWorker.execute(task);
        }
    }
}
