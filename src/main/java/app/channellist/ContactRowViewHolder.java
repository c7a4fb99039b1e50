/*
 * Row holder for a contact list item that keeps its adapter and binding. On creation it sets one
 * ClickDispatcher, built from the holder, 7 and the adapter, as the click listener of the
 * binding's k view.
 */
package app.channellist;

import android.view.View;

import androidx.recyclerview.widget.h_2;

import app.databinding.ContactListItemBinding;
import app.snackbar.ClickDispatcher;

public final class ContactRowViewHolder extends h_2 {
    public static final int DEFAULT_OFFSET = 0;

    public final ContactListAdapter adapter;
    public final ContactListItemBinding binding;

    public ContactRowViewHolder(ContactListAdapter adapter, ContactListItemBinding binding) {
        super(binding.k);
        this.adapter = adapter;
        View root = binding.k;
        this.binding = binding;
        root.setOnClickListener(new ClickDispatcher(this, 7, adapter));
    }

}
