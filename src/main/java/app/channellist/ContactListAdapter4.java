/*
 * Backs a contact list RecyclerView from one ArrayList of ContactItem that every positional
 * callback reads and that submitEntries replaces as a whole. getItemViewType sorts each entry into
 * divider, search result or contact entry. onCreateViewHolder picks a layout and holder class from
 * that type, and onBindViewHolder hands the entry to the holder's bind. Item ids come from each
 * entry's contact id. indexOfEntry scans the same list by id, and hasSelection scans it by the
 * selected flag.
 */
package app.channellist;

import android.view.LayoutInflater;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.h_2;

import app.call.ContactItem;
import app.databinding.ConstraintBaseBinding;
import app.databinding.ContactListItemBinding;
import app.databinding.UserSearchItemBindingBase;
import app.diff.ContactDiffCallback;
import app.fragment.listeners.ContactListFragmentHolder;
import com.milalia.eptt.android.fragment.ContactListFragment;
import app.state.CoreStateAccessor;
import recycler.BaseAdapter;
import com.renvetro.eptt.android.R;
import com.milalia.eptt.android.adapter.ContactListAdapter$ViewType;
import com.milalia.eptt.android.adapter.ContactListItemViewHolder;
import com.milalia.eptt.android.adapter.ContactListViewHolderBase;
import com.milalia.eptt.android.adapter.ContactSearchItemViewHolder;
import com.milalia.eptt.core.common.ContactList;
import tracking.ChangeTracker;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class ContactListAdapter4 extends BaseAdapter {
    public final ContactListFragment listener;
    public final ContactListCallback filter;
    public final ChangeTracker diffWorker;
    public final ChangeTracker sortWorker;

    /**
     * Every adapter callback reads this list. Within the adapter only submitEntries changes it,
     * and it clears and refills the same list object rather than replacing the reference.
     */
    public final ArrayList<ContactItem> entries;
    public final ArrayList<ContactItem> visibleEntries = new ArrayList<>();

    public ContactActionListener contactListener;

    public ContactListAdapter4(ContactListFragment listener, ContactListFragmentHolder activity) {
        super();
        com.google.gson.internal.bind.a_2.k("listener", listener);

        this.listener = listener;
        this.filter = activity;
        this.diffWorker = new ChangeTracker();
        this.sortWorker = new ChangeTracker();
        this.entries = new ArrayList<>();
    }

    @Override
    public final int getItemCount() {
        return this.entries.size();
    }

    /**
     * In range, the contact entry's id becomes the item id, so two items with the same entry id
     * share an item id. Positions outside 0..size-1 return NO_ID (-1) instead of throwing.
     */
    @Override
    public final long getItemId(int position) {
        if (position > -1 && position < this.entries.size()) {
            return this.entries.get(position).entry.id;
        }
        return RecyclerView.NO_ID;
    }

    /**
     * The divider flag is checked before searchResult, so an item with both flags is a DIVIDER. A
     * position outside the list yields UNKNOWN's ordinal.
     */
    @Override
    public final int getItemViewType(int position) {
        if (position > -1 && position < this.entries.size()) {
            if (this.entries.get(position).divider) {
                return ContactListAdapter$ViewType.DIVIDER.ordinal();
            } else if (this.entries.get(position).searchResult) {
                return ContactListAdapter$ViewType.SEARCH_RESULT.ordinal();
            }
            return ContactListAdapter$ViewType.CONTACT_ENTRY.ordinal();
        }
        return ContactListAdapter$ViewType.UNKNOWN.ordinal();
    }

    @Override
    public final void onBindViewHolder(int position, h_2 holder) {
        // All three branches of onCreateViewHolder build a ContactListViewHolderBase, so this cast
        // holds for any holder this adapter created.
        ContactListViewHolderBase holderImpl = (ContactListViewHolderBase) holder;
        int viewType = getItemViewType(position);

        // The position is not range-checked here, so it must be below getItemCount.
        Object item = this.entries.get(position);
        com.google.gson.internal.bind.a_2.j("entries[position]", item);
        holderImpl.bind((ContactItem) item);
    }

    @Override
    public final h_2 onCreateViewHolder(RecyclerView parent, int viewType) {
        com.google.gson.internal.bind.a_2.k("parent", parent);

        ContactListViewHolderBase holder;
        // Any type other than DIVIDER and SEARCH_RESULT falls through to the plain contact row,
        // including UNKNOWN from an out-of-range position.
        if (viewType == ContactListAdapter$ViewType.DIVIDER.ordinal()) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            ConstraintBaseBinding binding = (ConstraintBaseBinding) androidx.databinding.e_2.N(inflater, R.layout.list_divider_item, parent, false, null);
            com.google.gson.internal.bind.a_2.j("inflate(\n               \u2026, false\n                )", binding);
            holder = new DividerViewHolder(this, binding);
        } else if (viewType == ContactListAdapter$ViewType.SEARCH_RESULT.ordinal()) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            UserSearchItemBindingBase binding = (UserSearchItemBindingBase) androidx.databinding.e_2.N(inflater, R.layout.list_search_item, parent, false, null);
            com.google.gson.internal.bind.a_2.j("inflate(\n               \u2026, false\n                )", binding);
            holder = new ContactSearchItemViewHolder(this, binding);
        } else {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            ContactListItemBinding binding = ContactListItemBinding.inflate(inflater, parent);
            com.google.gson.internal.bind.a_2.j("inflate(\n               \u2026, false\n                )", binding);
            holder = new ContactListItemViewHolder(this, binding);
        }

        return holder;
    }

    /**
     * Linear scan by entry id that returns the first match. For example, ids [5, 9, 9] searched
     * for 9 give 1; no match gives -1.
     */
    public final int indexOfEntry(ContactList.Entry contactEntry) {
        com.google.gson.internal.bind.a_2.k("contactEntry", contactEntry);

        ArrayList<ContactItem> entries = this.entries;

        int empty;
        // An empty list returns -1, as does a non-empty list with no match.
        if (entries != null && !entries.isEmpty()) {
            empty = 0;
        } else {
            empty = 1;
        }
        if (empty != 0) {
            return -1;
        } else {
            Iterator<ContactItem> iterator = entries.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                if ((iterator.next()).entry.id == contactEntry.id) {
                    return index;
                }
                index++;
            }
            return -1;
        }
    }

    /**
     * Returns true as soon as any entry has selected set. An empty list gives false without
     * iterating.
     */
    public final boolean hasSelection() {
        Collection<ContactItem> entryCollection = (Collection)this.entries;
        boolean found;
        if (entryCollection instanceof Collection && entryCollection.isEmpty()) {
            found = false;
        } else {
            Iterator<ContactItem> iterator = entryCollection.iterator();
            while (true) {
                if (iterator.hasNext()) {
                    if ((iterator.next()).selected) {
                        found = true;
                        break;
                    }
                } else {
                    found = false;
                    break;
                }
            }
        }
        return found;
    }

    /**
     * Builds a new list of copy() results and diffs the current entries against it with
     * ContactDiffCallback, which also gets the accessor. It then swaps the contents and dispatches
     * the changes. The adapter never keeps the caller's list object itself.
     */
    public final void submitEntries(final ArrayList<ContactItem> newEntries, final CoreStateAccessor accessor) {
        final ArrayList<ContactItem> copy = new ArrayList<>();
        for (final ContactItem item : newEntries) {
            ContactItem entry = item.copy();
            copy.add(entry);
        }
        // calculateDiff runs synchronously while this.entries still holds the old items. The
        // callback gets that same list object, which is cleared right after, so this step must
        // come before clear().
        final DiffUtil.DiffResult result = DiffUtil.calculateDiff(new ContactDiffCallback(this.entries, copy, accessor));
        this.entries.clear();
        this.entries.addAll(copy);
        // Dispatching after the swap means the insert, remove, move and change notifications reach
        // RecyclerView when getItemCount and onBindViewHolder already read the new contents.
        result.dispatchUpdatesTo(this);
    }
}
