/*
 * Binds contact rows for a RecyclerView. The item count is the size of entries. Each holder is an
 * AddContactViewHolder made with this adapter, so binding reads the selection back through
 * holder.adapter. A row shows as activated when its ContactItem is in selectedEntries, gets a
 * blocked or presence icon, and shows the contact's display name.
 */
package app.channellist;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvetro.eptt.android.R;
import com.milalia.eptt.android.adapter.AddContactViewHolder;
import com.milalia.eptt.android.common.ui.ParticipantNames;
import com.milalia.eptt.core.common.ContactList;

import java.util.ArrayList;

import app.call.ContactItem;
import app.databinding.ContactListItemBinding;
import app.snackbar.events.PresenceIcons;
import tracking.ChangeTracker;

public final class ContactListAdapter2 extends a2.v0_2 {
    public final ArrayList<ContactItem> entries = new ArrayList<>();
    public final ArrayList<ContactItem> selectedEntries = new ArrayList<>();

    public final ChangeTracker selectionTracker = new ChangeTracker();

    @Override
    public final int a() {
        return this.entries.size();
    }

    @Override
    public final void g(int position, androidx.recyclerview.widget.h_2 holder2) {
        ContactItem pair = entries.get(position);
        AddContactViewHolder holder1 = (AddContactViewHolder) holder2;

        ContactListItemBinding binding = holder1.binding;
        View container = binding.container;
        // Uses ContactItem equality through contains, so an item counts as selected only if an
        // equal object is in selectedEntries.
        boolean selected = holder1.adapter.selectedEntries.contains(pair);
        container.setActivated(selected);

        View iconView = binding.presenceIcon;
        ContactList.Entry entry = pair.entry;
        // Blocked takes precedence: a blocked contact gets the blocked icon whatever its presence
        // state.
        if (entry.blocked) {
            iconView.setBackgroundResource(R.drawable.user_blocked);
        } else {
            Integer icon = PresenceIcons.ICON_BY_STATE.get(entry.presence);
            // When the presence state has no entry in ICON_BY_STATE, neither the background nor
            // the tag is set here.
            if (icon != null) {
                iconView.setBackgroundResource(icon);
                // Only presence icons are written to the tag; the blocked branch sets a background
                // without a tag.
                iconView.setTag(icon);
            }
        }

        String username = ParticipantNames.contactDisplayName(entry, false);
        binding.usernameText.setText(username);
    }

    @NonNull
    @Override
    public final androidx.recyclerview.widget.h_2 h(@NonNull RecyclerView parent, int viewType) {
        ContactListItemBinding binding = ContactListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new AddContactViewHolder(this, binding);
    }
}
