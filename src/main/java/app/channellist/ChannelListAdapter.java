/*
 * Backs the channel RecyclerView. The shown rows are kept in entries, indexById maps each entry id
 * to its row position, and each item gets one of three row kinds: divider, search result or
 * channel. setListData takes new data: it filters, optionally sorts, diffs against the old rows,
 * replaces entries, rebuilds indexById and then dispatches the diff. refreshItem finds a row by id
 * through indexById. ChannelViewHolder writes focusedIndex when a row gains focus, and k uses it
 * to request focus again for that row.
 */
package app.channellist;

import android.view.LayoutInflater;

import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.call.ChannelItem2;
import contextmenu.ContextItem;
import app.databinding.ConstraintBaseBinding;
import app.databinding.MediaControlBaseBinding;
import app.databinding.UserSearchItemBindingBase;
import app.diff.ChannelDiffCallback;
import app.sorting.ChannelSortComparator;
import app.state.CoreStateAccessor;
import tracking.ChangeTracker;

import com.renvetro.eptt.android.R;
import com.milalia.eptt.android.adapter.ChannelListAdapter$ViewType;
import com.milalia.eptt.android.adapter.ChannelListViewHolderBase;
import com.milalia.eptt.jcommon.Debugger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.collections.CollectionsKt;

public final class ChannelListAdapter extends a2.v0_2 {
	public ChannelListListener listener;
	public final ChangeTracker lock;
	/**
	 * Rows in shown order. c, g, a and b all index into this list, so indexById has to be rebuilt
	 * whenever its contents change.
	 */
	public final ArrayList entries;
	/**
	 * When true, setListData drops every item whose pending flag is set before diffing.
	 */
	public final boolean hideMuted;
	/**
	 * Entry id to row position, filled only by updateAdapterIndices and read by refreshItem.
	 */
	public final ConcurrentHashMap indexById;

	/**
	 * When true and there are at least two items, setListData sorts them with
	 * ChannelSortComparator(4).
	 */
	public final boolean sortByName;
	/**
	 * Read by ChannelViewHolder when a row gains focus. It may stay null, and then only
	 * focusedIndex is updated.
	 */
	public app.dpad.channels.DpadChannelsFragmentHost fragment;
	/**
	 * Supplies emergency touch listeners to ChannelViewHolder. While null, no such listener is
	 * attached.
	 */
	public TouchListenerFactory touchListenerFactory;

	/**
	 * When true, each channel row paints its controls layout black.
	 */
	public final boolean highlightBackground;
	/**
	 * Holds the entry id of the channel row that last gained focus, not a list position; -1 until
	 * one does.
	 */
	public int focusedIndex;
	/**
	 * Handed to ChannelDiffCallback when old and new rows are compared.
	 */
	public final CoreStateAccessor imageLoader;
	/**
	 * Starts as a ContextItem with position -1 and no item.
	 */
	public ContextItem selection;

	/**
	 * Default setup: no pending filter, sorting on, no black background.
	 */
	public ChannelListAdapter(CoreStateAccessor imageLoader) {
		this(false, true, imageLoader, false);
	}

	public ChannelListAdapter(boolean hideMuted, boolean sortByName, CoreStateAccessor imageLoader, boolean highlightBackground) {
		this.hideMuted = hideMuted;
		this.sortByName = sortByName;
		this.imageLoader = imageLoader;
		this.highlightBackground = highlightBackground;
		this.focusedIndex = -1;
		this.lock = new ChangeTracker();
		this.entries = new ArrayList();
		this.indexById = new ConcurrentHashMap();
		this.selection = new ContextItem(-1, null);
	}

	@Override
	public final int c(int position) {
		ChannelItem2 channelItem2 = (ChannelItem2) this.entries.get(position);
		// Divider wins over searchResult, so an item flagged as both is drawn as a divider; every
		// other item is a group entry.
		return channelItem2.divider ? ChannelListAdapter$ViewType.DIVIDER.ordinal() : channelItem2.searchResult ? ChannelListAdapter$ViewType.SEARCH_RESULT.ordinal() : ChannelListAdapter$ViewType.GROUP_ENTRY.ordinal();
	}

