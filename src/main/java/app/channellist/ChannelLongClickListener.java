/*
 * Long-press handler for a message row. It stores the pressed message and its index as the
 * adapter's highlight and shows the row as pressed.
 */
package app.channellist;

import android.view.View;

import contextmenu.ContextItem;
import app.messaging3.Message2;

public final class ChannelLongClickListener implements View.OnLongClickListener {

	public final MessageListAdapter holder;
	public final Message2 entry;
	public final int index;

	public ChannelLongClickListener(MessageListAdapter messageListAdapter, Message2 message, int idx) {
		this.holder = messageListAdapter;
		this.entry = message;
		this.index = idx;
	}

	@Override
	public final boolean onLongClick(View view) {
		MessageListAdapter messageListAdapter = holder;
		com.google.gson.internal.bind.a_2.k("this$0", messageListAdapter);
		messageListAdapter.highlight = new ContextItem(index, entry);
		view.setPressed(true);
		// Returning false leaves the long press unconsumed, so other long-press handling, such as
		// opening a context menu, can still run.
		return false;
	}
}
