/*
 * Binds a contact search result row. The row's activated state comes from the item's selected
 * flag, the name falls back to the unknown label, and the close button is wired up. The close
 * button gets a ClickDispatcher built with code 6 and the item. bindSearchClick wraps the contact
 * in an AddSearchContactAction and passes it to the adapter's diffWorker.
 */
package com.milalia.eptt.android.adapter;

import android.content.Context;

import app.call.ContactItem;
import app.channellist.ContactListAdapter4;
import app.databinding.UserSearchItemBindingBase;
import app.snackbar.ClickDispatcher;

import com.renvetro.eptt.android.R;
import com.milalia.eptt.android.common.ui.ParticipantNames;
import com.milalia.eptt.core.common.ContactList;

public final class ContactSearchItemViewHolder extends ContactListViewHolderBase {
    public final ContactListAdapter4 adapter3;
    public final UserSearchItemBindingBase binding;

    public ContactSearchItemViewHolder(ContactListAdapter4 adapter, UserSearchItemBindingBase binding) {
        super(adapter, binding);
        this.adapter3 = adapter;
        this.binding = binding;
    }

    /**
     * Close-button action: the screen that observes the adapter adds the row's contact.
     */
    public static void bindSearchClick(ContactListAdapter4 adapter, ContactItem $this_with) {
        com.google.gson.internal.bind.a_2.k("this$0", adapter);
        com.google.gson.internal.bind.a_2.k("$entry", $this_with);

        AddSearchContactAction closeAction = new AddSearchContactAction($this_with);
        adapter.diffWorker.execute(closeAction);
    }

    @Override
    public final void bind(ContactItem item) {
        UserSearchItemBindingBase binding = this.binding;

        boolean selected = item.selected;
        // Search rows show selection through the activated state, while contact rows use the
        // selected state.
        binding.rootLayout.setActivated(selected);

        ContactList.Entry param1 = item.entry;
        boolean isUnknown = false;

        String displayName = ParticipantNames.contactDisplayName(param1, isUnknown);
        boolean isEmpty = displayName.length() == 0;

        // An empty display name is replaced with the localized unknown label before it is shown.
        if (isEmpty) {
            Context context = binding.k.getContext();
            displayName = context.getString(R.string.unknown);
            com.google.gson.internal.bind.a_2.j("layout.root.context.getString(R.string.unknown)", displayName);
        }

        binding.titleView.setText(displayName);

        ContactListAdapter4 adapter = adapter3;
        ClickDispatcher listener = new ClickDispatcher((Object) adapter, 6, (Object) item);

        binding.closeButton.setOnClickListener(listener);
    }
}