	@Override
	public final androidx.recyclerview.widget.h_2 h(RecyclerView recyclerView, int i) {
		ChannelListViewHolderBase channelViewHolder;
		com.google.gson.internal.bind.a_2.k("parent", recyclerView);
		// Picks the layout and holder by the type from c: divider rows get ContactListAdapter3,
		// search rows get SearchResultViewHolder, and any other type gets ChannelViewHolder.
		if (i == ChannelListAdapter$ViewType.DIVIDER.ordinal()) {
			LayoutInflater from = LayoutInflater.from(recyclerView.getContext());
			int placeholderId = ConstraintBaseBinding.placeholderId;
			DataBinderMapperImpl mapper = androidx.databinding.b_2.a;
			ConstraintBaseBinding constraintBaseBinding = (ConstraintBaseBinding) androidx.databinding.e_2.N(from, R.layout.list_divider_item, recyclerView, false, null);
			com.google.gson.internal.bind.a_2.j("inflate(\n               \u2026rent, false\n            )", constraintBaseBinding);
			channelViewHolder = new ContactListAdapter3(this, constraintBaseBinding);
		} else if (i == ChannelListAdapter$ViewType.SEARCH_RESULT.ordinal()) {
			LayoutInflater from = LayoutInflater.from(recyclerView.getContext());
			int localFieldCount = UserSearchItemBindingBase.DEFAULT_VALUE;
			DataBinderMapperImpl mapper = androidx.databinding.b_2.a;
			UserSearchItemBindingBase userSearchItemBindingBase = (UserSearchItemBindingBase) androidx.databinding.e_2.N(from, R.layout.list_search_item, recyclerView, false, null);
			com.google.gson.internal.bind.a_2.j("inflate(\n               \u2026rent, false\n            )", userSearchItemBindingBase);
			channelViewHolder = new SearchResultViewHolder(this, userSearchItemBindingBase);
		} else {
			LayoutInflater from = LayoutInflater.from(recyclerView.getContext());
			int localFieldCount = MediaControlBaseBinding.DEFAULT_VALUE;
			DataBinderMapperImpl mapper = androidx.databinding.b_2.a;
			MediaControlBaseBinding mediaControlBaseBinding = (MediaControlBaseBinding) androidx.databinding.e_2.N(from, R.layout.channel_list_item, recyclerView, false, null);
			com.google.gson.internal.bind.a_2.j("inflate(\n               \u2026rent, false\n            )", mediaControlBaseBinding);
			channelViewHolder = new ChannelViewHolder(this, mediaControlBaseBinding);
		}
		return channelViewHolder;
	}

	@Override
	public final void g(int i, androidx.recyclerview.widget.h_2 holder) {
		ChannelListViewHolderBase channelListViewHolderBase = (ChannelListViewHolderBase) holder;
		int itemViewType = c(i);
		Object obj = this.entries.get(i);
		com.google.gson.internal.bind.a_2.j("entries[position]", obj);
		// The holder was created in h from this same entry's type, so each holder's bind gets the
		// item kind it was made for.
		channelListViewHolderBase.bind((ChannelItem2) obj);
	}

	@Override
	public final void k(androidx.recyclerview.widget.h_2 holder) {
		ChannelListViewHolderBase channelListViewHolderBase = (ChannelListViewHolderBase) holder;
		if (channelListViewHolderBase instanceof ChannelViewHolder) {
			// Only channel rows react. A row requests focus only when its bound entry id equals
			// the adapter's focusedIndex, so focus returns to the row that last had it.
			if (((ChannelViewHolder) channelListViewHolderBase).focusedIndex == this.focusedIndex) {
				channelListViewHolderBase.a.requestFocus();
				return;
			}
			return;
		}
		return;
	}

	@Override
	public final int a() {
		return this.entries.size();
	}

	@Override
	public final long b(int position) {
		// Row ids come from the entry id, so two rows with the same entry id share a row id.
		return ((ChannelItem2) this.entries.get(position)).entry.id;
	}

