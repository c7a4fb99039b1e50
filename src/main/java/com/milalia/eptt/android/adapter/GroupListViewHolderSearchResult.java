/*
 * Binds a group search result row: the group's display name, and a close button given a
 * ClickDispatcher with code 8 and the group. onSearchResultClick carries the same group in a
 * GroupListSearchResultBind to selectedObservers, not attachedObservers.
 */
package com.milalia.eptt.android.adapter;

import app.call.GroupItem;
import app.databinding.UserSearchItemBindingBase;
import app.snackbar.ClickDispatcher;

import com.milalia.eptt.android.common.ui.ParticipantNames;

public final class GroupListViewHolderSearchResult extends GroupListViewHolderBase {
    public final GroupListAdapter adapter5;
    public final UserSearchItemBindingBase binding;

    public GroupListViewHolderSearchResult(GroupListAdapter adapter, UserSearchItemBindingBase binding) {
        super(adapter, binding);
        this.adapter5 = adapter;
        this.binding = binding;
    }

    /**
     * Close-button action: the screen that observes the adapter adds the group, then every row is
     * rebound.
     */
    public static void onSearchResultClick(GroupListAdapter adapter, GroupItem group) {
        com.google.gson.internal.bind.a_2.k("this$0", adapter);
        com.google.gson.internal.bind.a_2.k("$group", group);

        GroupListSearchResultBind argument = new GroupListSearchResultBind(group);
        adapter.selectedObservers.execute(argument);
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void bind(GroupItem group) {
        UserSearchItemBindingBase binding = this.binding;

        // Unlike the contact search row, this bind sets no unknown-name fallback and no activated
        // state.
        String displayName = ParticipantNames.groupDisplayName(group.entry);
        binding.titleView.setText(displayName);

        GroupListAdapter adapter = adapter5;
        ClickDispatcher listener = new ClickDispatcher((Object) adapter, 8, (Object) group);

        binding.closeButton.setOnClickListener(listener);
    }
}
