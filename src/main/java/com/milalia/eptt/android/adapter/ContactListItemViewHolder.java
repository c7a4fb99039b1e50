/*
 * Binds one contact row: display name, selection state, a presence icon with a text tag, and a
 * star that shows default callee, favorite or not favorite. The star's click comes back through
 * AdapterClickListener kind 0 into toggleFavorite. toggleFavorite checks the default callee, shows
 * a message, and asks the contact list view model to flip the favorite flag. Both bind and
 * toggleFavorite read the default contact from DefaultCalleeUseCase and compare ids, so the
 * default callee's star never toggles. currentItem maps the holder back into the adapter's
 * entries.
 */
package com.milalia.eptt.android.adapter;

import android.content.Context;
import android.view.ContextMenu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.call.ContactItem;
import app.channellist.ContactListAdapter4;
import app.databinding.ContactListItemBinding;
import app.injection.MetadataKeyType;
import app.fragment.listeners.ContactListFragmentHolder;
import app.snackbar.events.PresenceIcons;

import com.renvetro.eptt.android.R;
import com.milalia.eptt.android.common.ui.ParticipantNames;
import com.milalia.eptt.android.domain.DefaultCalleeUseCase;
import com.milalia.eptt.android.fragment.ContactListFragment;
import com.milalia.eptt.core.common.ContactList;
import com.milalia.eptt.core.common.List;

import java.util.Map;

public final class ContactListItemViewHolder extends ContactListViewHolderBase {
    public final ContactListAdapter4 adapter2;
    public final ContactListItemBinding binding;

    public ContactListItemViewHolder(ContactListAdapter4 adapter, ContactListItemBinding binding) {
        super(adapter, binding);
        this.adapter2 = adapter;
        this.binding = binding;
    }

    /**
     * $this_with is the item captured at bind time and is used only for the default-callee check.
     * The favorite state is read from currentItem(), so it matches the row as it is now. Example:
     * if contact id 7 is the default callee and $this_with has id 7, b is true and nothing
     * happens.
     */
    public static void toggleFavorite(ContactListAdapter4 adapter, ContactItem $this_with, ContactListItemViewHolder this$1) {
        com.google.gson.internal.bind.a_2.k("this$0", adapter);
        com.google.gson.internal.bind.a_2.k("$this_with", $this_with);
        com.google.gson.internal.bind.a_2.k("this$1", this$1);

        ContactListFragmentHolder listener = (ContactListFragmentHolder) adapter.filter;
        listener.getClass();
        ContactList.Entry contact = $this_with.entry;
        com.google.gson.internal.bind.a_2.k("contact", contact);
        listener.fragment.getDefaultCalleeUsc();

        List.Entry defaultCallee = DefaultCalleeUseCase.getDefaultContact();
        // Ids are compared, not object references, so a separate Entry instance for the same
        // contact still counts as the default callee.
        boolean b = defaultCallee != null && defaultCallee.id == contact.id;

        if (!b) {
            ContactItem item2 = this$1.currentItem();
            if (item2 == null) {
                return;
            }

            ContactList.Entry contact2 = item2.entry;
            // A favorite contact is removed from favorites and any other contact is added. Each
            // path shows its message through showMessage(0, ...) before calling the view model.
            if (contact2.favorite) {
                ContactListFragment fragment = adapter.listener;
                String message = fragment.getString(R.string.removing_favorite);
                com.google.gson.internal.bind.a_2.j("getString(strId)", message);
                fragment.showMessage(0, message);
                fragment.getContactListViewModel().setFavoriteContact(contact2, false);
                return;
            }

            ContactListFragment fragment = adapter.listener;
            String message = fragment.getString(R.string.adding_favorite);
            com.google.gson.internal.bind.a_2.j("getString(strId)", message);
            fragment.showMessage(0, message);
            fragment.getContactListViewModel().setFavoriteContact(contact2, true);
        }
    }

    private final ContactItem currentItem() {
        // Returns null whenever d() is negative or not below entries.size(); for example, -1, or 5
        // when there are five entries. Callers must check for null.
        return d() < 0 || d() >= adapter2.entries.size() ? null : adapter2.entries.get(d());
    }

    @Override
    public final void onCreateContextMenu(ContextMenu contextMenu, View view, ContextMenu.ContextMenuInfo contextMenuInfo) {
        ContactItem item = currentItem();
        // When the row has no current item, a null entry is passed on in the action.
        ContactList.Entry param2 = item != null ? item.entry : null;
        ContactListAdapter4 adapter = adapter2;
        // The menu is filled in by the screen that observes the adapter, not here.
        adapter.sortWorker.execute(new ContactContextMenuAction(param2, contextMenu, adapter, this));
    }