	/**
	 * Looks up the position through indexById and passes it to e; an id that is not in the map is
	 * ignored. The map has to match the present entries, which setListData and
	 * updateAdapterIndices ensure.
	 */
	public final void refreshItem(int gid) {
		Debugger.v("CHLA", "refreshItem gid=" + gid + " " + indexById.containsKey(gid));
		Integer index = (Integer) indexById.get(gid);
		if (index == null) {
			return;
		}
		e(index.intValue());
	}

	public final void setListData(List newList) {
		int depth;
		com.google.gson.internal.bind.a_2.k("data", newList);
		Debugger.v("CHLA", "setListData list");
		// Builds a new list for the kept items, so the caller's list is not modified.
		if (hideMuted) {
			ArrayList visibleList = new ArrayList();
			Iterator muteIter = newList.iterator();
			while (muteIter.hasNext()) {
				Object next = muteIter.next();
				if (!((ChannelItem2) next).pending) {
					visibleList.add(next);
				}
			}
			newList = visibleList;
		}
		// A copy, so sorting never reorders the caller's list.
		ArrayList diffList = new ArrayList(newList);
		// Lists of 0 or 1 item skip the sort.
		if (sortByName && diffList.size() > 1) {
			CollectionsKt.sortWith(diffList, new ChannelSortComparator(4));
		}
		ArrayList callbackList = this.entries;
		ChannelListAdapter channelAdapter = this;
		// The diff is calculated here, before entries is cleared, because callbackList is that
		// same list object and holds the old rows only until the next line.
		ChannelDiffCallback diffCallback = new ChannelDiffCallback(callbackList, diffList, channelAdapter.imageLoader);
		DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffCallback);
		callbackList.clear();
		callbackList.addAll(diffList);
		// The id index is rebuilt before the diff is dispatched, so any position looked up during
		// dispatch matches the new list.
		channelAdapter.updateAdapterIndices();
		diffResult.dispatchUpdatesTo(channelAdapter);
		ArrayList arrayList = channelAdapter.entries;
		depth = 0;
		// After dispatch, every position from 0 to size-1 is passed to e in order; for 3 rows that
		// is e(0), e(1) and e(2).
		Iterator depthIter = arrayList.iterator();
		while (depthIter.hasNext()) {
			Object next = depthIter.next();
			int i2 = depth + 1;
			// depth can only go negative through int overflow, and then the loop stops with an
			// exception.
			if (depth < 0) {
				CollectionsKt.throwIndexOverflow();
				throw null;
			}
			ChannelItem2 item = (ChannelItem2) next;
			channelAdapter.e(depth);
			depth = i2;
		}
	}

	/**
	 * Maps each entry id to its position. The map is rebuilt each time, so ids no longer listed
	 * are dropped. If an id appears twice, it keeps the later position.
	 */
	public final void updateAdapterIndices() {
		indexById.clear();
		Iterator updateIter = entries.iterator();
		int i = 0;
		while (updateIter.hasNext()) {
			Object next = updateIter.next();
			int i3 = i + 1;
			if (i < 0) {
				CollectionsKt.throwIndexOverflow();
				throw null;
			}
			ChannelItem2 channelItem2 = (ChannelItem2) next;
			// Example: entries with ids [7, 3, 7] give {7=2, 3=1}.
			indexById.put(channelItem2.entry.id, i);
			i = i3;
		}
		Debugger.v("CHLA", "updateAdapterIndices: " + indexById);
	}

	/** After rows were swapped in place (the user sort), the id index follows their new positions. */
	public final void onItemsReordered() {
		updateAdapterIndices();
	}

	/** The rows in their shown order. */
	public final List<ChannelItem2> getChannelList() {
		return entries;
	}

	public final ChannelItem2 getEntry(int position) {
		// Positions out of range, including -1, give null instead of throwing.
		return (position < 0 || position >= entries.size()) ? null : (ChannelItem2) entries.get(position);
	}

	/**
	 * Linear scan that returns the first position whose entry id equals i, or -1. It does not read
	 * indexById, and for duplicate ids it returns the earlier row, unlike the map.
	 */
	public final int indexOfChannel(int i) {
		Iterator it = this.entries.iterator();
		int i2 = 0;
		while (true) {
			if (!it.hasNext()) {
				return -1;
			}
			if (((ChannelItem2) it.next()).entry.id == i) {
				return i2;
			}
			i2++;
		}
	}
}
