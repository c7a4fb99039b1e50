/*
 * Handles clicks on the channel list, with kind picking the action. Kinds 0 to 4 wrap the channel
 * in a matching action object and queue it on the adapter's lock executor; kinds 0 and 4 also hide
 * the keyboard through the listener. Any other kind adds the channel through the list manager,
 * shows an adding message, drops the channel from the search results and refreshes the channel
 * list.
 */
package com.milalia.eptt.android.adapter;

import android.view.View;

import app.channellist.ChannelListAdapter;
import app.channellist.ChannelListListener;
import app.channellist.SearchResultViewHolder;
import app.call.ChannelItem2;
import app.channelevents.ChannelListModel;

import com.renvetro.eptt.android.R;
import com.milalia.eptt.android.di.base.BaseFragment;
import com.milalia.eptt.android.fragment.ChannelListFragment;
import com.milalia.eptt.android.viewmodel.ChannelListViewModel;
import com.milalia.eptt.core.common.GroupList;
import com.milalia.eptt.core.common.ListManagementResponse;

import com.google.gson.internal.bind.KotlinChecks;

import java.util.ArrayList;

/**
 * Click handler for the rows of the channel list; {@code kind} selects which view was clicked.
 */
public final class ChannelClickListener implements View.OnClickListener {

    /**
     * Fixed per instance; kinds 2 and 3 queue the transmit and receive button actions, and kind 4
     * queues the search-result action.
     */
    public final int kind;
    public final ChannelListAdapter adapter;
    public final ChannelItem2 channel;

    public ChannelClickListener(ChannelListAdapter channelListAdapter, ChannelItem2 channelItem2, int i) {
        this.kind = i;
        this.adapter = channelListAdapter;
        this.channel = channelItem2;
    }

    @Override
    public final void onClick(View view) {
        ChannelListAdapter adapter = this.adapter;
        ChannelItem2 channelItem2 = this.channel;
        int i ;
        i = this.kind;

        ChannelListAdapter$ChannelListViewHolderGroupEntry$registerRxButtonClickListener$1$1 rxButtonClickListener;
        ChannelListAdapter$ChannelListViewHolderGroupEntry$registerTxButtonClickListener$1$1 txButtonClickListener;
        ChannelListAdapter$ChannelListViewHolderGroupEntry$bind$1$1$1$1 groupEntry$bind$1$1$1$1;
        ChannelListAdapter$ChannelListViewHolderGroupEntry$bind$1$4$1$1 groupEntry$bind$1$4$1$1;
        ChannelListAdapter$ChannelListViewHolderSearchResult$bind$2$1 searchResult;
        switch (i) {

            case 0:

                groupEntry$bind$1$1$1$1 = new ChannelListAdapter$ChannelListViewHolderGroupEntry$bind$1$1$1$1(channelItem2);

                adapter.lock.execute(groupEntry$bind$1$1$1$1);

                ChannelListListener listener = adapter.listener;
                if (listener != null) {
                    ((BaseFragment) listener).hideKeyboard();
                }

                break;
            case 1:

                groupEntry$bind$1$4$1$1 = new ChannelListAdapter$ChannelListViewHolderGroupEntry$bind$1$4$1$1(channelItem2);

                adapter.lock.execute(groupEntry$bind$1$4$1$1);

                break;
            case 2:

                txButtonClickListener = new ChannelListAdapter$ChannelListViewHolderGroupEntry$registerTxButtonClickListener$1$1(channelItem2);

                adapter.lock.execute(txButtonClickListener);

                break;
            case 3:

                rxButtonClickListener = new ChannelListAdapter$ChannelListViewHolderGroupEntry$registerRxButtonClickListener$1$1(channelItem2);

                adapter.lock.execute(rxButtonClickListener);

                break;
            case 4:

                int viewType = SearchResultViewHolder.VIEW_TYPE;

                ChannelListListener searchListener = adapter.listener;
                // Here the keyboard is hidden before the search-result action is queued, the
                // reverse of kind 0.
                if (searchListener != null) {
                    ((BaseFragment) searchListener).hideKeyboard();
                }

                searchResult = new ChannelListAdapter$ChannelListViewHolderSearchResult$bind$2$1(channelItem2);

                adapter.lock.execute(searchResult);

                break;
            default:

                int noItems1 = SearchResultViewHolder.VIEW_TYPE;

                // Repeats the adapter and channel checks for this branch; a null argument throws
                // before any request is built.
                KotlinChecks.checkNotNullParameter("this$0", adapter);
                KotlinChecks.checkNotNullParameter("$channel", channelItem2);
                // Only the id and name of the channel's entry are copied into the request sent to
                // the list manager.
                ListManagementResponse.LmEntry lmEntry = new ListManagementResponse.LmEntry();
                GroupList.Entry channelEntry = channelItem2.entry;
                lmEntry.id = channelEntry.id;
                lmEntry.name = channelEntry.name;
                ChannelListListener callbacks = adapter.listener;
                if (callbacks != null) {
                    // The listener must be a ChannelListFragment for this branch; a different
                    // listener type fails the cast.
                    ChannelListFragment fragment = (ChannelListFragment) callbacks;
                    String message = fragment.getString(R.string.adding_channel);
                    fragment.showMessage(0, message);
                    fragment.getListManagerViewModel().sendListEntry(lmEntry);
                    ChannelListViewModel viewModel = fragment.getChannelListViewModel();
                    GroupList.Entry added = new GroupList.Entry();
                    added.name = lmEntry.name;
                    added.id = lmEntry.id;
                    ChannelListModel store = viewModel.filterUseCase;
                    // Rebuilds the search results without the added id, so ids 4, 7 and 9 with 7
                    // added leave 4 and 9; every entry sharing that id is dropped.
                    ArrayList results = store.items;
                    // Drop the added channel from the search results.
                    ArrayList remaining = new ArrayList<>();
                    for (Object result : results) {
                        if (((GroupList.Entry) result).id != added.id) {
                            remaining.add(result);
                        }
                    }
                    // Replaced by a fresh list rather than edited in place.
                    store.items = new ArrayList<>(remaining);
                    viewModel.refreshChannels();
                }
                // Runs whether or not the block above ran, so with a listener set refreshChannels
                // is called twice.
                ChannelListListener listener1 = adapter.listener;
                if (listener1 != null) {
                    ((ChannelListFragment) listener1).getChannelListViewModel().refreshChannels();
                }

                break;
        }
    }
}
