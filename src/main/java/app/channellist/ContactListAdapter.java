package app.channellist;

import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.h_2;

import app.call.ContactItem;
import app.databinding.ContactListItemBinding;
import app.snackbar.events.PresenceIcons;
import com.milalia.eptt.android.common.ui.ParticipantNames;
import com.milalia.eptt.core.common.ContactList;
import com.renvetro.eptt.android.R;
import recycler.BaseAdapter;

import java.util.ArrayList;

/**
 * Contact rows of the create-group screen. A tap on a row (ContactRowViewHolder) toggles its
 * contact in selectedEntries and tells the screen (listener); a row shows activated while its
 * contact is selected.
 */
public final class ContactListAdapter extends BaseAdapter {
    public final ArrayList<ContactItem> items = new ArrayList<>();
    public final ArrayList<ContactItem> selectedEntries = new ArrayList<>();
    public UiHandler listener;

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(int position, h_2 holder) {
        ContactItem item = items.get(position);
        ContactListItemBinding binding = ((ContactRowViewHolder) holder).binding;
        binding.container.setActivated(selectedEntries.contains(item));
        ContactList.Entry entry = item.entry;
        // A blocked contact shows the blocked icon whatever its presence.
        if (entry.blocked) {
            binding.presenceIcon.setBackgroundResource(R.drawable.user_blocked);
        } else {
            PresenceIcons.setPresenceIcon(binding.presenceIcon, entry.presence);
        }
        binding.usernameText.setText(ParticipantNames.contactDisplayName(entry, false));
    }

    @Override
    public final h_2 onCreateViewHolder(RecyclerView parent, int viewType) {
        ContactListItemBinding binding = ContactListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new ContactRowViewHolder(this, binding);
    }
}
