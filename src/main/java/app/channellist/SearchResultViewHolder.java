/*
 * Binds a search result row. It shows the group display name, or the unknown string when that name
 * is empty, and sends row clicks and close-button clicks to ChannelClickListener with modes 4 and
 * 5.
 */
package app.channellist;

import android.widget.TextView;

import app.call.ChannelItem2;
import app.databinding.UserSearchItemBindingBase;

import com.renvetro.eptt.android.R;
import com.milalia.eptt.android.adapter.ChannelClickListener;
import com.milalia.eptt.android.adapter.ChannelListViewHolderBase;
import com.milalia.eptt.android.common.ui.ParticipantNames;

public final class SearchResultViewHolder extends ChannelListViewHolderBase {
	public static final int VIEW_TYPE;
	public final UserSearchItemBindingBase binding3;
	public final ChannelListAdapter adapter7;

	public SearchResultViewHolder(ChannelListAdapter adapter, UserSearchItemBindingBase userSearchItemBindingBase) {
		super(adapter, userSearchItemBindingBase);
		this.adapter7 = adapter;
		this.binding3 = userSearchItemBindingBase;
	}

	@Override // ChannelListViewHolderBase
	public final void bind(ChannelItem2 channel) {
		// The context menu builder is set again on each bind, as channel rows do.
		this.binding.getRoot().setOnCreateContextMenuListener(this);
		UserSearchItemBindingBase userSearchItemBindingBase = this.binding3;
		TextView textView = userSearchItemBindingBase.titleView;
		String groupDisplayName = ParticipantNames.groupDisplayName(channel.entry);
		// Only an empty name falls back; a whitespace-only name is shown as is, unlike participant
		// rows, which test for blank.
		if (groupDisplayName.length() == 0) {
			groupDisplayName = userSearchItemBindingBase.k.getContext().getString(R.string.unknown);
			com.google.gson.internal.bind.a_2.j("layout.root.context.getString(R.string.unknown)", groupDisplayName);
		}
		textView.setText(groupDisplayName);
		userSearchItemBindingBase.rootLayout.setOnClickListener(new ChannelClickListener(this.adapter7, channel, 4));
		userSearchItemBindingBase.closeButton.setOnClickListener(new ChannelClickListener(this.adapter7, channel, 5));
	}

	static {
		VIEW_TYPE = 0;
	}
}
