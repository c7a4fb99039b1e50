package com.milalia.eptt.android.adapter;

import app.call.GroupItem;
import app.databinding.UserSearchItemBindingBase;
import app.snackbar.ClickDispatcher;

import com.milalia.eptt.android.common.ui.ParticipantNames;

/**
 * Row holder for a group search result, with a title and a close button.
 */
public final class GroupListViewHolderSearchResult extends GroupListViewHolderBase {
    public final GroupListAdapter adapter5;
    public final UserSearchItemBindingBase binding;

    public GroupListViewHolderSearchResult(GroupListAdapter adapter, UserSearchItemBindingBase binding) {
        super(adapter, binding);
        this.adapter5 = adapter;
        this.binding = binding;
    }

    /**
     * Close-button action: registers an observer on selectedObservers that carries the group, then
     * rebinds every row.
     */
    public static void onSearchResultClick(GroupListAdapter adapter, GroupItem group) {
        com.google.gson.internal.bind.a_2.k("this$0", adapter);
        com.google.gson.internal.bind.a_2.k("$group", group);

        GroupListAdapter$GroupListViewHolderSearchResult$bind$1$1 argument = new GroupListAdapter$GroupListViewHolderSearchResult$bind$1$1(group);
        adapter.selectedObservers.addObserver(argument);
        // All rows are rebound, not only this one.
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void bind(GroupItem group) {
        UserSearchItemBindingBase binding = this.binding;

        String displayName = ParticipantNames.groupDisplayName(group.entry);
        binding.titleView.setText(displayName);

        GroupListAdapter adapter = adapter5;
        // The dispatcher is given the adapter and this bind's group, so the close button refers to
        // the group currently shown.
        ClickDispatcher listener = new ClickDispatcher((Object) adapter, 8, (Object) group);

        binding.closeButton.setOnClickListener(listener);
    }
}
