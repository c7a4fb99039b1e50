/*
 * RecyclerView adapter for the group list. entries holds the rows in display order, and each row's
 * divider and searchResult flags pick one of three view types and holders. Selection state lives
 * in selectedGroup and csmAttached; holders read both during bind, so changes to them go through
 * setters that request a full rebind. Holders report clicks and context menus to the screen
 * through the two ChangeTracker fields. selectGroupByChannel matches entries by channel number,
 * and every call to it ends by marking the selector attached.
 */
package com.milalia.eptt.android.adapter;

import android.view.LayoutInflater;

import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.RecyclerView;

import app.call.GroupItem;
import channellist.GroupListUseCase;
import app.channellist.NoOpAdapter;
import app.history.ChatHistoryStore;
import app.databinding.ConstraintBaseBinding;
import app.databinding.GroupItemBaseBinding;
import app.databinding.UserSearchItemBindingBase;
import app.ui.tunable.PlatformFlags;
import recycler.BaseAdapter;
import tracking.ChangeTracker;
import app.util.ListMapUtil;

import com.renvetro.eptt.android.R;
import com.milalia.eptt.core.common.GroupList;
import com.milalia.eptt.jcommon.Debugger;

import java.util.ArrayList;
import java.util.Iterator;

public final class GroupListAdapter extends BaseAdapter {
    public GroupList.Entry selectedGroup;
    public boolean csmAttached;
    /**
     * Holders and AdapterClickListener cast this to GroupListFragment, so it must be that type at
     * runtime.
     */
    public final GroupListUseCase listener;
    public final ChatHistoryStore controller;
    public final PlatformFlags rowSource;
    /**
     * Receives row taps and context menu actions from holders, plus the detached notice from
     * setCsmAttached.
     */
    public final ChangeTracker attachedObservers;
    /**
     * Receives the general click marker from row taps and the add requests from group search
     * results.
     */
    public final ChangeTracker selectedObservers;
    public final ArrayList<GroupItem> entries;
    public final ArrayList searchResults;

    public GroupListAdapter(GroupListUseCase listener, ChatHistoryStore controller, PlatformFlags rowSource) {
        super();

        com.google.gson.internal.bind.a_2.k("listener", listener);

        this.listener = listener;
        this.controller = controller;
        this.rowSource = rowSource;

        this.attachedObservers = new ChangeTracker();
        this.selectedObservers = new ChangeTracker();
        this.entries = new ArrayList<>();
        this.searchResults = new ArrayList<>();
    }

    @Override
    public final int getItemCount() {
        return this.entries.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // divider is checked before searchResult, so a row with both flags is a divider. The
        // ViewType ordinals serve as view type codes, and onCreateViewHolder compares against the
        // same ordinals.
        return this.entries.get(position).divider ? ContactListAdapter$ViewType.DIVIDER.ordinal() : this.entries.get(position).searchResult ? ContactListAdapter$ViewType.SEARCH_RESULT.ordinal() : ContactListAdapter$ViewType.CONTACT_ENTRY.ordinal();
    }

    @Override
    public final void onBindViewHolder(int position, androidx.recyclerview.widget.h_2 holder) {
        GroupListViewHolderBase viewHolder = (GroupListViewHolderBase) holder;
        int viewType = this.getItemViewType(position);

        Object item = this.entries.get(position);
        com.google.gson.internal.bind.a_2.j("entries[position]", item);

        // The cast assumes every entry is a GroupItem; each holder type overrides bind for its own
        // layout.
        viewHolder.bind((GroupItem) item);
    }

    @Override
    public final androidx.recyclerview.widget.h_2 onCreateViewHolder(RecyclerView parent, int viewType) {
        com.google.gson.internal.bind.a_2.k("parent", parent);

        Object holder;

        // Any code other than divider or search result gets a full group row holder inflated from
        // group_list_item.
        if (viewType == ContactListAdapter$ViewType.DIVIDER.ordinal()) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());