    @Override
    public final void bind(ContactItem item) {
        TextView userNameText = binding.usernameText;
        ContactList.Entry entry = item.entry;
        boolean isUnknown = false;
        String displayName = ParticipantNames.contactDisplayName(entry, isUnknown);
        // An empty display name is replaced by the localized unknown label.
        boolean isEmpty = displayName.length() == 0;

        if (isEmpty) {
            Context context = binding.k.getContext();
            displayName = context.getString(R.string.unknown);
            com.google.gson.internal.bind.a_2.j("layout.root.context.getString(R.string.unknown)", displayName);
        }

        userNameText.setText(displayName);

        ContactListAdapter4 adapter = adapter2;
        // Kind 0 routes the star's click to toggleFavorite with this adapter, item and holder.
        AdapterClickListener argument1 = new AdapterClickListener(adapter, item, this, 0);

        ImageView favStar = binding.favStar;
        favStar.setOnClickListener(argument1);

        View layoutRoot = binding.k;
        boolean selected = item.selected;
        layoutRoot.setSelected(selected);

        ContactList.Entry param1 = item.entry;

        ImageView ivPresence = binding.presenceIcon;

        // presence
        if (param1.blocked) {
            // Blocked is checked first, so a blocked contact shows the blocked icon whatever its
            // presence. In each branch the icon's tag carries the matching text label.
            Map mappings = PresenceIcons.ICON_BY_STATE;
            com.google.gson.internal.bind.a_2.j("bind$lambda$5$lambda$4", ivPresence);
            ivPresence.setBackgroundResource(R.drawable.user_blocked);

            String stateLabel = layoutRoot.getContext().getResources().getString(R.string.tag_presence_Blocked);
            com.google.gson.internal.bind.a_2.j("layout.root.context.reso\u2026ing.tag_presence_Blocked)", stateLabel);

            ivPresence.setTag(stateLabel);
        } else if (!param1.hasPresence && param1.presence != 2) {
            // Reached for an unblocked contact whose hasPresence is false and whose presence code
            // is not 2. It gets the radio icon instead of a presence state icon.
            Map mappings = PresenceIcons.ICON_BY_STATE;
            com.google.gson.internal.bind.a_2.j("layout.ivPresence", ivPresence);
            ivPresence.setBackgroundResource(R.drawable.user_blue);

            String stateLabel = layoutRoot.getContext().getResources().getString(R.string.tag_presence_Radio);
            com.google.gson.internal.bind.a_2.j("layout.root.context.reso\u2026tring.tag_presence_Radio)", stateLabel);

            if (ivPresence != null) {
                ivPresence.setTag(stateLabel);
            }
        } else {
            // The remaining case, which includes presence 2 without hasPresence. Both the icon and
            // the tag label follow the presence code.
            Map mappings = PresenceIcons.ICON_BY_STATE;
            com.google.gson.internal.bind.a_2.j("layout.ivPresence", ivPresence);
            PresenceIcons.setPresenceIcon(ivPresence, param1.presence);

            Context itemContext = layoutRoot.getContext();
            com.google.gson.internal.bind.a_2.j("layout.root.context", itemContext);
            String stateLabel = MetadataKeyType.presenceLabel(itemContext, param1.presence);
            if (ivPresence != null) {
                ivPresence.setTag(stateLabel);
            }
        }

        // favorites
        ImageView ivFavorite = favStar;
        // A star that was set INVISIBLE is made visible again; any other visibility is left as it
        // is.
        if (ivFavorite.getVisibility() == View.INVISIBLE) {
            ivFavorite.setVisibility(View.VISIBLE);
        }

        ContactListFragmentHolder param12 = (ContactListFragmentHolder) adapter.filter;
        param12.getClass();
        param12.fragment.getDefaultCalleeUsc();
        List.Entry defaultCallee = DefaultCalleeUseCase.getDefaultContact();
        boolean b = defaultCallee != null && defaultCallee.id == param1.id;

        // Default callee outranks favorite: a default callee that is also a favorite shows the
        // default-callee star. The tag string names the state that is shown.
        if (b) {
            ivFavorite.setTag(layoutRoot.getContext().getResources().getString(R.string.tag_favStar_DefaultCallee));
            ivFavorite.setImageResource(R.drawable.ic_star_default_callee);
        } else if (param1.favorite) {
            ivFavorite.setTag(layoutRoot.getContext().getResources().getString(R.string.tag_favStar_Full));
            ivFavorite.setImageResource(R.drawable.ic_star_full);
        } else {
            ivFavorite.setTag(layoutRoot.getContext().getResources().getString(R.string.tag_favStar_Empty));
            ivFavorite.setImageResource(R.drawable.ic_star_empty);
        }
    }
}