            int i = ConstraintBaseBinding.placeholderId;
            DataBinderMapperImpl mapper = androidx.databinding.b_2.a;
            ConstraintBaseBinding binding = (ConstraintBaseBinding) androidx.databinding.e_2.N(inflater, R.layout.list_divider_item, parent, false, null);
            com.google.gson.internal.bind.a_2.j("inflate(\n               \u2026, false\n                )", binding);

            holder = new NoOpAdapter(this, binding);
        } else if (viewType == ContactListAdapter$ViewType.SEARCH_RESULT.ordinal()) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());

            int i = UserSearchItemBindingBase.DEFAULT_VALUE;
            DataBinderMapperImpl mapper = androidx.databinding.b_2.a;
            UserSearchItemBindingBase binding = (UserSearchItemBindingBase) androidx.databinding.e_2.N(inflater, R.layout.list_search_item, parent, false, null);
            com.google.gson.internal.bind.a_2.j("inflate(\n               \u2026, false\n                )", binding);

            holder = new GroupListViewHolderSearchResult(this, binding);
        } else {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            int i = GroupItemBaseBinding.VIEW_CONSTANT;
            DataBinderMapperImpl mapper = androidx.databinding.b_2.a;
            GroupItemBaseBinding binding = (GroupItemBaseBinding) androidx.databinding.e_2.N(inflater, R.layout.group_list_item, parent, false, null);
            com.google.gson.internal.bind.a_2.j("inflate(LayoutInflater.f\u2026, false\n                )", binding);

            holder = new GroupListViewHolderItem(this, binding);
        }

        return (androidx.recyclerview.widget.h_2) holder;
    }

    public final void selectGroupByChannel(GroupList.Entry group) {
        com.google.gson.internal.bind.a_2.k("group", group);

        Iterator iterator = this.entries.iterator();
        Object element;

        while (true) {
            if (iterator.hasNext()) {
                Object el = iterator.next();
                GroupItem it = (GroupItem) el;

                // The first entry with the same channel number wins, and later matches are
                // ignored; ids are not compared here.
                if (it.entry.channelNumber != group.channelNumber) {
                    continue;
                }

                element = el;
                break;
            } else {
                element = null;
                break;
            }
        }

        GroupItem groupItem = (GroupItem) element;
        // If no entry has that channel number, the selection is left as it was, but the selector
        // is still marked attached below.
        if (groupItem != null) {
            GroupList.Entry found = groupItem.entry;
            Debugger.i("GLA", "select group " + found.channelNumber);
            Debugger.s("GLA", "select group id=" + group.id + " name=" + group.name + " chanNum=" + group.channelNumber);
            this.setSelectedGroup(found);
        }

        // Every call, whether or not a match was found, sets csmAttached to true. That triggers a
        // full rebind, and GroupListViewHolderItem.bind then hides the group stars.
        this.setCsmAttached(true);
    }

    /**
     * Detaching also tells the observers the selector is detached and clears the selection. Both
     * attaching and detaching end with a full refresh so that stars and activated states are bound
     * again.
     */
    public final void setCsmAttached(boolean csmAttached) {
        ListMapUtil.logWithFlag("csmAttached ", csmAttached, "GLA");
        this.csmAttached = csmAttached;

        // Only detaching notifies observers and clears the selection; attaching keeps the current
        // selectedGroup.
        if (!csmAttached) {
            GroupListSelectorAttachedState argument = GroupListSelectorAttachedState.INSTANCE;
            this.attachedObservers.execute(argument);
            this.setSelectedGroup(null);
        }

        this.notifyDataSetChanged();
    }

    /** Binds the row at position again, so its default callee star follows the current default; -1 (no row) does nothing. */
    public final void highlightItem(int position) {
        if (position >= 0) {
            this.notifyItemChanged(position);
        }
    }

    /** Binds every row again, so a changed selection shows. */
    public final void refresh() {
        this.notifyDataSetChanged();
    }

    public final void setSelectedGroup(GroupList.Entry entry) {
        this.notifyDataSetChanged();
        this.selectedGroup = entry;
    }
}
